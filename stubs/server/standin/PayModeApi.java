package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Fail;

/**
 * The main API's payment-method paths: the member's list (kept as the app's type_list sends it whole), the
 * templates of the types not yet bound, and the captcha check that sends the SMS code a binding needs.
 */
class PayModeApi {
    /** The types a member can bind, by type: 1 WeChat, 2 Alipay, 3 bank card, 4 USDT. */
    static final String[] NAMES = {"微信", "支付宝", "银行卡", "USDT"};
    static final String[] TEXTS = {"img", "name", "nickname", "mobile", "payimg", "bankcard", "bankaddress", "usdtaddress"};
    static final String[] NUMBERS = {"state", "type", "select"};

    static void install(StandInServer s) {
        Store st = s.store;
        s.onMain("/zodiac/api/Pts/memberpaymode", r -> r.user().payModes);
        s.onMain("/zodiac/api/Pts/memberpaydefault", r -> {
            List<Map<String, Object>> templates = new ArrayList<>();
            for (int type = 1; type <= NAMES.length; type++) {
                boolean present = false;
                for (Map<String, Object> m : r.user().payModes) present |= m.get("type").equals(type);
                if (!present) templates.add(template(type));
            }
            return templates;
        });
        s.onMain("/zodiac/api/Pts/memberuppaymode", r -> save(r));
        s.onMain("/zodiac/api/Pts/memberuppaymodes", r -> {
            st.checkSms(r.str("key"), r.user().mobile, r.str("code"));
            return save(r);
        });
    }

    static Map<String, Object> template(int type) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : TEXTS) m.put(k, "");
        for (String k : NUMBERS) m.put(k, 0);
        m.put("name", NAMES[type - 1]);
        m.put("type", type);
        return m;
    }

    /** Keeps the list the app sent, each entry with every field of PayTypeBean. */
    static String save(StandInServer.Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(r.str("type_list")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : TEXTS) m.put(k, o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "");
            for (String k : NUMBERS) m.put(k, o.has(k) ? o.get(k).getAsInt() : 0);
            list.add(m);
        }
        r.user().payModes = list;
        return "ok";
    }
}
