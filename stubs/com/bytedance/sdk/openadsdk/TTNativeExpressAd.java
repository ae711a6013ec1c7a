/**
 * Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves; an ad network is not
 * rebuilt: a placeholder express ad, a grey box reading "广告" and its title. render() reports success; once rendered
 * and in a window it reports its show, then each click; showInteractionExpressAd shows it in a dialog whose close
 * button dismisses it (onAdDismiss). destroy() releases the view.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** Interstitial form: also told when the dialog is dismissed. */
    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TextView view;
    private Dialog dialog;
    private boolean rendered, shown;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

    public View getExpressAdView() {
        if (view == null) {
            float density = context.getResources().getDisplayMetrics().density;
            view = new TextView(context);
            view.setText("广告\nPangle " + slot.codeId);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.LTGRAY);
            view.setMinimumHeight((int) ((slot.expressHeight > 0 ? slot.expressHeight : 120) * density));
            view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(v, 0); });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { maybeShown(); }

                @Override public void onViewDetachedFromWindow(View v) {}
            });
        }
        return view;
    }

    /**
     * Always succeeds in this stub, so onRenderFail is never reported, unlike the SDK.
     */
    public void render() {
        View v = getExpressAdView();
        main.post(() -> {
            rendered = true;
            if (listener != null) listener.onRenderSuccess(v, slot.expressWidth, slot.expressHeight);
            maybeShown();
        });
    }

    /** A rendered ad counts as shown once it is in a window. */
    private void maybeShown() {
        if (shown || !rendered || view == null || !view.isAttachedToWindow()) return;
        shown = true;
        View v = view;
        main.post(() -> { if (listener != null) listener.onAdShow(v, 0); });
    }

    public void showInteractionExpressAd(Activity activity) {
        main.post(() -> {
            if (activity.isFinishing()) return;
            float density = activity.getResources().getDisplayMetrics().density;
            View v = getExpressAdView();
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
            FrameLayout frame = new FrameLayout(activity);
            frame.addView(v, new FrameLayout.LayoutParams((int) ((slot.expressWidth > 0 ? slot.expressWidth : 300) * density),
                    (int) ((slot.expressHeight > 0 ? slot.expressHeight : 300) * density)));
            TextView close = new TextView(activity);
            close.setText("×");
            close.setTextSize(22);
            frame.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            dialog = new Dialog(activity);
            dialog.setContentView(frame);
            close.setOnClickListener(c -> dialog.dismiss());
            dialog.setOnDismissListener(d -> {
                frame.removeView(v);
                if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
            });
            dialog.show();
        });
    }

    public void destroy() {
        listener = null;
        if (dialog != null) dialog.dismiss();
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
