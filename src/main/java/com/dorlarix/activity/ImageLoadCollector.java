/*
 * Keeps a process-wide list of the URI of each image that the image loader finishes loading with a
 * non-null bitmap, and stores each URI at most once.
 */
package com.dorlarix.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class ImageLoadCollector extends SimpleImageLoadingListener {
   static final List<String> loadedUrls;

   static {
      List<String> urls = Collections.synchronizedList(new LinkedList<String>());
      loadedUrls = urls;
   }

   ImageLoadCollector() {
   }

   /**
    * The byte argument is ignored, so this constructor behaves like the no-argument one.
    */
   ImageLoadCollector(byte marker) {
      this();
   }

   @Override
   public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
      if(bitmap != null && !loadedUrls.contains(imageUri)) {
         loadedUrls.add(imageUri);
      }
   }
}
