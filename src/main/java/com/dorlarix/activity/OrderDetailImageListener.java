/*
 * Image loading listener that fades a loaded bitmap into its ImageView the first time that URI
 * finishes loading, and remembers finished URIs in a static list. It differs from
 * OrderListImageListener only in its 5000 ms fade and its own separate list.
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

final class OrderDetailImageListener extends SimpleImageLoadingListener {
    /**
     * The list is static and synchronized, so URIs completed through any instance are shared.
     */
    static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            // The loader must have been given an ImageView, or this cast throws
            // ClassCastException.
            ImageView imageView = (ImageView) view;
            // Only the first completed load of a URI fades in, over 5000 ms. Later loads show
            // without animation, and a null bitmap is skipped.
            boolean firstDisplay = !loadedUrls.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 5000);
                // URIs are only ever added, never removed, so a URI stays in the list for the life
                // of the process.
                loadedUrls.add(imageUri);
            }
        }
    }
}
