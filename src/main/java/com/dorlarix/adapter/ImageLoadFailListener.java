/*
 * Image-loading listener whose failure, start and completion callbacks all return without acting.
 */
package com.dorlarix.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadFailListener extends SimpleImageLoadingListener
{
  ImageLoadFailListener(RecommendPagerAdapter paramRecommendPagerAdapter)
  {
  }

  public final void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason)
  {
    // Every failure type, listed or not, ends in a plain return, so the outcome is the same
    // whichever reason the loader reports.
    switch (paramFailReason.getType())
    {
    case IO_ERROR:
      return;
    case DECODING_ERROR:
    case NETWORK_DENIED:
    case OUT_OF_MEMORY:
    case UNKNOWN:
    default:
      return;
    }
  }

  public final void onLoadingStarted(String paramString, View paramView)
  {
  }

  public final void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
  {
  }
}
