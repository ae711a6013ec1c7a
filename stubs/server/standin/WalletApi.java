package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import standin.StandInServer.Fail;
import standin.StandInServer.Req;

/**
 * The main API's wallet paths: balances, their logs, moves between a member's accounts and to other members (each
 * checked against the pay password), the invitation poster, the team, zodiacs and the service points.
 */
class WalletApi {
    static final List<String> FLAMES = List.of("flames", "cflames", "jflames", "pflames", "pjflames");
    /** The share of an output-flames move kept as fee (TRADING_BROKERAGE). */
    static final BigDecimal FEE = new BigDecimal("0.05");
    static final int PAGE = 10;
    /** The zodiacs on offer: id, name, price in flames, contribution it brings, cycle profit, outputs, cycle days, limit. */
    static final Object[][] ZODIACS = {
            {1, "子鼠", 100, 10, 0.2, 10, 30, 5},
            {2, "丑牛", 500, 60, 0.25, 20, 60, 3},
            {3, "寅虎", 1000, 130, 0.3, 30, 90, 1}};

    /** Each member's balance changes, newest last. */
    final Map<Integer, List<Map<String, Object>>> logs = new HashMap<>();
    /** Each member's exchanged zodiacs: zodiac id, exchange time, due time (seconds). */
    final Map<Integer, List<long[]>> owned = new HashMap<>();

    static void install(StandInServer s) {
        WalletApi w = new WalletApi();
        Store st = s.store;
        s.onMain("/zodiac/api/member/myWallet", r -> {
            Store.User u = r.user();
            Map<String, Object> wallet = new LinkedHashMap<>();
            for (String f : List.of("cflames", "contribution", "flames", "tflames", "jflames", "frozen", "pflames",
                    "pjflames")) wallet.put(f, money(u.balance(f)));
            wallet.put("headimg", u.headimg);
            wallet.put("member_id", u.id);
            return Map.of("timestamp", now(), "wallet", wallet);
        });
        s.onMain("/zodiac/api/member/flameslog", r -> w.log(r));
        s.onMain("/zodiac/api/member/pjflameslog", r -> w.log(r));
        s.onMain("/zodiac/api/member/brokerage", r -> Map.of("infoStr",
                "划转扣除等量贡献值，手续费" + FEE.movePointRight(2).stripTrailingZeros().toPlainString() + "%",
                "brokerage", FEE.doubleValue()));
        // output flames -> trade account, with an SMS code; takes as much contribution, the fee stays behind
        s.onMain("/zodiac/api/member/mytotransaction", r -> {
            Store.User u = pay(r);
            st.checkSms(r.str("key"), u.mobile, r.str("code"));
            BigDecimal n = amount(r);
            if (u.balance("contribution").compareTo(n) < 0) throw new Fail("贡献值不足");
            BigDecimal fee = n.multiply(FEE).setScale(2, RoundingMode.HALF_UP);
            w.move(u, "cflames", u, "jflames", n, n.subtract(fee), "划转到交易账户");
            w.change(u, "contribution", n.negate(), "划转到交易账户", u);
            return "划转成功";
        });
        s.onMain("/zodiac/api/member/mytrantorecharge", r -> w.own(r, "jflames", "flames", "划转到充值账户"));
        s.onMain("/zodiac/api/member/mytrantogametran", r -> w.own(r, "jflames", "pjflames", "划转到游戏账户"));
        s.onMain("/zodiac/api/member/mygametrantotran", r -> {
            w.own(r, "pjflames", "jflames", "划转到交易账户");
            return "划转成功";
        });
        s.onMain("/zodiac/api/member/mygameflamestoflames", r -> {
            w.own(r, "pflames", "flames", "兑换充值火苗");
            return "兑换成功";
        });
        // to another member's trade or recharge account, found by mobile
        s.onMain("/zodiac/api/member/pullhaedimg", r -> {
            if (r.str("mobile").isEmpty()) return Map.of("headimg", "", "nickname", "");
            Store.User to = member(st, r.str("mobile"));
            return Map.of("headimg", to.headimg, "nickname", to.nickname);
        });
        s.onMain("/zodiac/api/member/mytoorderuser", r -> {
            Store.User u = pay(r);
            Store.User to = member(st, r.str("touserflames"));
            if (to == u) throw new Fail("不能给自己转账");
            String field = r.str("type").equals("trade") ? "jflames" : r.str("type").equals("torecharge") ? "flames" : "";
            if (field.isEmpty()) throw new Fail("暂不支持");
            BigDecimal n = amount(r);
            w.move(u, "jflames", to, field, n, n, "转账");
            return "划转成功";
        });
        // the invitation posters: a QR code of the member's promotion code, made once and then served
        s.onMain("/zodiac/api/member/poster", r -> {
            Store.User u = r.user();
            String path = "poster/" + u.promotionCode + ".png";
            if (st.file(path) == null) st.files.put(path, qr(u.promotionCode));
            return List.of(path);
        });
        // the members a member invited, verified ("1") or not ("0")
        s.onMain("/zodiac/api/member/myMarketlist", r -> {
            Store.User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Store.User m : st.users.values()) {
                if (!u.mobile.equals(m.invitedBy) || !String.valueOf(m.isAuth).equals(r.str("is_auth"))) continue;
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("mobile", m.mobile);
                b.put("nickname", m.nickname);
                b.put("headimg", m.headimg);
                b.put("id", m.id);
                b.put("is_auth", m.isAuth);
                b.put("reg_time", String.valueOf(m.regTime));
                b.put("gactivity", 0);
                b.put("member_level", 0);
                b.put("create_time", m.regTime);
                b.put("isfinish", w.owned.getOrDefault(m.id, List.of()).isEmpty() ? 0 : 1);
                list.add(b);
            }
            return page(list, r);
        });
        // zodiacs: on offer ("0"), running ("1"), past their cycle ("2")
        s.onMain("/zodiac/api/zodiac/zodiaclist", r -> {
            Store.User u = r.user();
            List<long[]> mine = w.owned.getOrDefault(u.id, List.of());
            List<Object> list = new ArrayList<>();
            if (r.str("type").equals("0")) {
                for (Object[] z : ZODIACS)
                    list.add(zodiac(z, mine.stream().filter(o -> o[0] == (int) z[0]).count(), 0, 0));
            } else {
                for (long[] o : mine)
                    if ((o[2] > now()) == r.str("type").equals("1")) list.add(zodiac(ZODIACS[(int) o[0] - 1], 0, o[1], o[2]));
            }
            return page(list, r);
        });
        s.onMain("/zodiac/api/zodiac/zodiacexchange", r -> {
            Store.User u = pay(r);
            int id = (int) r.num("zodiaid");
            if (id < 1 || id > ZODIACS.length) throw new Fail("生肖不存在");
            Object[] z = ZODIACS[id - 1];
            List<long[]> mine = w.owned.computeIfAbsent(u.id, k -> new ArrayList<>());
            if (mine.stream().filter(o -> o[0] == id).count() >= (int) z[7]) throw new Fail("已达兑换上限");
            BigDecimal price = BigDecimal.valueOf((int) z[2]);
            if (u.balance("flames").add(u.balance("cflames")).compareTo(price) < 0) throw new Fail("余额不足");
            BigDecimal fromFlames = price.min(u.balance("flames"));
            if (fromFlames.signum() > 0) w.change(u, "flames", fromFlames.negate(), "兑换" + z[1], u);
            if (price.compareTo(fromFlames) > 0) w.change(u, "cflames", fromFlames.subtract(price), "兑换" + z[1], u);
            w.change(u, "contribution", BigDecimal.valueOf((int) z[3]), "兑换" + z[1], u);
            mine.add(new long[]{id, now(), now() + (int) z[6] * 86400L});
            return "兑换成功";
        });
        // the service points: members who run one
        s.onMain("/zodiac/api/Cityservece/citylist", r -> {
            r.user();
            List<Object> list = new ArrayList<>();
            for (Store.User m : st.users.values())
                if (!m.cityAddress.isEmpty())
                    list.add(Map.of("name", m.nickname, "mobile", m.mobile, "address", m.cityAddress, "lnglat", m.cityLngLat));
            return Map.of("list", page(list, r).get("list"));
        });
    }

    /** The signed-in member, once the pay password given matches theirs. */
    static Store.User pay(Req r) {
        Store.User u = r.user();
        if (u.payPassword.isEmpty()) throw new Fail("请先设置二级密码");
        if (!u.payPassword.equals(r.str("pay_password"))) throw new Fail("二级密码错误");
        return u;
    }

    static BigDecimal amount(Req r) {
        BigDecimal n;
        try { n = new BigDecimal(r.str("quotaflames")); } catch (NumberFormatException e) { n = BigDecimal.ZERO; }
        if (n.signum() <= 0) throw new Fail("请输入正确的火苗数量");
        return n;
    }

    static Store.User member(Store st, String mobile) {
        Store.User u = st.users.get(mobile);
        if (u == null) throw new Fail("对方账户不存在");
        return u;
    }

    /** A move between two of the signed-in member's own accounts, answered as TradingResultBean. */
    Map<String, Object> own(Req r, String from, String to, String title) {
        Store.User u = pay(r);
        BigDecimal n = amount(r);
        move(u, from, u, to, n, n, title);
        return Map.of("member_id", u.id, "cflames", money(u.balance("cflames")));
    }

    /** Takes n from one account and puts in (n less any fee) into another, refusing more than the balance. */
    void move(Store.User u, String from, Store.User to, String into, BigDecimal n, BigDecimal in, String title) {
        if (u.balance(from).compareTo(n) < 0) throw new Fail("余额不足");
        change(u, from, n.negate(), title, to);
        change(to, into, in, title, u);
    }

    /** Changes one balance and logs it, with the other member of the change (or the member). */
    void change(Store.User u, String field, BigDecimal by, String title, Store.User other) {
        BigDecimal before = u.balance(field);
        u.wallet.put(field, before.add(by));
        boolean flames = FLAMES.contains(field);
        String signed = (by.signum() < 0 ? "" : "+") + money(by);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("field", field);
        e.put("account_type", title);
        e.put("afterflames", money(before.add(by)));
        e.put("cards", 0);
        e.put("config_desc", other == u ? title : title + (by.signum() < 0 ? "给" : "自") + other.nickname);
        e.put("create_time", now());
        e.put("currentflames", money(before));
        e.put("flames_data", flames ? signed : "");
        e.put("from_type", other == u ? "self" : "member");
        e.put("headimg", other.headimg);
        e.put("id", logs.values().stream().mapToInt(List::size).sum() + 1);
        e.put("member_id", u.id);
        e.put("member_level", 0);
        e.put("mobile", other.mobile);
        e.put("nickname", other.nickname);
        e.put("type_name", title);
        e.put("devote_data", flames ? "" : signed);
        e.put("afterdevote", flames ? "" : money(before.add(by)));
        logs.computeIfAbsent(u.id, k -> new ArrayList<>()).add(e);
        // today's flames from other members and today's contribution, as the reports show them
        u.wallet.put("tflames", sum(u, this::todaysFlames, "flames_data"));
        u.wallet.put("tcontribution", sum(u, this::todaysContribution, "devote_data"));
    }

    boolean today(Map<String, Object> e) {
        return LocalDate.ofInstant(Instant.ofEpochSecond((long) e.get("create_time")), ZoneId.systemDefault())
                .equals(LocalDate.now());
    }

    boolean todaysFlames(Map<String, Object> e) {
        return today(e) && FLAMES.contains(e.get("field")) && e.get("from_type").equals("member");
    }

    boolean todaysContribution(Map<String, Object> e) { return today(e) && e.get("field").equals("contribution"); }

    BigDecimal sum(Store.User u, Predicate<Map<String, Object>> which, String key) {
        return logs.get(u.id).stream().filter(which).map(e -> new BigDecimal((String) e.get(key)))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** A member's log of one account, or of today's flames ("tflames") or contribution ("tcontribution"), newest first. */
    Map<String, Object> log(Req r) {
        String type = r.str("type");
        Predicate<Map<String, Object>> which = type.equals("tflames") ? this::todaysFlames
                : type.equals("tcontribution") ? this::todaysContribution : e -> e.get("field").equals(type);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> e : logs.getOrDefault(r.user().id, List.of())) if (which.test(e)) list.add(0, e);
        return page(list, r);
    }

    static Map<String, Object> page(List<Object> all, Req r) {
        int page = Math.max(1, (int) r.num("page"));
        int from = Math.min(all.size(), (page - 1) * PAGE);
        return Map.of("count", all.size(), "list", all.subList(from, Math.min(all.size(), from + PAGE)),
                "page_count", (all.size() + PAGE - 1) / PAGE);
    }

    static Map<String, Object> zodiac(Object[] z, long amount, long created, long due) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", amount);
        m.put("create_time", created);
        m.put("id", z[0]);
        m.put("zactive", 1);
        m.put("zcycleprofit", z[4]);
        m.put("zdevote", String.valueOf(z[3]));
        m.put("zexchange", String.valueOf(z[2]));
        m.put("zfrequency", z[5]);
        m.put("completion", 0);
        m.put("zheadimg", "");
        m.put("zinpurchase", z[7]);
        m.put("zinvalidcycle", z[6]);
        m.put("zname", z[1]);
        m.put("due_time", due);
        return m;
    }

    static String money(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static long now() { return System.currentTimeMillis() / 1000; }

    static byte[] qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++)
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
