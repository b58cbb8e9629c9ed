/*
 * Image loading callback for the product detail activity that reacts only to failures and ignores
 * the start and complete events.
 */
package com.dorlarix.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadErrorListener extends SimpleImageLoadingListener {


	ImageLoadErrorListener(final ProductDetailInfoActivity activity) {
		this.activity = activity;
	}


	final ProductDetailInfoActivity activity;


	@Override
	public final void onLoadingStarted(final String imageUri, final View view) {
	}

	@Override
	public final void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
		String message = null;
		// Each of the five library failure types maps to a short English message; a type outside
		// these cases leaves message null.
		switch (failReason.getType()) {
		case IO_ERROR:
			message = "Input/Output error";
			break;
		case DECODING_ERROR:
			message = "Image can't be decoded";
			break;
		case NETWORK_DENIED:
			message = "Downloads are denied";
			break;
		case OUT_OF_MEMORY:
			message = "Out Of Memory error";
			break;
		case UNKNOWN:
			message = "Unknown error";
			break;
		}
		// The toast takes the activity's activityContext field as its Context and is shown for
		// every failure.
		Toast.makeText(activity.activityContext, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
	}
}
