/*
 * Image loading listener for SubmitBidLoadTask that toasts a short English reason when a load
 * fails. It maps the library's FailType to a small case number through a lazily built table
 * indexed by ordinal. It then switches on that number to pick the text and uses the task's
 * activity as the toast context.
 */
package com.dorlarix.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows a short toast naming the failure type when the goods image fails to load. Start and
 * completion do nothing.
 */
final class SubmitBidImageErrorListener extends SimpleImageLoadingListener {

	/**
	 * Built on first use and then reused. Two threads racing here would only build the same table
	 * twice.
	 */
	private static int failTypeMap[];

	final SubmitBidLoadTask activity;

	SubmitBidImageErrorListener(SubmitBidLoadTask submitbidloadtask) {
		activity = submitbidloadtask;
	}

	// Lazily maps each FailType ordinal to the message case used in onLoadingFailed.
	private static int[] failTypeIndexes() {
		// The static is copied into a local once, so the null check and the return use the same
		// array.
		int map[] = failTypeMap;
		if (map == null) {
			// The table is sized from the enum at run time, so every ordinal the library returns
			// fits. Slots not set below stay 0.
			map = new int[FailReason.FailType.values().length];
			// Swallowing NoSuchFieldError means a library without one of these constants leaves
			// its slot at 0 instead of failing.
			try {
				map[FailReason.FailType.DECODING_ERROR.ordinal()] = 2;
			} catch (NoSuchFieldError nosuchfielderror) {
			}
			try {
				map[FailReason.FailType.IO_ERROR.ordinal()] = 1;
			} catch (NoSuchFieldError nosuchfielderror1) {
			}
			try {
				map[FailReason.FailType.NETWORK_DENIED.ordinal()] = 3;
			} catch (NoSuchFieldError nosuchfielderror2) {
			}
			try {
				map[FailReason.FailType.OUT_OF_MEMORY.ordinal()] = 4;
			} catch (NoSuchFieldError nosuchfielderror3) {
			}
			try {
				map[FailReason.FailType.UNKNOWN.ordinal()] = 5;
			} catch (NoSuchFieldError nosuchfielderror4) {
			}
			// The table is stored only after every slot has been filled.
			failTypeMap = map;
		}
		return map;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		String s = null;
		// A type whose slot is 0 matches no case, so s stays null when the toast is made.
		switch (failTypeIndexes()[failReason.getType().ordinal()]) {
		// For example, IO_ERROR's slot holds 1, so it shows "Input/Output error", and
		// DECODING_ERROR's slot holds 2, which picks the decode message.
		case 1:
			s = "Input/Output error";
			break;

		case 2:
			s = "Image can't be decoded";
			break;

		case 3:
			s = "Downloads are denied";
			break;

		case 4:
			s = "Out Of Memory error";
			break;

		case 5:
			s = "Unknown error";
			break;
		}
		// The load task's activity is the toast context.
		Toast.makeText(activity.activity, s, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
	}
}
