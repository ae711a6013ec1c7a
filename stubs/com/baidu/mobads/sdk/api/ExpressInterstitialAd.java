/**
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves; an ad network is not
 * rebuilt: load() fills at once with a placeholder ad (no network fetch); show(Activity) puts it, a grey box reading
 * "广告" and its title, in a dialog whose close button closes it. destroy() releases it.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ExpressInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private boolean loaded;
    private Dialog dialog;

    public ExpressInterstitialAd(Context context, String adPlaceId) { this.adPlaceId = adPlaceId; }

    public void setLoadListener(ExpressInterstitialListener listener) { this.listener = listener; }

    public void load() {
        main.post(() -> {
            loaded = true;
            if (listener != null) listener.onADLoaded();
        });
    }

    public void show(Activity activity) {
        main.post(() -> {
            if (!loaded || activity.isFinishing()) return;
            loaded = false;
            float density = activity.getResources().getDisplayMetrics().density;
            FrameLayout frame = new FrameLayout(activity);
            TextView box = new TextView(activity);
            box.setText("广告\nBaidu " + adPlaceId);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(Color.LTGRAY);
            box.setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
            frame.addView(box, new FrameLayout.LayoutParams((int) (300 * density), (int) (300 * density)));
            TextView close = new TextView(activity);
            close.setText("×");
            close.setTextSize(22);
            frame.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            dialog = new Dialog(activity);
            dialog.setContentView(frame);
            close.setOnClickListener(v -> dialog.dismiss());
            dialog.setOnShowListener(d -> { if (listener != null) listener.onADExposed(); });
            dialog.setOnDismissListener(d -> { if (listener != null) listener.onAdClose(); });
            dialog.show();
        });
    }

    public void destroy() {
        listener = null;
        if (dialog != null) dialog.dismiss();
    }
}
