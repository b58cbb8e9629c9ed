/*
 * Image-loading callback that fades an image in over 500 ms only the first time its URI finishes
 * loading, and shows it without animation afterwards. The record of URIs already shown is a static
 * synchronized list shared by every instance. An image that has faded in on one list or screen
 * therefore never fades again anywhere while the process lives. A load that ends with a null
 * bitmap is ignored and not recorded.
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

final class FadeInImageLoadingListener extends SimpleImageLoadingListener {

        static final List<String> displayedImageUris = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImageUris.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImageUris.add(imageUri);
                }
            }
        }
        
        
    }
