/*
 * Renders Sigmob native ads into this SDK's own item layouts. createView inflates and caches one
 * layout per view type and stores the context. renderAdView then looks up the child views, fills
 * the icon, title, description and channel logo, picks a single-picture, three-image or video
 * layout from the pattern type, and binds clicks, images or media through the ad object. Exposure
 * and click events go to the AdLoadListener together with the FnFlowData and AdConfig set through
 * the setters. createView has to run before renderAdView, since the icon callback casts the stored
 * context to Activity, and the view fields are overwritten on every render.
 */
package com.fn.sdk.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fn.sdk.R;
import com.fn.sdk.api.flow.model.FnFlowData;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADData;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdRender;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdRenderer implements WindNativeAdRender<NativeADData> {
    public static final String TAG = "a3";

    public Context context;
    public ImageView logoView;
    public TextView titleText;
    public TextView descText;
    public Button ctaButton;
    public ImageView posterView;
    public LinearLayout threeImageContainer;
    public ImageView image1View;
    public ImageView image2View;
    public ImageView image3View;
    public FrameLayout mediaLayout;
    public View videoControls;
    public Button playButton;
    public Button pauseButton;
    public Button stopButton;

    public AdConfig adData;
    public AdLoadListener adListener;
    public FnFlowData flowData;

    public ImageView dislikeView;
    public ImageView channelLogoView;

    /**
     * Keyed by view type. It holds one inflated layout per type, so repeated createView calls for
     * the same type return the same View instance.
     */
    public Map<Integer, View> viewCache = new HashMap<>();

    public void setFlowData(FnFlowData flowData) {
        this.flowData = flowData;
    }

    public void setAdData(AdConfig adData) {
        this.adData = adData;
    }

    public void setAdListener(AdLoadListener listener) {
        this.adListener = listener;
    }


    /**
     * Called from the status-change callback as well as at the end of renderAdView, so it acts on
     * whichever CTA button the latest render found. INVISIBLE rather than GONE keeps the button's
     * space in the layout.
     */
    public final void setCtaText(String text) {
        if (!TextUtils.isEmpty(text)) {
            ctaButton.setText(text);
            ctaButton.setVisibility(View.VISIBLE);
        } else {
            ctaButton.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public View createView(Context context, int i) {
        Log.d("lance", "---------createView----------" + i);
        this.context = context;

        // i equal to 1 selects the small layout and every other value the normal one, but the
        // cache key is i itself, so types 0 and 2 each get their own normal-layout instance.
        // Example: two calls with i = 1 inflate once and return the same View.
        View contentView = viewCache.get(i);
        if (contentView == null) {
            contentView = LayoutInflater.from(context)
                    .inflate(i == 1 ? R.layout.fn_native_ad_item_small : R.layout.fn_native_ad_item_normal, null);
            viewCache.put(i, contentView);
        }


        // A cached view may still sit in an earlier parent, and Android refuses to add a view that
        // already has one, so it is detached before being handed back.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }

        return contentView;
    }


    @Override
    public void renderAdView(View view, final NativeADData nativeAd) {
        Log.d("lance", "renderAdView:" + nativeAd.getTitle());


        // The lookups are redone on every render because the view passed in may be either cached
        // layout.
        logoView = view.findViewById(R.id.img_logo);
        channelLogoView = view.findViewById(R.id.channel_ad_logo);
        dislikeView = view.findViewById(R.id.iv_dislike);
        descText = view.findViewById(R.id.text_desc);
        videoControls = view.findViewById(R.id.video_btn_container);
        playButton = view.findViewById(R.id.btn_play);
        pauseButton = view.findViewById(R.id.btn_pause);
        stopButton = view.findViewById(R.id.btn_stop);
        mediaLayout = view.findViewById(R.id.media_layout);
        posterView = view.findViewById(R.id.img_poster);
        threeImageContainer = view.findViewById(R.id.native_3img_ad_container);
        image1View = view.findViewById(R.id.img_1);
        image2View = view.findViewById(R.id.img_2);
        image3View = view.findViewById(R.id.img_3);
        titleText = view.findViewById(R.id.text_title);
        ctaButton = view.findViewById(R.id.btn_cta);


        // 图标url
        if (!TextUtils.isEmpty(nativeAd.getIconUrl())) {
            logoView.setVisibility(View.VISIBLE);

            try {
                // The bitmap is posted through runOnUiThread so the view is touched on the main
                // thread; this needs the context stored by createView to be an Activity. A
                // malformed URL leaves the logo visible but empty.
                ImageLoader.load(new URL(nativeAd.getIconUrl()), 0, 0, new ImageLoader.Callback() {
                    @Override
                    public void onLoaded(final Bitmap bitmap) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                logoView.setImageBitmap(bitmap);
                            }
                        });
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }


        } else {
            logoView.setVisibility(View.GONE);
        }

        // 标题
        titleText.setText(TextUtils.isEmpty(nativeAd.getTitle()) ? "点开有惊喜" : nativeAd.getTitle());
        //描述
        descText.setText(TextUtils.isEmpty(nativeAd.getDesc()) ? "听说点开它的人都交了好运!" : nativeAd.getDesc());
        //渠道广告标记
        if (nativeAd.getAdLogo() != null) {

            channelLogoView.setVisibility(View.VISIBLE);
            channelLogoView.setImageBitmap(nativeAd.getAdLogo());

        } else {
            channelLogoView.setVisibility(View.GONE);
        }


        // The whole item view is always clickable and the CTA button is the creative view; picture
        // views are added per pattern below.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(view);

        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(ctaButton);

        // Any pattern other than 1 to 4 changes no visibility here and binds no images or video,
        // so a reused cached view keeps whatever the previous render showed.
        int pattern = nativeAd.getAdPatternType();
        List<ImageView> clickImageViewList = new ArrayList<>();
        Log.d("lance", "patternType:" + pattern);
        // 1、2: 单张大图; 3: 三张小图; 4: 视频
        if (pattern == 1 || pattern == 2) {
            posterView.setVisibility(View.VISIBLE);
            videoControls.setVisibility(View.GONE);
            threeImageContainer.setVisibility(View.GONE);
            mediaLayout.setVisibility(View.GONE);

            clickViewList.add(posterView);
            // clickImageViewList decides which branch runs after binding: a non-empty list means
            // image binding, and an empty one allows the video branch.
            clickImageViewList.add(posterView);
        } else if (pattern == 3) {
            threeImageContainer.setVisibility(View.VISIBLE);
            posterView.setVisibility(View.GONE);
            videoControls.setVisibility(View.GONE);
            mediaLayout.setVisibility(View.GONE);

            clickViewList.add(threeImageContainer);
            clickImageViewList.add(image1View);
            clickImageViewList.add(image2View);
            clickImageViewList.add(image3View);
        }

        // 绑定可点击视图、创意视图和关闭按钮，并监听广告事件
        nativeAd.bindViewForInteraction(context,
                view,
                clickViewList,
                creativeViewList,
                dislikeView,
                new NativeADEventListener() {
                    @Override
                    public void onADExposed() {
                        Log.d(TAG, "onADExposed: ");
                        // Events fired before setAdListener are dropped, and flowData and adData
                        // are read when the event fires, not when it is bound.
                        if (adListener != null) {
                            adListener.onAdExposure(flowData, adData);
                        }


                    }

                    @Override
                    public void onADClicked() {
                        Log.d(TAG, "onADClicked: ");
                        if (adListener != null) {
                            adListener.onAdClicked(flowData, adData);
                        }


                    }

                    @Override
                    public void onADError(WindAdError windAdError) {
                        Log.d(TAG, "onADError error code :" + windAdError.toString());
                    }

                    @Override
                    public void onADStatusChanged(String status) {

                        Log.d(TAG, "onADStatusChanged: " + status);
                        // A status string from the ad SDK replaces the CTA label, and an empty one
                        // hides the button.
                        setCtaText(status);

                    }
                });

        // 填充并渲染广告素材
        if (!clickImageViewList.isEmpty()) {
            // Pattern 4 never fills clickImageViewList, so it reaches the video branch; the media
            // layout is not in the click list.
            nativeAd.bindImageViews(context, clickImageViewList, 0);
        } else if (pattern == 4) {
            posterView.setVisibility(View.GONE);
            threeImageContainer.setVisibility(View.GONE);
            mediaLayout.setVisibility(View.VISIBLE);

            nativeAd.bindMediaView(context, mediaLayout, new NativeADData.NativeADMediaListener() {

                @Override
                public void onVideoCompleted() {
                    Log.d(TAG, "onVideoCompleted: ");
                }

                @Override
                public void onVideoError(WindAdError windAdError) {
                    Log.d(TAG, "onVideoError: " + windAdError.toString());
                }

                @Override
                public void onVideoLoad() {
                    Log.d(TAG, "onVideoLoad: ");
                }

                @Override
                public void onVideoPause() {
                    Log.d(TAG, "onVideoPause: ");
                }

                @Override
                public void onVideoResume() {
                    Log.d(TAG, "onVideoResume: ");
                }

                @Override
                public void onVideoStart() {
                    Log.d(TAG, "onVideoStart: ");
                }
            });
            // The controls are shown only after the media view is bound.
            videoControls.setVisibility(View.VISIBLE);

            View.OnClickListener listener = (View vv) -> {
                // 播放、暂停、停止按钮控制视频
                if (vv == playButton) {
                    nativeAd.startVideo();
                } else if (vv == pauseButton) {
                    nativeAd.pauseVideo();
                } else if (vv == stopButton) {
                    nativeAd.stopVideo();
                }
            };
            playButton.setOnClickListener(listener);
            pauseButton.setOnClickListener(listener);
            stopButton.setOnClickListener(listener);
        }

        // Runs after binding, so the initial label comes from getCTAText; later status changes
        // overwrite it through setCtaText.
        String ctaText = nativeAd.getCTAText();
        Log.d("lance", "ctaText:" + ctaText);
        setCtaText(ctaText);
    }
}
