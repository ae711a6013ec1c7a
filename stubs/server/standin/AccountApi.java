package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandInServer.Fail;

/** The main API's account paths: register, log in, SMS codes, passwords and the member's info. */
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
        s.onMain("/api/member/info", r -> info(r.user()));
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
