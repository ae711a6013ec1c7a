package cj.mobile.net;

import java.io.IOException;

/**
 * Outcome of one request: an I/O failure, or the text result.
 */
public interface HttpCallback {
    void onFailure(IOException exception);

    void onSuccess(String result);
}
