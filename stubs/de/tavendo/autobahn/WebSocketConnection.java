/**
 * Stand-in for Autobahn Android 0.5 (de.tavendo.autobahn), which no registry serves: a WebSocket client on
 * OkHttp's WebSocket, its handler called on the main thread.
 */
package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketConnection {
    /** onClose codes: the connection could not be opened, or an open one was lost. */
    private static final int CLOSE_CANNOT_CONNECT = 2;
    private static final int CLOSE_CONNECTION_LOST = 3;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private WebSocket socket;
    private volatile boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public void connect(String wsUri, WebSocketHandler handler) throws WebSocketException {
        if (socket != null) throw new WebSocketException("already connected");
        Request request;
        try {
            request = new Request.Builder().url(wsUri).build();
        } catch (IllegalArgumentException e) {
            throw new WebSocketException("invalid WebSocket URI " + wsUri);
        }
        socket = CLIENT.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                main.post(() -> {
                    connected = true;
                    handler.onOpen();
                });
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                main.post(() -> handler.onTextMessage(text));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                closed(webSocket, handler, code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                closed(webSocket, handler, -1, String.valueOf(t.getMessage()));
            }
        });
    }

    /** code -1: a failure, reported as CLOSE_CONNECTION_LOST once open, else CLOSE_CANNOT_CONNECT. */
    private void closed(WebSocket webSocket, WebSocketHandler handler, int code, String reason) {
        main.post(() -> {
            boolean current = socket == webSocket;
            int c = code != -1 ? code : current && connected ? CLOSE_CONNECTION_LOST : CLOSE_CANNOT_CONNECT;
            if (current) {
                socket = null;
                connected = false;
            }
            handler.onClose(c, reason);
        });
    }

    public void disconnect() {
        if (socket != null) {
            socket.close(1000, null);
            socket = null;
            connected = false;
        }
    }
}
