/** Stand-in for the Banner library (com.ms.banner), which no registry serves: the page transformers by name. */
package com.ms.banner;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Scale = ScaleTransformer.class;

    /** Shrinks the pages beside the current one to 85%. */
    public static class ScaleTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;

        @Override
        public void transformPage(View page, float position) {
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
