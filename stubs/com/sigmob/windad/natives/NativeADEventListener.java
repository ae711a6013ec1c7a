/**
 * Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), which no registry serves; an ad network is not rebuilt:
 * what a bound native ad reports.
 */
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(WindAdError error);

    void onADStatusChanged(String status);
}
