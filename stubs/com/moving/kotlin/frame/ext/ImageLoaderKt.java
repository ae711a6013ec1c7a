/**
 * Stand-in for the facade class com.moving.kotlin.frame.ext.ImageLoaderKt, which no registry serves: callers name
 * it as a class (ImageLoaderKt.loadImage(iv, url)), so it is Java; hands on to Glide.
 */
package com.moving.kotlin.frame.ext;

import android.widget.ImageView;
import com.bumptech.glide.Glide;

public final class ImageLoaderKt {
    private ImageLoaderKt() {
    }

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
