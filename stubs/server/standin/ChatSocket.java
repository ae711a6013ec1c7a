package standin;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoWSD.WebSocket;
import fi.iki.elonen.NanoWSD.WebSocketFrame;

/** The chat push socket (ws://im-socket.example/wss/default.io?token=<chat token>): pushes messages to their receiver. */
class ChatSocket {
    private final StandInServer server;
    private final Map<Integer, WebSocket> open = new HashMap<>();

    ChatSocket(StandInServer server) { this.server = server; }

    WebSocket open(IHTTPSession handshake) {
        Store.User user = server.store.byChatToken(handshake.getParms().getOrDefault("token", ""));
        return new WebSocket(handshake) {
            @Override protected void onOpen() { if (user != null) synchronized (open) { open.put(user.id, this); } }
            @Override protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean remote) {
                if (user != null) synchronized (open) { open.remove(user.id, this); }
            }
            @Override protected void onMessage(WebSocketFrame message) { }
            @Override protected void onPong(WebSocketFrame pong) { }
            @Override protected void onException(IOException e) { }
        };
    }

    /** Sends a text frame to the user's open socket, if any. */
    void push(int userId, String text) {
        WebSocket ws;
        synchronized (open) { ws = open.get(userId); }
        if (ws == null) return;
        try { ws.send(text); } catch (IOException ignored) { }
    }
}
