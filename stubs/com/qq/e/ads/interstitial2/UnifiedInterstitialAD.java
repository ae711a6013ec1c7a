/**
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves; an ad network is not rebuilt: loadAD
 * fills at once with a placeholder ad (no network fetch); show(Activity) puts it, a grey box reading "广告" and its
 * title, in a dialog on the main thread; the close button closes it. destroy() releases it.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UnifiedInterstitialAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private UnifiedInterstitialADListener listener;
    private boolean loaded;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            if (listener == null) return;
            loaded = true;
            listener.onADReceive();
        });
    }

    public void show(Activity activity) {
        main.post(() -> {
            if (!loaded || listener == null || activity.isFinishing()) return;
            loaded = false;
            float density = activity.getResources().getDisplayMetrics().density;
            FrameLayout frame = new FrameLayout(activity);
            TextView box = new TextView(activity);
            box.setText("广告\nGDT " + posId);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(Color.LTGRAY);
            box.setOnClickListener(v -> { if (listener != null) listener.onADClicked(); });
            frame.addView(box, new FrameLayout.LayoutParams((int) (300 * density), (int) (300 * density)));
            TextView close = new TextView(activity);
            close.setText("×");
            close.setTextSize(22);
            frame.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            dialog = new Dialog(activity);
            dialog.setContentView(frame);
            close.setOnClickListener(v -> dialog.dismiss());
            dialog.setOnShowListener(d -> { if (listener != null) listener.onADExposure(); });
            dialog.setOnDismissListener(d -> { if (listener != null) listener.onADClosed(); });
            dialog.show();
        });
    }

    public void destroy() {
        listener = null;
        if (dialog != null) dialog.dismiss();
    }
}
