package com.fn.sdk.library;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads a picture off the main thread and hands it to the callback, on that thread, scaled to width x height when
 * both are set.
 */
public class ImageLoader {
    public interface Callback {
        void onLoaded(Bitmap bitmap);

        void onError(String error);
    }

    public static void load(URL url, int width, int height, Callback callback) {
        // A new thread per call. Both callbacks run on it, so UI work must be posted to the main
        // thread.
        new Thread(() -> {
            try (InputStream in = url.openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream gives null when the data is not a picture it can read.
                if (bitmap == null) {
                    callback.onError("no picture at " + url);
                } else {
                    // Scaled only when both sides are positive; otherwise the bitmap keeps its own
                    // size.
                    callback.onLoaded(width > 0 && height > 0 ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap);
                }
            } catch (IOException e) {
                callback.onError(e.toString());
            }
        }).start();
    }
}
