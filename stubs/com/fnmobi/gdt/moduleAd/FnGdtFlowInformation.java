/**
 * Stand-in for FN's GDT bridge (com.fnmobi.gdt), which no registry serves; an ad network is not rebuilt: reaches
 * GDT's NativeExpressAD by reflection in sdkPackage (GDT's package, com.qq.e), loads count express views with it,
 * renders them once loaded and passes GDT's callbacks on. The settings are only kept.
 */
package com.fnmobi.gdt.moduleAd;

import android.app.Activity;
import android.content.Context;

import com.fnmobi.gdt.listener.FnNativeExpressADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class FnGdtFlowInformation {
    private final Activity activity;
    private final String adId;
    private final int count;
    final Object settings;
    private final FnNativeExpressADListener listener;
    private final Constructor<?> adConstructor;
    private NativeExpressAD nativeExpressAD;

    public FnGdtFlowInformation(Activity activity, String sdkPackage, String adId, int count, Object settings, FnNativeExpressADListener listener)
            throws ClassNotFoundException, NoSuchMethodException {
        this.activity = activity;
        this.adId = adId;
        this.count = count;
        this.settings = settings;
        this.listener = listener;
        adConstructor = Class.forName(sdkPackage + ".ads.nativ.NativeExpressAD")
                .getConstructor(Context.class, ADSize.class, String.class, NativeExpressAD.NativeExpressADListener.class);
    }

    public void init() throws IllegalAccessException, InvocationTargetException, InstantiationException {
        nativeExpressAD = (NativeExpressAD) adConstructor.newInstance(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), adId, gdtListener);
    }

    public void exec() {
        listener.onRequest();
        nativeExpressAD.loadAD(count);
    }

    private final NativeExpressAD.NativeExpressADListener gdtListener = new NativeExpressAD.NativeExpressADListener() {
        @Override public void onADLoaded(List<NativeExpressADView> views) {
            listener.onADLoaded(views);
            for (NativeExpressADView view : views) view.render();
        }

        @Override public void onNoAD(AdError error) { listener.onNoAD(error.getErrorCode(), error.getErrorMsg()); }

        @Override public void onRenderFail(NativeExpressADView view) { listener.onRenderFail(view); }

        @Override public void onRenderSuccess(NativeExpressADView view) { listener.onRenderSuccess(view); }

        @Override public void onADExposure(NativeExpressADView view) { listener.onADExposure(view); }

        @Override public void onADClicked(NativeExpressADView view) { listener.onADClicked(view); }

        @Override public void onADClosed(NativeExpressADView view) { listener.onADClosed(view); }
    };
}
