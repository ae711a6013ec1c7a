/**
 * Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), which no registry serves; an ad network is not rebuilt: one
 * placeholder native ad: title "广告 Sigmob <placement>", a single big image (pattern 2) painted as a plain grey box,
 * no icon, logo or call to action. Bound views report exposure once attached to a window and each click; the dislike
 * view opens and answers the dislike prompt. The media view (video pattern only) holds a grey box and reports load,
 * start and pause.
 */
package com.sigmob.windad.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdError;

import java.util.List;

public class NativeADData {
    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindAdError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private DislikeInteractionCallback dislikeCallback;
    private NativeADMediaListener mediaListener;
    private boolean exposed;

    NativeADData(String placementId) { this.placementId = placementId; }

    public String getTitle() { return "广告 Sigmob " + placementId; }

    public String getDesc() { return "广告"; }

    public String getIconUrl() { return null; }

    public Bitmap getAdLogo() { return null; }

    public String getCTAText() { return null; }

    public int getAdPatternType() { return 2; }

    public void connectAdToView(Activity activity, WindNativeAdContainer container, WindNativeAdRender<NativeADData> render) {
        View view = render.createView(activity, getAdPatternType());
        container.removeAllViews();
        container.addView(view);
        render.renderAdView(view, this);
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) { dislikeCallback = callback; }

    public void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View dislikeView, NativeADEventListener listener) {
        View.OnClickListener click = v -> listener.onADClicked();
        for (View v : clickViews) v.setOnClickListener(click);
        for (View v : creativeViews) v.setOnClickListener(click);
        if (dislikeView != null) dislikeView.setOnClickListener(v -> {
            if (dislikeCallback == null) return;
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "不感兴趣", false);
        });
        Runnable expose = () -> {
            if (exposed) return;
            exposed = true;
            main.post(listener::onADExposed);
        };
        if (view.isAttachedToWindow()) expose.run();
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { expose.run(); }

            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }

    public void bindImageViews(Context context, List<ImageView> imageViews, int defaultImageRes) {
        for (ImageView v : imageViews) v.setImageDrawable(new ColorDrawable(Color.LTGRAY));
    }

    public void bindMediaView(Context context, ViewGroup mediaLayout, NativeADMediaListener listener) {
        mediaListener = listener;
        View box = new View(context);
        box.setBackgroundColor(Color.LTGRAY);
        mediaLayout.removeAllViews();
        mediaLayout.addView(box, new ViewGroup.LayoutParams(-1, -1));
        main.post(listener::onVideoLoad);
    }

    public void startVideo() { if (mediaListener != null) mediaListener.onVideoStart(); }

    public void pauseVideo() { if (mediaListener != null) mediaListener.onVideoPause(); }

    public void stopVideo() {}
}
