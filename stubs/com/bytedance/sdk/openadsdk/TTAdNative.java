/**
 * Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves; an ad network is not
 * rebuilt: a load fills at once with placeholder express ads (AdSlot count, no network fetch), delivered on the main
 * thread as a real fill is.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;

    TTAdNative(Context context) { this.context = context; }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) { load(slot, 1, listener); }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) { load(slot, Math.max(1, slot.adCount), listener); }

    /**
     * Every load fills here and onError is never called, unlike the SDK.
     */
    private void load(AdSlot slot, int count, NativeExpressAdListener listener) {
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) ads.add(new TTNativeExpressAd(context, slot));
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeExpressAdLoad(ads));
    }
}
