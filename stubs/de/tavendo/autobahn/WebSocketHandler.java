/** Stand-in for Autobahn Android 0.5 (de.tavendo.autobahn), which no registry serves: connection events, on the main thread. */
package de.tavendo.autobahn;

public class WebSocketHandler {
    public void onOpen() {
    }

    public void onTextMessage(String payload) {
    }

    public void onClose(int code, String reason) {
    }
}
