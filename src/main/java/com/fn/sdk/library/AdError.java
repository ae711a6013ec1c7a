package com.fn.sdk.library;

/**
 * An SDK error: its code and message.
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // Renders as "[106] message", the form AdLog writes.
        return "[" + code + "] " + message;
    }
}
