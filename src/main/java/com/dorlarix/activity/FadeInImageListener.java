/*
 * Runs a 500 ms fade-in on an image the first time its URI finishes loading in this process, and
 * shows later loads of the same URI without animation. The list is static, so every instance
 * shares it and the first-time rule holds across screens.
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

final class FadeInImageListener extends SimpleImageLoadingListener {
    /**
     * Synchronized and shared by all instances. Entries are only added here, never removed, so a
     * URI stays marked until the process ends.
     */
    static final List<String> loadedImageUris = Collections.synchronizedList(new LinkedList<>());

    FadeInImageListener() {
    }

    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // A null bitmap skips both the fade and the marking, so a later successful load of the
        // same URI still animates.
        if (bitmap != null) {
            ImageView imageView = (ImageView) view;
            if (!loadedImageUris.contains(imageUri)) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                loadedImageUris.add(imageUri);
            }
        }
    }
}
