/*
 * Runs on the UI thread after an MBridge campaign image has loaded. It shows the bitmap, then
 * registers the ad's item view for that campaign with the loader's native handler.
 */
package com.fn.sdk.library;

import android.graphics.Bitmap;

public class ImageBitmapRunnable implements Runnable {
  public final MBridgeImageCallback callback;
  public final Bitmap bitmap;

  public ImageBitmapRunnable(MBridgeImageCallback callback, Bitmap bitmap) {
    this.callback = callback;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    callback.imageView.setImageBitmap(bitmap);
    MBridgeNativeAdLoader.getNativeHandler(callback.listener.loader).registerView(callback.itemView, callback.campaign);
  }
}
