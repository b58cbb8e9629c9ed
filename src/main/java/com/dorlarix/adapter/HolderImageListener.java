/*
 * Puts a bitmap loaded for ChoicenessAdapter into the holder's ImageView, but only while the
 * view's tag still equals the loaded URI, so a row rebound to another item ignores late results.
 * When loading starts the view shows default_pic; failure and cancellation do nothing, so that
 * placeholder stays.
 */
package com.dorlarix.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.melrezo.android.R;

final class HolderImageListener implements ImageLoadingListener {

    private final ChoicenessViewHolder holder;
    HolderImageListener(ChoicenessViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View arg1) {

    }

    @Override
    public final void onLoadingComplete(String imageUri, View arg1, Bitmap bitmap) {
        if (holder.imageView.getTag().equals(imageUri)) {
            holder.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onLoadingFailed(String arg0, View arg1, FailReason arg2) {}

    @Override
    public final void onLoadingStarted(String arg0, View arg1) {
        holder.imageView.setImageResource(R.drawable.default_pic);
    }
}
