/*
 * Records the URL of each image the loader finishes with a non-null bitmap. The URLs go into one
 * list shared by every instance, and a URL already in the list is skipped.
 */
package com.dorlarix.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

//图片加载缓存
final class ImageLoadedCacheListener
	extends SimpleImageLoadingListener
{
	/**
	 * Static, so the list is shared by all instances and lives as long as the class is loaded.
	 */
	static final List loadedUrls;

	public final void onLoadingComplete(String s, View view, Bitmap bitmap)
	{
		if(bitmap != null)
		{
			boolean flag = loadedUrls.contains(s);
			if(!flag)
				loadedUrls.add(s);
		}
	}

	ImageLoadedCacheListener()
	{
		super();
	}

	/**
	 * The byte argument is ignored; this simply delegates to the no-argument constructor.
	 */
	ImageLoadedCacheListener(byte marker)
	{
		this();
	}

	static 
	{
		loadedUrls = Collections.synchronizedList(new LinkedList());
	}
}
