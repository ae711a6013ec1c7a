/**
 * Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), which no registry serves; an ad network is not rebuilt: an
 * error code and message.
 */
package com.sigmob.windad;

public class WindAdError {
    private final int code;
    private final String message;

    public WindAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() { return code; }

    @Override
    public String toString() { return "WindAdError{" + code + ", " + message + "}"; }
}
