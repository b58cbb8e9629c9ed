/*
 * Records each image URI whose load delivered a bitmap, in one list shared by every instance. The
 * image loader calls onLoadingComplete when a load ends, and loads without a bitmap add nothing.
 */
package com.dorlarix.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class OrderRowImageListener extends SimpleImageLoadingListener
{
  /**
   * Shared by every instance and wrapped as synchronized, so concurrent callbacks can add to it.
   */
  static final List<String> loadedUris = Collections.synchronizedList(new LinkedList<>());

  /**
   * The view is not read; only the URI and the bitmap matter.
   */
  public final void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
  {
    // Adds each URI once, and only when a bitmap actually arrived. contains is a linear scan of
    // the list.
    if ((paramBitmap != null) && (!loadedUris.contains(paramString)))
      loadedUris.add(paramString);
  }
}
