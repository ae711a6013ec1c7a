/**
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves; an ad network is not
 * rebuilt: loadExpressAd fills at once with one placeholder express ad (no network fetch), delivered on the main
 * thread.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    public interface ExpressAdListener {
        void onNoAd(int code, String message);

        void onNativeFail(int code, String message);

        void onVideoDownloadSuccess();

        void onNativeLoad(List<ExpressResponse> ads);

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        List<ExpressResponse> ads = Collections.singletonList(new ExpressResponse(context, adPlaceId));
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeLoad(ads));
    }
}
