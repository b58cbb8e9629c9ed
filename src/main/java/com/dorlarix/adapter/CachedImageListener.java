/*
 * Keeps one static synchronized list, shared by every instance, of the URIs of images that
 * finished loading with a non-null bitmap, adding each URI only once. Failed and cancelled loads
 * add nothing.
 */
package com.dorlarix.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class CachedImageListener extends SimpleImageLoadingListener {
    static final List<String> loadedUris = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            boolean firstDisplay = !loadedUris.contains(imageUri);
            if (firstDisplay) {
                loadedUris.add(imageUri);
            }
        }
    }
}
