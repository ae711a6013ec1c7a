/** Stand-in for MPAndroidChart v3 Easing, which no registry serves. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    public interface EasingFunction extends TimeInterpolator {}

    public static final EasingFunction EaseInOutQuad = t -> t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
}
