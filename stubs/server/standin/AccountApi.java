package standin;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import standin.StandInServer.Fail;

/**
 * The main API's account paths: register, log in, SMS codes, passwords, pay password, mobile, real name with its
 * fee and face check, profile and the member's info.
 */
class AccountApi {
    static void install(StandInServer s) {
        Store st = s.store;
        // SMS codes: register, log in, forgotten password
        s.onMain("/api/register/mobileCode", r -> {
            if (st.users.containsKey(r.str("mobile"))) throw new Fail("该手机号已注册");
            return key(st.sendSms(mobile(r), "register"));
        });
        s.onMain("/api/login/mobileCode", r -> key(st.sendSms(known(st, r).mobile, "login")));
        s.onMain("/api/findpassword/mobileCode", r -> key(st.sendSms(known(st, r).mobile, "forget")));
        s.onMain("/api/register/checkingcode", r -> {
            st.checkSms(r.str("key"), r.str("mobile"), r.str("code"));
            return "ok";
        });
        s.onMain("/api/register/mobilepw", r -> {
            st.checkSms(r.str("key"), r.str("mobile"), r.str("code"));
            if (st.users.containsKey(r.str("mobile"))) throw new Fail("该手机号已注册");
            if (r.str("password").isEmpty()) throw new Fail("请输入密码");
            Store.User u = st.add(r.str("mobile"), r.str("password"));
            if (st.users.containsKey(r.str("shareusermobile"))) u.invitedBy = r.str("shareusermobile");
            return token(st.login(u));
        });
        // the app tells a partner service about a new account; nothing to keep here
        s.onMain("/api/Tonews/toMember", r -> "ok");
        s.onMain("/api/login/login", r -> {
            Store.User u = st.users.get(r.str("mobile"));
            if (u == null || !u.password.equals(r.str("password"))) throw new Fail("手机号或密码错误");
            return token(st.login(u));
        });
        s.onMain("/api/login/mobile", r -> {
            st.checkSms(r.str("key"), r.str("mobile"), r.str("code"));
            return token(st.login(known(st, r)));
        });
        s.onMain("/api/findpassword/mobile", r -> {
            st.checkSms(r.str("key"), r.str("mobile"), r.str("code"));
            if (r.str("password").isEmpty()) throw new Fail("请输入密码");
            known(st, r).password = r.str("password");
            return "ok";
        });
        s.onMain("/api/member/info", r -> info(faceResult(r.user())));
        // captcha page's answer, then an SMS code to the signed-in member: changing the login password
        s.onMain("/zodiac/api/Pts/captchacode", r -> {
            if (r.str("strrand").isEmpty() || r.str("itcket").isEmpty()) throw new Fail("请先完成验证");
            return key(st.sendSms(r.user().mobile, "captcha"));
        });
        s.onMain("/api/login/updatePwd", r -> {
            Store.User u = r.user();
            st.checkSms(r.str("key"), u.mobile, r.str("code"));
            if (!u.password.equals(r.str("password"))) throw new Fail("原密码错误");
            if (r.str("new_password").isEmpty()) throw new Fail("请输入新密码");
            u.password = r.str("new_password");
            return "ok";
        });
        // pay password (二级密码)
        s.onMain("/api/member/paypwdcode", r -> key(st.sendSms(r.user().mobile, "paypwd")));
        s.onMain("/api/member/modifypaypassword", r -> {
            Store.User u = r.user();
            st.checkSms(r.str("key"), u.mobile, r.str("code"));
            if (r.str("password").isEmpty()) throw new Fail("请输入二级密码");
            u.payPassword = r.str("password");
            return "ok";
        });
        s.onMain("/api/member/issetpayaassword", r -> r.user().payPassword.isEmpty() ? 0 : 1);
        s.onMain("/zodiac/api/member/ispaypasswor", r -> {
            Store.User u = r.user();
            if (u.payPassword.isEmpty()) throw new Fail("请先设置二级密码");
            if (!u.payPassword.equals(r.str("pay_password"))) throw new Fail("二级密码错误");
            return "ok";
        });
        // bound mobile: the code goes to the current number, the new number must be free
        s.onMain("/api/member/bindmobliecode", r -> key(st.sendSms(r.user().mobile, "mobile")));
        s.onMain("/api/member/modifymobile", r -> {
            Store.User u = r.user();
            st.checkSms(r.str("key"), u.mobile, r.str("code"));
            String mobile = mobile(r);
            if (st.users.containsKey(mobile)) throw new Fail("该手机号已注册");
            st.users.remove(u.mobile);
            u.mobile = mobile;
            st.users.put(mobile, u);
            return "ok";
        });
        // the app tells a partner service about the new number; nothing to keep here
        s.onMain("/api/Tonews/toMemberMobile", r -> "ok");
        s.onMain("/api/member/modifyrealname", r -> {
            Store.User u = r.user();
            if (r.str("realname").isEmpty()) throw new Fail("请输入姓名");
            verified(u, r.str("realname"), idCard(st, r.str("auth_card_no")));
            return "ok";
        });
        // real name with a fee and a face check
        s.onMain("/api/authentication/UserIsAuth", r -> {
            Store.User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("is_auth", u.isAuth);
            m.put("money", AUTH_FEE);
            m.put("is_pay", u.authPaid ? 1 : 0);
            m.put("id_card_had_auth", cardHolder(st, r.str("id_card")) != null ? 1 : 0);
            return m;
        });
        s.onMain("/api/authentication/InitFaceVerify", r -> {
            Store.User u = r.user();
            if (!u.authPaid) throw new Fail("请先支付认证费用");
            if (r.str("CertName").isEmpty()) throw new Fail("请输入姓名");
            u.certName = r.str("CertName");
            u.certNo = idCard(st, r.str("CertNo"));
            u.certifyId = UUID.randomUUID().toString().replace("-", "");
            return Map.of("CertifyId", u.certifyId);
        });
        s.onMain("/api/Wechatpay/wechatPay", r -> {
            r.user();
            Map<String, String> m = new LinkedHashMap<>();
            m.put("appid", "YOUR_WECHAT_APP_ID");
            m.put("partnerid", "1900000000");
            m.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            m.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("package", "Sign=WXPay");
            // This is an MD5 of the map's toString with no key, unlike WeChat Pay, which signs the
            // sorted parameters with the merchant key.
            m.put("sign", md5(m.toString()));
            return m;
        });
        s.onMain("/api/Alipay/alipay", r -> {
            r.user();
            String order = "out_trade_no=" + UUID.randomUUID().toString().replace("-", "") + "&total_amount="
                    + AUTH_FEE + "&subject=实名认证费用";
            // This is an MD5 of the order string, unlike Alipay, whose app orders carry an RSA
            // signature named by sign_type.
            return order + "&sign=" + md5(order);
        });
        // profile
        s.onMain("/api/member/editminfo", r -> {
            Store.User u = r.user();
            if (r.str("nickname").isEmpty()) throw new Fail("请输入昵称");
            if (!r.str("headimg").isEmpty()) u.headimg = r.str("headimg");
            u.nickname = r.str("nickname");
            u.sex = (int) r.num("sex");
            u.autograph = r.str("autograph");
            return "ok";
        });
        s.onMain("/api/config/servicer", r -> st.servicerUrl);
    }

    /** The verification fee, in yuan. */
    static final BigDecimal AUTH_FEE = new BigDecimal("1.00");

    static String idCard(Store st, String card) {
        if (!card.matches("\\d{17}[\\dXx]")) throw new Fail("请输入正确的身份证号");
        if (cardHolder(st, card) != null) throw new Fail("该身份证已认证");
        return card;
    }

    static Store.User cardHolder(Store st, String card) {
        for (Store.User u : st.users.values()) if (u.isAuth == 1 && u.idCard.equalsIgnoreCase(card)) return u;
        return null;
    }

    static void verified(Store.User u, String name, String card) {
        u.realname = name;
        u.idCard = card;
        u.isAuth = 1;
    }

    /**
     * The face check's outcome for the certify id the server issued, as the server asks the face service for it:
     * no face check can run on this host, so an issued id stands as passed (the app's face stand-in answers 1000).
     */
    static Store.User faceResult(Store.User u) {
        if (u.certifyId != null) {
            verified(u, u.certName, u.certNo);
            u.certifyId = null;
        }
        return u;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String mobile(StandInServer.Req r) {
        if (!r.str("mobile").matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return r.str("mobile");
    }

    static Store.User known(Store st, StandInServer.Req r) {
        Store.User u = st.users.get(r.str("mobile"));
        if (u == null) throw new Fail("该手机号未注册");
        return u;
    }

    static Map<String, String> key(String key) { return Map.of("key", key); }

    static Map<String, String> token(String token) { return Map.of("token", token); }

    /** The member as UserInfoBean reads it, every field present. */
    static Map<String, Object> info(Store.User u) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("activity", 0);
        account.put("contribution", u.balance("contribution").toPlainString());
        account.put("tflames", u.balance("tflames").toPlainString());
        account.put("tcontribution", u.balance("tcontribution").toPlainString());
        account.put("flames", u.balance("flames"));
        account.put("cflames", u.balance("cflames"));
        account.put("jflames", u.balance("jflames"));
        account.put("gactivity", 0);
        account.put("member_level", 0);
        account.put("penum", 0);
        account.put("pid", 0);
        account.put("pushnum", 0);
        account.put("tactivity", "0");
        account.put("yactivity", "0");
        account.put("cell", 0);
        account.put("pflames", u.balance("pflames").toPlainString());
        account.put("pjflames", u.balance("pjflames").toPlainString());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("account", account);
        m.put("birthday", 0);
        m.put("email", "");
        m.put("autograph", u.autograph);
        m.put("headimg", u.headimg);
        m.put("location", "");
        m.put("member_id", u.id);
        m.put("mobile", u.mobile);
        m.put("nickname", u.nickname);
        m.put("password", u.payPassword.isEmpty() ? 0 : 1);
        m.put("point", "0");
        m.put("realname", u.realname);
        m.put("sex", u.sex);
        m.put("sign_days_series", 0);
        m.put("source_member", 0);
        m.put("status", 1);
        m.put("username", u.mobile);
        m.put("wx_openid", "");
        m.put("wx_unionid", "");
        m.put("promotion_code", u.promotionCode);
        m.put("is_auth", u.isAuth);
        m.put("member_level", 0);
        return m;
    }

}
