/**
 * Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), which no registry serves; an ad network is not rebuilt: the
 * app's renderer for a native ad.
 */
package com.sigmob.windad.natives;

import android.content.Context;
import android.view.View;

public interface WindNativeAdRender<T> {
    View createView(Context context, int adPatternType);

    void renderAdView(View view, T ad);
}
