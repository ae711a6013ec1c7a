package com.fn.sdk.library;

import android.app.Dialog;

/**
 * The ad a load has filled and not shown yet, for AdManager.showAd.
 */
public class AdHolder {
    /**
     * Null until a loadOnly load fills.
     */
    private Dialog loadedAd;

    public Dialog getLoadedAd() {
        return loadedAd;
    }

    public void setLoadedAd(Dialog loadedAd) {
        this.loadedAd = loadedAd;
    }

    /**
     * Drops the kept dialog without dismissing it.
     */
    public void reset() {
        loadedAd = null;
    }
}
