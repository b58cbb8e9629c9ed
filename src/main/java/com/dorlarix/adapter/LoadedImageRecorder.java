/*
 * Collects the URI of each image that finished loading with a non-null bitmap, adding each URI
 * once.
 */
package com.dorlarix.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class LoadedImageRecorder extends SimpleImageLoadingListener {
    
    /**
     * Static and synchronized, so every instance and every loader thread share one list; contains
     * scans it linearly.
     */
    static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            boolean firstDisplay = !loadedUrls.contains(imageUri);
            if (firstDisplay) {
                loadedUrls.add(imageUri);
            }
        }
    }
    
}
