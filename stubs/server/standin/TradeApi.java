package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import standin.StandInServer.Fail;
import standin.StandInServer.Req;

/**
 * The main API's exchange paths: listings (sell: the owner gives flames, buy: the owner asks for them), the order a
 * listing becomes once another member takes it (the giver's flames frozen, the asker pays outside and uploads the
 * proof, the giver confirms and the flames move), the image captcha those steps ask for, and the hall's figures.
 */
public class TradeApi {
    public static final int SELL = 1, BUY = 2;
    /** Listing and order states: 0 listed, 3 unpaid, 4 proof sent, 1 confirmed, 2 revoked, 5 expired, 6 cancelled. */
    public static final int LISTED = 0, UNPAID = 3, PAID = 4, DONE = 1, REVOKED = 2, EXPIRED = 5, CANCELLED = 6;
    static final long PAY_MILLIS = 30 * 60 * 1000L;
    static final int PAGE = 20;

    public static class Order {
        public final int tid, side, quantity;
        public final Store.User owner;
        public final BigDecimal price;
        final long created = System.currentTimeMillis();
        public Store.User giver, asker;
        public int status = LISTED, payType;
        public long deadline, done;
        public String orderNo = "", payImg = "";

        Order(int tid, Store.User owner, int side, BigDecimal price, int quantity) {
            this.tid = tid; this.owner = owner; this.side = side; this.price = price; this.quantity = quantity;
            if (side == SELL) giver = owner; else asker = owner;
        }
    }

    /** The guide price and the bounds a listing's price must keep to, the smallest quantity. */
    public BigDecimal guide = new BigDecimal("1.00"), min = new BigDecimal("0.90"), max = new BigDecimal("1.10");
    public int minCount = 1;
    public String rulesTitle = "交换规则", rules = "单价须在官方指导价上下10%以内；求赠后请在30分钟内付款并上传凭证，转赠方确认后火苗到账。";
    public final List<Order> orders = new ArrayList<>();
    /** Image captcha codes by id, each good for one check. */
    public final Map<String, String> captchas = new HashMap<>();
    private final Store st;
    private final Random random = new Random();

    TradeApi(Store st) { this.st = st; }

    static TradeApi install(StandInServer s) {
        TradeApi t = new TradeApi(s.store);
        s.onMain("/api/captcha/captcha", r -> {
            try {
                return t.captcha();
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        s.onMain("/zodiac/api/Pts/tradingrules", r -> Map.of("title", t.rulesTitle, "notice", t.rules, "state", 1));
        s.onMain("/zodiac/api/Pts/tradinghall", r -> t.hall((int) r.num("type")));
        s.onMain("/zodiac/api/pt/spotprice", r -> Map.of("HM", String.valueOf(t.volume(SELL, true) + t.volume(BUY, true)),
                "CNY", t.last().toPlainString()));
        s.onMain("/zodiac/api/Pts/membertypepay", r -> {
            for (Map<String, Object> m : r.user().payModes) if (Integer.valueOf(1).equals(m.get("state"))) return "ok";
            throw new Fail("请先设置收款方式");
        });
        s.onMain("/zodiac/api/Pts/userhmorder", r -> t.create(r, SELL));
        s.onMain("/zodiac/api/Pts/userhmcutorder", r -> t.create(r, BUY));
        s.onMain("/zodiac/api/Pts/tradelist", r -> {
            boolean open = r.num("type") == 1;
            Predicate<Order> mine = o -> o.owner == r.user() && (o.status == LISTED || o.status == UNPAID || o.status == PAID) == open;
            return Map.of("buylist", t.rows(mine.and(o -> o.side == BUY)), "selllist", t.rows(mine.and(o -> o.side == SELL)));
        });
        s.onMain("/zodiac/api/Pts/transactionlist", r -> t.market(r, SELL));
        s.onMain("/zodiac/api/Pts/transactionasklist", r -> t.market(r, BUY));
        s.onMain("/zodiac/api/Pts/revokeorder", r -> {
            Order o = t.check(r, t.order(r, o1 -> o1.owner == r.user()));
            if (o.status != LISTED) throw new Fail("订单交易中，无法撤销");
            o.status = REVOKED;
            return "ok";
        });
        s.onMain("/zodiac/api/Pts/membervoucherone", r -> t.take(t.check(r, t.listing(r, SELL)), r.user()));
        s.onMain("/zodiac/api/Pts/membervouchertwo", r -> t.take(t.check(r, t.listing(r, BUY)), r.user()));
        s.onMain("/zodiac/api/Pts/orderinfo", r -> t.item(t.order(r, o -> o.giver == r.user() || o.asker == r.user()), false));
        s.onMain("/zodiac/api/Pts/membervouchertow", r -> {
            Order o = t.order(r, o1 -> o1.asker == r.user());
            if (o.status != UNPAID) throw new Fail("订单状态已变更");
            if (r.str("pay_img").isEmpty()) throw new Fail("请上传付款凭证");
            o.payImg = r.str("pay_img");
            o.payType = (int) r.num("pay_type");
            o.status = PAID;
            return "ok";
        });
        s.onMain("/zodiac/api/Pts/buyerchargeback", r -> {
            Order o = t.check(r, t.order(r, o1 -> o1.asker == r.user()));
            if (o.status != UNPAID && o.status != PAID) throw new Fail("订单状态已变更");
            t.release(o, CANCELLED);
            return "ok";
        });
        s.onMain("/zodiac/api/Pts/confirm", r -> {
            Order o = t.check(r, t.order(r, o1 -> o1.giver == r.user()));
            if (o.status != PAID) throw new Fail(o.status == UNPAID ? "对方尚未付款" : "订单状态已变更");
            o.giver.wallet.put("frozen", o.giver.balance("frozen").subtract(BigDecimal.valueOf(o.quantity)));
            o.asker.wallet.put("jflames", o.asker.balance("jflames").add(BigDecimal.valueOf(o.quantity)));
            o.status = DONE;
            o.done = System.currentTimeMillis();
            return "ok";
        });
        s.onMain("/zodiac/api/Pts/memberorderlist", r -> t.mine(r, o -> o.giver == r.user()));
        s.onMain("/zodiac/api/Pts/memberorderlisttwo", r -> t.mine(r, o -> o.asker == r.user()));
        return t;
    }

    /** A new listing, as the publish paths make it. */
    public Order publish(Store.User owner, int side, String price, int quantity) {
        synchronized (st) {
            Order o = new Order(orders.size() + 1, owner, side, new BigDecimal(price).setScale(2, RoundingMode.HALF_UP), quantity);
            orders.add(o);
            return o;
        }
    }

    /** Another member takes a listing: the giver's flames are frozen until the order ends. */
    public String take(Order o, Store.User taker) {
        synchronized (st) {
            if (o.owner == taker) throw new Fail("不能与自己交换");
            Store.User giver = o.side == SELL ? o.owner : taker;
            BigDecimal q = BigDecimal.valueOf(o.quantity);
            if (giver.balance("jflames").compareTo(q) < 0) throw new Fail(giver == taker ? "您当前火苗不足" : "对方火苗不足");
            giver.wallet.put("jflames", giver.balance("jflames").subtract(q));
            giver.wallet.put("frozen", giver.balance("frozen").add(q));
            if (o.side == SELL) o.asker = taker; else o.giver = taker;
            o.status = UNPAID;
            o.deadline = System.currentTimeMillis() + PAY_MILLIS;
            o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", o.tid);
            return "ok";
        }
    }

    private void release(Order o, int status) {
        BigDecimal q = BigDecimal.valueOf(o.quantity);
        o.giver.wallet.put("frozen", o.giver.balance("frozen").subtract(q));
        o.giver.wallet.put("jflames", o.giver.balance("jflames").add(q));
        o.status = status;
    }

    /** Unpaid orders past their time are cancelled and the flames go back. */
    private void expire() {
        for (Order o : orders) if (o.status == UNPAID && o.deadline < System.currentTimeMillis()) release(o, EXPIRED);
    }

    private Object create(Req r, int side) {
        Store.User u = r.user();
        st.checkSms(r.str("key"), u.mobile, r.str("code"));
        pay(u, r.str("pay_password"));
        BigDecimal price;
        int quantity;
        try {
            price = new BigDecimal(r.str("unitprice"));
            quantity = Integer.parseInt(r.str("ordernumber"));
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的单价和数量");
        }
        if (price.compareTo(min) < 0 || price.compareTo(max) > 0) throw new Fail("单价须在" + min + "至" + max + "之间");
        if (quantity < minCount) throw new Fail("交易数量不能低于" + minCount);
        if (side == SELL && u.balance("jflames").compareTo(BigDecimal.valueOf(quantity)) < 0) throw new Fail("您当前火苗不足");
        publish(u, side, price.toPlainString(), quantity);
        return "ok";
    }

    private Map<String, String> captcha() throws IOException {
        String code = String.format("%04d", random.nextInt(10000)), id = UUID.randomUUID().toString().replace("-", "");
        captchas.put(id, code);
        // four seven-segment digits, segments a-g as {x, y, w, h} in a 16x28 cell
        int[][] seg = {{0, 0, 16, 3}, {13, 0, 3, 14}, {13, 14, 3, 14}, {0, 25, 16, 3}, {0, 14, 3, 14}, {0, 0, 3, 14}, {0, 13, 16, 3}};
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 100; x++) for (int y = 0; y < 40; y++) img.setRGB(x, y, 0xF0F0F0);
        for (int i = 0; i < 4; i++) {
            int bits = digits[code.charAt(i) - '0'];
            for (int k = 0; k < 7; k++) {
                if ((bits >> k & 1) == 0) continue;
                for (int x = 0; x < seg[k][2]; x++) for (int y = 0; y < seg[k][3]; y++)
                    img.setRGB(8 + i * 23 + seg[k][0] + x, 6 + seg[k][1] + y, 0x303080);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return Map.of("id", id, "img", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
    }

    /** Checks the image captcha and the pay password a step sends. */
    private Order check(Req r, Order o) {
        String code = captchas.remove(r.str("captcha_id"));
        if (code == null) throw new Fail("验证码已失效，请刷新");
        if (!code.equals(r.str("captcha_code"))) throw new Fail("验证码错误");
        pay(r.user(), r.str("pay_password"));
        return o;
    }

    static void pay(Store.User u, String password) {
        if (u.payPassword.isEmpty()) throw new Fail("请先设置支付密码");
        if (!u.payPassword.equals(password)) throw new Fail("支付密码错误");
    }

    private Order order(Req r, Predicate<Order> allowed) {
        expire();
        int tid = (int) r.num("tid");
        for (Order o : orders) if (o.tid == tid && allowed.test(o)) return o;
        throw new Fail("订单不存在");
    }

    private Order listing(Req r, int side) {
        Order o = order(r, o1 -> o1.side == side);
        if (o.status != LISTED) throw new Fail("该订单已被交换");
        return o;
    }

    private List<Map<String, Object>> rows(Predicate<Order> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : orders) {
            if (!p.test(o)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.created)));
            m.put("tid", o.tid);
            m.put("price", o.price.toPlainString());
            m.put("quantity", o.quantity);
            m.put("order_num", o.quantity);
            rows.add(m);
        }
        return rows;
    }

    /** The open listings of one side, by quantity range: 1 all, 2 up to 10, 3 11-100, 4 101-500. */
    private Map<String, Object> market(Req r, int side) {
        expire();
        int[][] ranges = {{1, Integer.MAX_VALUE}, {1, 10}, {11, 100}, {101, 500}};
        int[] range = ranges[Math.max(0, Math.min(3, (int) r.num("type") - 1))];
        List<Object> list = new ArrayList<>();
        for (Order o : orders)
            if (o.side == side && o.status == LISTED && o.quantity >= range[0] && o.quantity <= range[1]) list.add(item(o, true));
        return page(list, (int) Math.max(1, r.num("page")));
    }

    /**
     * My orders: OrderItemFragment asks by page and status tab (0 all, 3, 4, 1, 6 every cancelled one) and reads a
     * list; MainActivity asks without a page, for a page of all my orders, to decide on the chat login.
     */
    private Object mine(Req r, Predicate<Order> side) {
        expire();
        String tab = r.str("type");
        List<Object> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.status == LISTED || o.status == REVOKED) continue;
            if (r.body.has("page") ? !side.test(o) : o.giver != r.user() && o.asker != r.user()) continue;
            boolean cancelled = o.status == EXPIRED || o.status == CANCELLED;
            if (tab.isEmpty() || tab.equals("0") || tab.equals(String.valueOf(o.status)) || tab.equals("6") && cancelled) list.add(item(o, false));
        }
        Map<String, Object> page = page(list, (int) Math.max(1, r.num("page")));
        return r.body.has("page") ? page.get("list") : page;
    }

    private static Map<String, Object> page(List<Object> all, int page) {
        List<Object> list = all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE));
        return Map.of("count", all.size(), "list", new ArrayList<>(list), "page_count", (all.size() + PAGE - 1) / PAGE);
    }

    /** A listing (member = its owner) or an order (member = the giver, to = the asker) as TradListItemBean reads it. */
    public Map<String, Object> item(Order o, boolean listing) {
        Store.User m = listing ? o.owner : o.giver, to = listing ? null : o.asker;
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("tid", o.tid);
        person(b, "buy_member_id", "buy_member_img", "buy_member_mobile", "buy_nickname", o.asker);
        person(b, "member_id", "img", "member_mobile", "nickname", m);
        b.put("mobile", m.mobile);
        person(b, "to_member_id", "to_img", "to_mobile", "to_nickname", to);
        b.put("price", o.price.toPlainString());
        b.put("quantity", o.quantity);
        b.put("order_num", o.quantity);
        b.put("order_no", o.orderNo);
        b.put("pay_img", o.payImg);
        b.put("status", o.status);
        b.put("end_time", o.status == UNPAID ? (int) Math.max(0, (o.deadline - System.currentTimeMillis()) / 1000) : 0);
        b.put("type_list", m.payModes);
        b.put("sum_price", o.price.multiply(BigDecimal.valueOf(o.quantity)).toPlainString());
        return b;
    }

    private static void person(Map<String, Object> b, String id, String img, String mobile, String name, Store.User u) {
        b.put(id, u == null ? 0 : u.id);
        b.put(img, u == null ? "" : u.headimg);
        b.put(mobile, u == null ? "" : u.mobile);
        b.put(name, u == null ? "" : u.nickname);
    }

    /** The hall's figures for one side (or both): the last day's prices and volume, the bounds, the open total. */
    private Map<String, Object> hall(int side) {
        expire();
        BigDecimal high = null, low = null;
        int open = 0;
        for (Order o : orders) {
            if (side != 0 && o.side != side) continue;
            if (o.status == LISTED) open += o.quantity;
            if (o.status != DONE || o.done < System.currentTimeMillis() - 86_400_000L) continue;
            high = high == null || o.price.compareTo(high) > 0 ? o.price : high;
            low = low == null || o.price.compareTo(low) < 0 ? o.price : low;
        }
        high = high == null ? guide : high;
        low = low == null ? guide : low;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("day_high_low", high.toPlainString() + "/" + low.toPlainString());
        m.put("day_high", high.doubleValue());
        m.put("day_low", low.doubleValue());
        m.put("day_total", side == 0 ? volume(SELL, true) + volume(BUY, true) : volume(side, true));
        m.put("hm", minCount);
        m.put("set_pay_cny", guide.toPlainString());
        m.put("set_pay_max", max.toPlainString());
        m.put("set_pay_min", min.toPlainString());
        m.put("total_money", String.valueOf(open));
        m.put("trad_min_count", minCount);
        m.put("exchange_sum", String.valueOf(side == 0 ? volume(SELL, false) + volume(BUY, false) : volume(side, false)));
        m.put("change_sum", last().subtract(guide).multiply(BigDecimal.valueOf(100)).divide(guide, 2, RoundingMode.HALF_UP) + "%");
        return m;
    }

    /** Flames exchanged on one side, in the last day or in all. */
    int volume(int side, boolean day) {
        int sum = 0;
        for (Order o : orders)
            if (o.side == side && o.status == DONE && (!day || o.done >= System.currentTimeMillis() - 86_400_000L)) sum += o.quantity;
        return sum;
    }

    /** The price of the last confirmed exchange, else the guide price. */
    BigDecimal last() {
        Order last = null;
        for (Order o : orders) if (o.status == DONE && (last == null || o.done >= last.done)) last = o;
        return last == null ? guide : last.price;
    }
}
