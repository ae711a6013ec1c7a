/**
 * Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), which no registry serves; an ad network is not rebuilt: the
 * view a native ad is shown in.
 */
package com.sigmob.windad.natives;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WindNativeAdContainer extends FrameLayout {
    public WindNativeAdContainer(Context context) { super(context); }

    public WindNativeAdContainer(Context context, AttributeSet attrs) { super(context, attrs); }
}
