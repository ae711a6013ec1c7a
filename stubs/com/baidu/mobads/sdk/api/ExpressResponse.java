/**
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves; an ad network is not
 * rebuilt: one placeholder express ad, a grey box reading "广告" and its title with a close mark. render() reports
 * success; once rendered and in a window it reports its exposure, then each click; the close mark opens and answers
 * the dislike prompt (window shown, reason picked, window closed).
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ExpressResponse {
    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String reason, int code);

        void onAdUnionClick();
    }

    public interface ExpressAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyClick();
    }

    public interface ExpressDislikeListener {
        void onDislikeItemClick(String reason);

        void onDislikeWindowShow();

        void onDislikeWindowClose();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final FrameLayout view;
    private ExpressInteractionListener interactionListener;
    private ExpressDislikeListener dislikeListener;
    private boolean rendered, exposed;

    ExpressResponse(Context context, String adPlaceId) {
        view = new FrameLayout(context);
        TextView box = new TextView(context);
        box.setText("广告\nBaidu " + adPlaceId);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.LTGRAY);
        box.setMinimumHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        box.setOnClickListener(v -> { if (interactionListener != null) interactionListener.onAdClick(); });
        view.addView(box, new FrameLayout.LayoutParams(-1, -2));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(18);
        close.setOnClickListener(v -> {
            if (dislikeListener != null) {
                dislikeListener.onDislikeWindowShow();
                dislikeListener.onDislikeItemClick("不感兴趣");
                dislikeListener.onDislikeWindowClose();
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { maybeExposed(); }

            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }

    public View getExpressAdView() { return view; }

    public void setInteractionListener(ExpressInteractionListener listener) { interactionListener = listener; }

    public void setAdPrivacyListener(ExpressAdDownloadWindowListener listener) {}

    public void setAdDislikeListener(ExpressDislikeListener listener) { dislikeListener = listener; }

    public void render() {
        main.post(() -> {
            rendered = true;
            if (interactionListener != null) interactionListener.onAdRenderSuccess(view, view.getWidth(), view.getHeight());
            maybeExposed();
        });
    }

    /** A rendered ad counts as exposed once it is in a window. */
    private void maybeExposed() {
        if (exposed || !rendered || !view.isAttachedToWindow()) return;
        exposed = true;
        main.post(() -> { if (interactionListener != null) interactionListener.onAdExposed(); });
    }
}
