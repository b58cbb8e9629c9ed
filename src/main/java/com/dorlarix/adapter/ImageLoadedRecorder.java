/*
 * Image-loading callback that remembers each URL whose load produced a bitmap, in one list shared
 * by every instance.
 */
package com.dorlarix.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Description: the recorder of loaded image urls
 */
final class ImageLoadedRecorder extends SimpleImageLoadingListener
{
    /**
     * The list is static and synchronized, so all instances and loading threads add to the same
     * list, in the order loads complete.
     */
    static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList());

    public final void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        // A load that produced no bitmap is not recorded.
        if (bitmap != null)
        {
            boolean flag;
            // A URL already in the list is not added again.
            if (!loadedUrls.contains(s))
            {
                flag = true;
            } else
            {
                flag = false;
            }
            if (flag)
            {
                loadedUrls.add(s);
            }
        }
    }

}
