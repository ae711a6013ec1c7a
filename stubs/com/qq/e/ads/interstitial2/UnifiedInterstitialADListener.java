/**
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves; an ad network is not rebuilt: what an
 * interstitial reports, in a real fill's order: received, exposed, clicked, closed.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
