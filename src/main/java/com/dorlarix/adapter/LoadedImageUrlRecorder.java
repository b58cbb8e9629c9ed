/*
 * Image-load listener that records each distinct image URI whose load finished with a bitmap, in a
 * static list shared by every instance of this class.
 */
package com.dorlarix.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class LoadedImageUrlRecorder extends SimpleImageLoadingListener {
	// URLs whose images have already been loaded successfully
	static final List<String> loadedUrls = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public final void onLoadingComplete(String imageUri, View view,
			Bitmap bitmap) {
		boolean flag;
		// A null bitmap or a URI already in the list leaves the list unchanged, so duplicates are
		// skipped.
		if ((bitmap != null) && !loadedUrls.contains(imageUri)) {
			flag = true;
		} else {
			flag = false;
		}

		if (!flag)
			return;
		loadedUrls.add(imageUri);
	}
}
