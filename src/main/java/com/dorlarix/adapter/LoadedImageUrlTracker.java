/*
 * Image-load listener, used by ProductCategoryAdapter, that records each distinct image URI loaded
 * with a non-null bitmap; its static list is separate from the one in LoadedImageUrlRecorder.
 */
package com.dorlarix.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class LoadedImageUrlTracker extends SimpleImageLoadingListener {
  // URLs whose images have already been loaded successfully
  static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

  @Override
  public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
    boolean flag;
    // Null bitmaps and URIs already listed are skipped, which keeps the entries distinct.
    if ((bitmap != null) && !loadedUrls.contains(imageUri)) {
      flag = true;
    } else {
      flag = false;
    }
    if (!flag)
      return;
    loadedUrls.add(imageUri);
  }
}
