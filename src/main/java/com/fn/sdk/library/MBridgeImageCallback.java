/*
 * Receives the result of loading one campaign's image and carries the listener, target ImageView,
 * item view and campaign that the next step needs. On success it posts an ImageBitmapRunnable to
 * the loader activity's UI thread. Errors are ignored, so that view keeps no image and is never
 * registered with the handler.
 */
package com.fn.sdk.library;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.mbridge.msdk.out.Campaign;

public class MBridgeImageCallback implements ImageLoader.Callback {
  public final MBridgeNativeAdListener listener;
  public final ImageView imageView;
  public final View itemView;
  public final Campaign campaign;

  public MBridgeImageCallback(MBridgeNativeAdListener listener, ImageView imageView, View itemView, Campaign campaign) {
    this.listener = listener;
    this.imageView = imageView;
    this.itemView = itemView;
    this.campaign = campaign;
  }

  @Override
  public void onLoaded(Bitmap bitmap) {
    MBridgeNativeAdLoader.getActivity(listener.loader).runOnUiThread(new ImageBitmapRunnable(this, bitmap));
  }

  @Override
  public void onError(String errMsg){}
}
