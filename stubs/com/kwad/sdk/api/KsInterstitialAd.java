/**
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves; an ad network is not rebuilt: a
 * placeholder interstitial; showInterstitialAd puts it, a grey box reading "广告" and its title, in a dialog (show,
 * click, then closed by the close button).
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class KsInterstitialAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClosed();
    }

    private final long posId;
    private AdInteractionListener listener;

    KsInterstitialAd(long posId) { this.posId = posId; }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) return;
            float density = activity.getResources().getDisplayMetrics().density;
            FrameLayout frame = new FrameLayout(activity);
            TextView box = new TextView(activity);
            box.setText("广告\nKuaishou " + posId);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(Color.LTGRAY);
            box.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
            frame.addView(box, new FrameLayout.LayoutParams((int) (300 * density), (int) (300 * density)));
            TextView close = new TextView(activity);
            close.setText("×");
            close.setTextSize(22);
            frame.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(frame);
            close.setOnClickListener(v -> dialog.dismiss());
            dialog.setOnShowListener(d -> { if (listener != null) listener.onAdShow(); });
            dialog.setOnDismissListener(d -> { if (listener != null) listener.onAdClosed(); });
            dialog.show();
        });
    }
}
