/** Stand-in for Autobahn Android 0.5 (de.tavendo.autobahn), which no registry serves: a failed connect. */
package de.tavendo.autobahn;

public class WebSocketException extends Exception {
    public WebSocketException(String message) {
        super(message);
    }
}
