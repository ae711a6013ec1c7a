package cj.mobile.adapter;

import android.app.Activity;
import android.view.View;

import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.net.AdLoadListener;
import cj.mobile.net.ApiClient;
import cj.mobile.net.Utils2;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/** GDT (gdt): loads interstitials and feed ads, reports to the CJ server, tells the listeners. */
public class GdtAdLoader {
    /**
     * Kept for GdtInterstitialShowTask, which shows whatever ad was loaded last.
     */
    public UnifiedInterstitialAD interstitialAD;
    /**
     * Grows with every feed load; views from earlier loads stay here.
     */
    public List<NativeExpressADView> expressViews = new ArrayList<>();

    public void loadInterstitial(final Activity activity, String key, final String requestId, final String advertId,
                                 final CJInterstitialListener listener, final AdLoadListener adListener) {
        // The request is reported to the CJ server before the network is asked.
        ApiClient.reportAdEvent(activity, 3, "gdt", requestId, advertId);
        interstitialAD = new UnifiedInterstitialAD(activity, key, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                ApiClient.reportSuccess(activity, 3, "gdt", requestId, advertId);
                adListener.onAdLoaded("gdt");
                listener.onLoad();
            }

            @Override
            public void onNoAD(AdError error) {
                // The code from GDT's AdError goes to the server. The caller hears nothing; the
                // waterfall moves on.
                ApiClient.reportError(activity, 3, "gdt", requestId, advertId, error.getErrorCode());
                adListener.onAdFailed();
            }

            @Override
            public void onADExposure() {
                // Interstitials use type code 3 in every report, feed ads 6.
                ApiClient.reportShow(activity, 3, "gdt", requestId, advertId);
                listener.onShow();
            }

            @Override
            public void onADClicked() {
                listener.onClick();
            }

            @Override
            public void onADClosed() {
                listener.onClose();
            }
        });
        // The listener's callbacks arrive after loadAD, so interstitialAD is already set when they
        // run.
        interstitialAD.loadAD();
    }

    /** width and height are in pixels; GDT takes dp. */
    public void loadNativeExpress(final Activity activity, final String advertId, final String requestId, int width,
                                  int height, int adCount, String key, final CJNativeExpressListener listener,
                                  final AdLoadListener adListener) {
        ApiClient.reportAdEvent(activity, 6, "gdt", requestId, advertId);
        // Both sides are converted, since callers pass pixels and ADSize takes dp.
        ADSize size = new ADSize(Utils2.pxToDp(activity, width), Utils2.pxToDp(activity, height));
        new NativeExpressAD(activity, size, key, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                // Views are kept in expressViews before they are rendered and handed out.
                expressViews.addAll(views);
                for (NativeExpressADView view : views) view.render();
                ApiClient.reportSuccess(activity, 6, "gdt", requestId, advertId);
                adListener.onAdLoaded("gdt");
                // The list is copied because a List<NativeExpressADView> cannot be passed as a
                // List<View>; Java generics are invariant.
                listener.onLoad(new ArrayList<View>(views));
            }

            @Override
            public void onNoAD(AdError error) {
                ApiClient.reportError(activity, 6, "gdt", requestId, advertId, error.getErrorCode());
                adListener.onAdFailed();
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                // Each exposure is reported once per view event, with type code 6.
                ApiClient.reportShow(activity, 6, "gdt", requestId, advertId);
                listener.onShow(view);
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                listener.onClick(view);
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                listener.onClose(view);
            }
        }).loadAD(adCount);
    }
}
