/**
 * Stand-in for FN's GDT bridge (com.fnmobi.gdt), which no registry serves; an ad network is not rebuilt: what a GDT
 * feed request reports.
 */
package com.fnmobi.gdt.listener;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public interface FnNativeExpressADListener {
    void onADLoaded(List<NativeExpressADView> views);

    void onRequest();

    void onNoAD(int code, String message);

    void onRenderFail(NativeExpressADView view);

    void onRenderSuccess(NativeExpressADView view);

    void onADExposure(NativeExpressADView view);

    void onADClicked(NativeExpressADView view);

    void onADClosed(NativeExpressADView view);

    void onADLeftApplication(NativeExpressADView view);

    void onADOpenOverlay(NativeExpressADView view);

    void onADCloseOverlay(NativeExpressADView view);
}
