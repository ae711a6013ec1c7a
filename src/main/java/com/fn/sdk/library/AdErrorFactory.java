package com.fn.sdk.library;

/**
 * The error text handed to the tracker: which sdk failed (name and number), the code and the message.
 */
public class AdErrorFactory {
    public static String format(String sdkName, String sdkNumber, int code, String message) {
        // For example, ("baidu", "8", 3, "no ad") gives "[baidu:8] 3 no ad".
        return String.format("[%s:%s] %d %s", sdkName, sdkNumber, code, message);
    }

    /** The same, as the loaders call it with the platform or channel name and the request or channel id. */
    public static String create(String name, String id, int code, String message) {
        return format(name, id, code, message);
    }
}
