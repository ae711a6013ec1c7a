package cj.mobile.listener;

import android.view.View;

import java.util.List;

/**
 * Events for feed ads; each one names its ad view.
 */
public interface CJNativeExpressListener {
    /** The loaded ads' views, to be added to the caller's layout. */
    void onLoad(List<View> views);

    void onShow(View view);

    void onClick(View view);

    void onClose(View view);

    /**
     * Error codes are strings, like the other CJ listeners.
     */
    void onError(String code, String message);
}
