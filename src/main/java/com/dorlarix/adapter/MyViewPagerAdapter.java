/*
 * Creates a new ImageView for each ViewPager page and maps each of Integer.MAX_VALUE positions
 * onto the banners list by modulo. destroyItem removes the view, and no view is reused.
 */
package com.dorlarix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.melrezo.android.R;
import com.dorlarix.bean.NewMainDataBanner;

import java.util.List;

/*首页幻灯广告位*/

public class MyViewPagerAdapter extends PagerAdapter {

	Context context;
	List<NewMainDataBanner> banners;
	private DisplayImageOptions displayOptions;

	public MyViewPagerAdapter(Context context, List<NewMainDataBanner> banners) {
		super();
		this.context = context;
		this.banners = banners;
		this.displayOptions = new DisplayImageOptions.Builder()
		 .resetViewBeforeLoading()
		.showImageForEmptyUri(R.drawable.default_pic)
         .showImageOnFail(R.drawable.default_pic)
         .resetViewBeforeLoading(true)
         .cacheOnDisk(true)
         .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
         .bitmapConfig(Bitmap.Config.RGB_565)
         .considerExifParams(true)
         .build();
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = new ImageView(context);
		// Positions wrap by modulo, so with 3 banners position 7 shows index 1. banners must be
		// non-empty, otherwise the modulo by zero throws ArithmeticException. The wrapped index is
		// also stored in the view's tag, and each view gets a BannerClickListener bound to this
		// adapter.
		NewMainDataBanner banner = banners.get(position % banners.size());
		view.setTag(position % banners.size());
		view.setOnClickListener(new BannerClickListener(this));

		// A null entry still adds the empty ImageView as the page.
		if (banner != null) {
			ImageLoader.getInstance().displayImage(
					banner.getBanner(), view, displayOptions);
		}
		container.addView(view);
		
		return view;

	}
}
