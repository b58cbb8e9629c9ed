/*
 * Image-loading listener that adds each successfully loaded image URI, once, to the static list
 * loadedUris shared by all instances.
 */
package com.dorlarix.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Bitmap加载监听器，记录已加载完成的图片地址（列表线程安全）
 * 
 */
final class ImageLoadRecorder extends SimpleImageLoadingListener {
    
    ImageLoadRecorder(){
        
    }

    /**
     * Static, so every instance and caller reads and writes the same list.
     */
    static final List<String> loadedUris = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap is never recorded, and the contains check skips a URI that is already
        // listed.
        if (loadedImage != null) {
            if (!loadedUris.contains(imageUri)) {
                loadedUris.add(imageUri);
            }
        }
    }

}
