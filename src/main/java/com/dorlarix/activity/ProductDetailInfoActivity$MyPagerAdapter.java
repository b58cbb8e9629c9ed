/*
 * Supplies the product image pages for the detail screen's banner pager, reading every URL from
 * the owning activity's imageUrls list. getView reuses a recycled page through the ImageViewHolder
 * kept in its tag, picks the URL for the position and passes loading to the Universal Image Loader
 * singleton with one shared options set and an ImageLoadStateListener bound to this adapter and
 * that holder. The infiniteScroll flag switches the page count between the real list size and
 * Integer.MAX_VALUE, with positions wrapped by a modulo.
 */
package com.dorlarix.activity;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.melrezo.android.R;
import com.dorlarix.adapter.RecyclingPagerAdapter;
import com.dorlarix.support.ListUtil;

public class ProductDetailInfoActivity$MyPagerAdapter extends RecyclingPagerAdapter{
	final ProductDetailInfoActivity activity;

	private int realCount;
	private boolean infiniteScroll;

	public ProductDetailInfoActivity$MyPagerAdapter(ProductDetailInfoActivity activity) {
		this.activity = activity;
		// realCount is captured once here and is read only by the modulo in getView, so it does
		// not follow later changes to imageUrls.
		realCount = ListUtil.size(activity.imageUrls);
		infiniteScroll = false;
	}

	@Override
	public int getCount() {
		return infiniteScroll ? Integer.MAX_VALUE : ListUtil.size(activity.imageUrls);
	}

	/**
	 * Loading, empty-URI and failure all show the same default image, and resetViewBeforeLoading
	 * clears a recycled page so its old bitmap is not shown while the new one loads.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_image)
		.showImageForEmptyUri(R.drawable.default_image)
		.showImageOnFail(R.drawable.default_image)
		.resetViewBeforeLoading(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new FadeInBitmapDisplayer(300))
		.build();

	@Override
	public final View getView(int position, View recycleView) {
		View view = recycleView;
		ImageViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(activity.activityContext).inflate(R.layout.banner_item, null);
			holder = new ImageViewHolder(this);
			holder.imageView = (ImageView) view.findViewById(R.id.image);
			view.setTag(holder);
		} else {
			holder = (ImageViewHolder) view.getTag();
		}
		// In infinite mode with realCount 3, position 7 maps to 7 % 3 = 1, the second URL.
		String url = activity.imageUrls.get(infiniteScroll ? position % realCount : position).toString();
		ImageLoader.getInstance().displayImage(url, holder.imageView, displayOptions, new ImageLoadStateListener(this, holder));
		return view;
	}
}
