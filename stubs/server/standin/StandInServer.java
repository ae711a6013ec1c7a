package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldera.shop.utils.EncryptAndDecodeUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

/**
 * Stand-in for the app's servers, which can't be had: the main API (main-server.example, encrypted JSON), the
 * chat API (chat-server.example, plain JSON), the chat push socket (im-socket.example) and the image hosts.
 * One NanoHTTPD port serves them all, told apart by host name; the app reaches it through the JVM's HTTP proxy
 * setting (-Dhttp.proxyHost/-Dhttp.proxyPort), so no constant of the app changes. All state is in memory.
 * Start: mvn test-compile exec:exec@server (port from -Dstandin.port, 8089 by default).
 */
public class StandInServer extends NanoWSD {
    public static final String MAIN = "main-server.example", CHAT = "chat-server.example";
    /** Success codes of the main API, of its uploads and of the chat API. */
    static final int OK = 0, UPLOADED = 10069, CHAT_OK = 200;

    /** A request: its JSON body (decrypted for the main API), the signed-in user if any, uploaded files. */
    public static class Req {
        public final JsonObject body;
        public final Map<String, File> files = new HashMap<>();
        Store.User user;
        final StandInServer server;

        Req(JsonObject body, StandInServer server) { this.body = body; this.server = server; }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public double num(String key) {
            try { return Double.parseDouble(str(key)); } catch (NumberFormatException e) { return 0; }
        }

        /** The user the token names; a missing or unknown token ends the session as the app expects. */
        public Store.User user() {
            if (user == null) user = server.store.byToken(str("token"));
            if (user == null) throw new Fail(-10009, "登录已失效，请重新登录");
            return user;
        }
    }

    /** A refusal: the app shows the message. */
    public static class Fail extends RuntimeException {
        final int code;
        public Fail(int code, String message) { super(message); this.code = code; }
        public Fail(String message) { this(1, message); }
    }

    public interface Handler { Object handle(Req r); }

    public final Store store = new Store();
    final Map<String, Handler> main = new HashMap<>(), chat = new HashMap<>();
    final Gson gson = new Gson();
    final ChatSocket socket = new ChatSocket(this);
    public final CjApi cj = new CjApi();
    public final TradeApi trade = TradeApi.install(this);
    public final ChatApi im = ChatApi.install(this);

    public StandInServer(int port) {
        super("127.0.0.1", port);
        AccountApi.install(this);
        PayModeApi.install(this);
        WalletApi.install(this);
        HomeApi.install(this);
    }

    public void onMain(String path, Handler h) { main.put(path, h); }

    public void onChat(String path, Handler h) { chat.put(path, h); }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("standin.port", 8089);
        new StandInServer(port).start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("stand-in servers listening on 127.0.0.1:" + port
                + " (start the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
        synchronized (StandInServer.class) {
            try { StandInServer.class.wait(); } catch (InterruptedException ignored) { }
        }
    }

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return socket.open(handshake);
    }

    @Override
    protected Response serveHttp(IHTTPSession s) {
        String host = s.getHeaders().getOrDefault("host", "").replaceAll(":\\d+$", "");
        String path = s.getUri().replaceFirst("^https?://[^/]+", "");
        try {
            if (host.equals(MAIN)) return serveMain(s, path);
            if (host.equals(CHAT)) return serveChat(s, path);
            if (host.equals(CjApi.HOST)) return cj.serve(s, path);
            return serveFile(path);
        } catch (Exception e) {
            e.printStackTrace();
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e));
        }
    }

    private Response serveMain(IHTTPSession s, String path) throws Exception {
        if (path.startsWith("/api/upload/")) return upload(s, path);
        Handler h = main.get(path);
        // an unknown path's body is read too, or it would be taken for the next request on the kept-alive connection
        if (h == null) return notFound(s, path);
        JsonObject wrapped = JsonParser.parseString(body(s)).getAsJsonObject();
        JsonObject plain = JsonParser.parseString(EncryptAndDecodeUtils.decode(wrapped.get("encrypt").getAsString()))
                .getAsJsonObject();
        JsonObject out = envelope(h, new Req(plain, this), OK);
        JsonObject res = new JsonObject();
        res.addProperty("encrypt", EncryptAndDecodeUtils.encrypt(out.toString()));
        return json(res);
    }

    private Response serveChat(IHTTPSession s, String path) throws Exception {
        Handler h = chat.get(path);
        if (h == null) return notFound(s, path);
        Req r;
        if (s.getHeaders().getOrDefault("content-type", "").startsWith("multipart/")) {
            r = multipart(s);
        } else {
            r = new Req(JsonParser.parseString(body(s)).getAsJsonObject(), this);
        }
        String auth = s.getHeaders().getOrDefault("authorization", "");
        if (auth.startsWith("Bearer ")) r.user = store.byChatToken(auth.substring(7));
        return json(envelope(h, r, CHAT_OK));
    }

    /** Multipart uploads to the main API: each file is stored and can then be fetched from the image hosts. */
    private Response upload(IHTTPSession s, String path) throws Exception {
        Req r = multipart(s);
        List<Map<String, String>> saved = new ArrayList<>();
        for (File f : r.files.values()) saved.add(Map.of("pic_path", store.saveFile(f)));
        Object data = saved.size() == 1 && !path.endsWith("articleimg") ? saved.get(0) : saved;
        JsonObject out = new JsonObject();
        out.addProperty("code", saved.isEmpty() ? 1 : UPLOADED);
        out.addProperty("message", saved.isEmpty() ? "请选择图片" : "上传成功");
        out.add("data", gson.toJsonTree(data));
        JsonObject res = new JsonObject();
        res.addProperty("encrypt", EncryptAndDecodeUtils.encrypt(out.toString()));
        return json(res);
    }

    private Req multipart(IHTTPSession s) throws Exception {
        Map<String, String> files = new HashMap<>();
        s.parseBody(files);
        JsonObject body = new JsonObject();
        s.getParameters().forEach((k, v) -> { if (!files.containsKey(k)) body.addProperty(k, v.get(0)); });
        Req r = new Req(body, this);
        files.forEach((k, tmp) -> {
            try {
                File copy = File.createTempFile("upload", ".jpg");
                Files.copy(new File(tmp).toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                r.files.put(k, copy);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        return r;
    }

    private static Response notFound(IHTTPSession s, String path) throws IOException {
        body(s);
        return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", path);
    }

    private Response serveFile(String path) {
        byte[] bytes = store.file(path.replaceFirst("^/", ""));
        if (bytes == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", path);
        return newFixedLengthResponse(Response.Status.OK, "image/jpeg", new ByteArrayInputStream(bytes), bytes.length);
    }

    private JsonObject envelope(Handler h, Req r, int okCode) {
        JsonObject out = new JsonObject();
        try {
            Object data;
            synchronized (store) { data = h.handle(r); }
            out.addProperty("code", okCode);
            out.addProperty("message", "成功");
            out.add("data", gson.toJsonTree(data));
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("message", f.getMessage());
        }
        return out;
    }

    private static String body(IHTTPSession s) throws IOException {
        int length = Integer.parseInt(s.getHeaders().getOrDefault("content-length", "0"));
        byte[] buf = new byte[length];
        int read = 0;
        while (read < length) {
            int n = s.getInputStream().read(buf, read, length - read);
            if (n < 0) break;
            read += n;
        }
        return new String(buf, 0, read, java.nio.charset.StandardCharsets.UTF_8);
    }

    private static Response json(JsonObject o) {
        return newFixedLengthResponse(Response.Status.OK, "application/json", o.toString());
    }
}
