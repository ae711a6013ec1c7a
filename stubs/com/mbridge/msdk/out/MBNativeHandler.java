/**
 * Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which no registry serves; an ad network is not rebuilt:
 * load() fills at once with ad_num placeholder campaigns (no network fetch; their image is a plain grey PNG written
 * once to the cache dir and named by a file: URL), reported on the main thread. A registered view reports its
 * impression once attached to a window and each click.
 */
package com.mbridge.msdk.out;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mbridge.msdk.MBridgeConstans;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBNativeHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Object> properties;
    private final Context context;
    private NativeListener.NativeAdListener adListener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
        this.context = context;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put(MBridgeConstans.PLACEMENT_ID, placementId);
        map.put("unit_id", unitId);
        map.put("ad_num", 1);
        return map;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) { adListener = listener; }

    /**
     * The tracking listener is dropped, so no loading, redirection or download callback ever fires
     * here; the real SDK reports those after an ad is clicked.
     */
    public void setTrackingListener(NativeListener.NativeTrackingListener listener) {}

    public void load() {
        main.post(() -> {
            if (adListener == null) return;
            File image = new File(context.getCacheDir(), "mbridge-stand-in.png");
            if (!image.exists()) {
                Bitmap bitmap = Bitmap.createBitmap(320, 160, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.LTGRAY);
                try (OutputStream out = new FileOutputStream(image)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    adListener.onAdLoadError(e.toString());
                    return;
                }
            }
            Object num = properties.get("ad_num");
            int count = num instanceof Integer ? Math.max(1, (Integer) num) : 1;
            int adChoiceSize = (int) (20 * context.getResources().getDisplayMetrics().density);
            List<Campaign> campaigns = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                campaigns.add(new Campaign("广告 Mintegral " + properties.get("unit_id"), image.toURI().toString(), adChoiceSize));
            }
            adListener.onAdLoaded(campaigns, 0);
        });
    }

    public void registerView(View view, Campaign campaign) {
        campaign.nativead = view;
        view.setOnClickListener(v -> { if (adListener != null) adListener.onAdClick(campaign); });
        boolean[] logged = {false};
        Runnable impression = () -> {
            if (logged[0]) return;
            logged[0] = true;
            main.post(() -> { if (adListener != null) adListener.onLoggingImpression(0); });
        };
        if (view.isAttachedToWindow()) impression.run();
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { impression.run(); }

            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }
}
