package standin;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoWSD.WebSocket;
import fi.iki.elonen.NanoWSD.WebSocketFrame;

/** The chat push socket (ws://im-socket.example/wss/default.io?token=<chat token>): pushes messages to their receiver. */
class ChatSocket {
    /** Pings each open socket every 4 s, so that the server's 5 s read timeout does not close an idle one. */
    private static final ScheduledExecutorService PINGS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "chat-ping");
        t.setDaemon(true);
        return t;
    });
    private final StandInServer server;
    private final Map<Integer, WebSocket> open = new HashMap<>();

    ChatSocket(StandInServer server) { this.server = server; }

    WebSocket open(IHTTPSession handshake) {
        Store.User user = server.store.byChatToken(handshake.getParms().getOrDefault("token", ""));
        return new WebSocket(handshake) {
            ScheduledFuture<?> ping;

            @Override protected void onOpen() {
                if (user != null) synchronized (open) { open.put(user.id, this); }
                ping = PINGS.scheduleAtFixedRate(() -> {
                    try { ping(new byte[0]); } catch (IOException ignored) { }
                }, 4, 4, TimeUnit.SECONDS);
            }
            @Override protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean remote) {
                if (user != null) synchronized (open) { open.remove(user.id, this); }
                if (ping != null) ping.cancel(false);
            }
            @Override protected void onMessage(WebSocketFrame message) { }
            @Override protected void onPong(WebSocketFrame pong) { }
            @Override protected void onException(IOException e) { }
        };
    }

    /** Pushes a chat row to its receiver as the app reads it: {"event":"event_talk","content":{"talk_type":1,"data":row}}. */
    void talk(int userId, Object row) {
        push(userId, server.gson.toJson(Map.of("event", "event_talk", "content", Map.of("talk_type", 1, "data", row))));
    }

    boolean online(int userId) {
        synchronized (open) { return open.containsKey(userId); }
    }

    /** Sends a text frame to the user's open socket, if any. */
    void push(int userId, String text) {
        WebSocket ws;
        synchronized (open) { ws = open.get(userId); }
        if (ws == null) return;
        try { ws.send(text); } catch (IOException ignored) { }
    }
}
