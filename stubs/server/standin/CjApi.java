package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for the cj.mobile ad SDK's server (api.sdkhost.example), which is not rebuilt. It answers the paths the
 * SDK calls from what it is sent: /app/init names the networks an app starts (their app id is the app key),
 * /ad/mapping the waterfall over them for an app that started (each network's position id is the advertId), and
 * the reports and the reward callback are acknowledged and kept in memory.
 */
public class CjApi {
    public static final String HOST = "api.sdkhost.example";
    static final String[] STARTED = {"csj", "gdt", "bd", "ks", "sig"}, WATERFALL = {"csj", "gdt", "bd", "ks"};
    final Set<String> apps = new HashSet<>();
    /** The reports and reward callbacks received, each as its path and its query or body. */
    public final List<String> events = new ArrayList<>();

    NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession s, String path) throws Exception {
        Map<String, String> files = new HashMap<>();
        s.parseBody(files);
        JsonObject body = files.containsKey("postData")
                ? JsonParser.parseString(files.get("postData")).getAsJsonObject() : new JsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("code", 1);
        out.addProperty("message", "success");
        if (path.equals("/app/init")) {
            if (str(body, "appKey").isEmpty()) return fail(out, "appKey不能为空");
            apps.add(str(body, "appKey"));
            out.add("data", entries(STARTED, str(body, "appKey")));
        } else if (path.equals("/ad/mapping")) {
            if (!apps.contains(str(body, "appKey"))) return fail(out, "应用未初始化");
            out.addProperty("requestId", UUID.randomUUID().toString());
            out.addProperty("loop", 0);
            out.add("data", entries(WATERFALL, str(body, "advertId")));
        } else if (path.equals("/reward/callback") || path.startsWith("/report/")) {
            synchronized (events) {
                events.add(path + " " + (s.getMethod() == NanoHTTPD.Method.GET ? s.getQueryParameterString() : body));
            }
        } else {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", path);
        }
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json", out.toString());
    }

    static JsonArray entries(String[] networks, String key) {
        JsonArray data = new JsonArray();
        for (String n : networks) {
            JsonObject e = new JsonObject();
            e.addProperty("advertisingAgency", n);
            e.addProperty("key", key);
            data.add(e);
        }
        return data;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static NanoHTTPD.Response fail(JsonObject out, String message) {
        out.addProperty("code", 0);
        out.addProperty("message", message);
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json", out.toString());
    }
}
