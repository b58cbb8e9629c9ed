/*
 * Fades each newly loaded image into its ImageView over 500 ms on the first completed load of its
 * URI, and shows later loads of that URI at once. Completed URIs are kept in a static list that
 * grows with every distinct image.
 */
package com.dorlarix.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

//图片加载的监听器
final class OrderListImageListener extends SimpleImageLoadingListener {

    /**
     * Shared by every instance and thread, and only ever added to, so each URI fades in once per
     * process.
     */
    static final List<String> loadedImageUris = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            // The cast assumes the view is an ImageView. A failed load never reaches the list, so
            // a URI that failed earlier still fades in when it later loads.
            ImageView imageView = (ImageView) view;
            // A 500 ms fade runs only on the first completed load of a URI. contains scans the
            // whole list.
            boolean firstDisplay = !loadedImageUris.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                loadedImageUris.add(imageUri);
            }
        }
    }
}
