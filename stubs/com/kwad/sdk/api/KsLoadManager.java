/**
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves; an ad network is not rebuilt:
 * interstitial and feed loads fill at once with placeholder ads (no network fetch: one interstitial, adNum feed
 * ads), reported on the main thread; a content page is handed back at once.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    KsLoadManager() {}

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        List<KsInterstitialAd> ads = Collections.singletonList(new KsInterstitialAd(scene.posId));
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialAdLoad(ads));
    }

    public void loadConfigFeed(KsScene scene, FeedAdListener listener) {
        List<KsFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, scene.adNum); i++) ads.add(new KsFeedAd(scene));
        new Handler(Looper.getMainLooper()).post(() -> listener.onFeedAdLoad(ads));
    }

    public KsContentPage loadContentPage(KsScene scene) { return new KsContentPage(scene.posId); }
}
