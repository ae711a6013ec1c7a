/**
 * Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), which no registry serves; an ad network is not rebuilt:
 * loadAd fills at once with the requested number of placeholder ads (no network fetch) and reports onFeedAdLoad on
 * the main thread.
 */
package com.sigmob.windad.natives;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.ArrayList;
import java.util.List;

public class WindNativeUnifiedAd {
    public interface NativeAdLoadListener {
        void onError(WindAdError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    private final WindNativeAdRequest request;
    private final List<NativeADData> ads = new ArrayList<>();

    public WindNativeUnifiedAd(Context context, WindNativeAdRequest request) { this.request = request; }

    public void loadAd(NativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ads.clear();
            for (int i = 0; i < Math.max(1, request.adCount); i++) ads.add(new NativeADData(request.placementId));
            listener.onFeedAdLoad(request.placementId);
        });
    }

    public List<NativeADData> getNativeADDataList() { return ads; }
}
