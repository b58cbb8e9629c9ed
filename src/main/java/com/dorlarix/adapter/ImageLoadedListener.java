/*
 * Tracks the image URIs that finished loading with a bitmap, in a static synchronized list shared
 * by every instance of this listener.
 */
package com.dorlarix.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class ImageLoadedListener extends SimpleImageLoadingListener {
    // URIs whose image has been loaded at least once
    static final List<String> loadedUrls = Collections
            .synchronizedList(new LinkedList<>());

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        boolean firstDisplay = !ImageLoadedListener.loadedUrls
                .contains(imageUri);
        // A load that ends with a null bitmap is not recorded, and a URI already in the list is
        // not added again.
        if ((loadedImage != null) && (firstDisplay)) {
            ImageLoadedListener.loadedUrls.add(imageUri);
        }
    }
}
