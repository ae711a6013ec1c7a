/**
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves; an ad network is not rebuilt: one
 * placeholder feed ad, a grey box reading "广告" and its title with a close mark. It reports its show once in a
 * window, then each click and a tap on the close mark (dislike).
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class KsFeedAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onDislikeClicked();
    }

    private final KsScene scene;
    private AdInteractionListener listener;
    private View view;
    private boolean shown;

    KsFeedAd(KsScene scene) { this.scene = scene; }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public View getFeedView(Context context) {
        if (view != null) return view;
        FrameLayout frame = new FrameLayout(context);
        TextView box = new TextView(context);
        box.setText("广告\nKuaishou " + scene.posId);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.LTGRAY);
        box.setMinimumHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        box.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
        frame.addView(box, new FrameLayout.LayoutParams(scene.width > 0 ? scene.width : -1, -2));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(18);
        close.setOnClickListener(v -> { if (listener != null) listener.onDislikeClicked(); });
        frame.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                if (shown) return;
                shown = true;
                new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdShow(); });
            }

            @Override public void onViewDetachedFromWindow(View v) {}
        });
        view = frame;
        return view;
    }
}
