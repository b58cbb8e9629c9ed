/*
 * Records the URI of each image load that finished with a bitmap, keeping each URI at most once in
 * a static synchronized list that every instance adds to.
 */
package com.dorlarix.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Remembers URIs that loaded a bitmap. Its static list is separate from OrderRowImageListener's.
 */
final class DisplayedImageListener extends SimpleImageLoadingListener
{
  static final List<String> loadedUris = Collections.synchronizedList(new LinkedList<>());

  public final void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
  {
    // A null bitmap or a URI already in the list leaves the list unchanged; contains is a linear
    // scan of the linked list.
    if ((paramBitmap != null) && (!loadedUris.contains(paramString)))
      loadedUris.add(paramString);
  }
}
