/*
 * Shows a short toast when the goods picture fails to load, turning the loader's failure type into
 * a fixed message. Start and completion events are ignored. The toast's Context is the screen
 * reached through the Step01LoadTask that created this listener.
 */
package com.dorlarix.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class GoodsImageLoadingListener extends SimpleImageLoadingListener {
	final Step01LoadTask activity;

	GoodsImageLoadingListener(Step01LoadTask activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		String message = null;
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
		// activity.activity is the create screen held by the Step01LoadTask, used here as the
		// toast Context.
		Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}
}
