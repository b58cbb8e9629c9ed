/*
 * Supplies a list view with one row per product category, showing the category's name and an image
 * fetched through Universal Image Loader. getView recycles rows by reusing the CategoryViewHolder
 * kept in each row's tag. It then applies, in order, the selection colours, the name, the image
 * request and the hide setting. setSelectedPosition and setHideFlag only store state that later
 * getView calls read, so callers must trigger a redraw, such as notifyDataSetChanged, before the
 * change shows.
 */
package com.dorlarix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.melrezo.android.R;
import com.dorlarix.bean.ProductCategories;

import java.util.ArrayList;

public final class ProductCategoryAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	public ArrayList<ProductCategories> categories;
	/**
	 * -1 matches no row, so nothing is highlighted until a position is set.
	 */
	private int selectedPosition = -1;
	int mode;
	private DisplayImageOptions displayOptions;
	private ImageLoadingListener imageLoadingListener = new LoadedImageUrlTracker();
	private boolean hideFlag;

	public final void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public ProductCategoryAdapter(Context context,
			ArrayList<ProductCategories> categories, int mode) {
		this.context = context;
		this.categories = categories;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mode = mode;

		// Shows the defaultadv drawable for an empty URI or a failed load, caches in memory and on
		// disk, follows EXIF orientation, and decodes to RGB_565 at two bytes per pixel.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.defaultadv)
				.showImageOnFail(R.drawable.defaultadv).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public final int getCount() {
		int count = 0;
		// A null list and an empty list both give zero rows.
		if ((categories != null) && (categories.size() > 0)) {
			count = categories.size();
		} else {
			count = 0;
		}
		return count;
	}

	@Override
	public final Object getItem(int position) {
		Object item = null;
		if ((categories != null) && (categories.size() > 0)) {
			item = categories.get(position);
		} else {
			item = null;
		}
		return item;
	}

	@Override
	public final long getItemId(int position) {
		// Ids are simply positions, so an item's id changes when it moves.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		// A null convertView means there is no recycled row yet, so one is inflated and tagged
		// with a new holder; otherwise the holder tagged here earlier is reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.product_category_item, null);
			holder = new CategoryViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.category_name);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.category_imageview);
			holder.containerView = (RelativeLayout) convertView
					.findViewById(R.id.container);
			holder.labelView = (TextView) convertView.findViewById(R.id.label);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		if (selectedPosition == position){
			holder.labelView.setTextColor(Color.BLUE);
			holder.containerView.setBackgroundColor(Color.LTGRAY);
		}else{
			holder.labelView.setTextColor(Color.WHITE);
			holder.containerView.setBackgroundColor(Color.TRANSPARENT);
		}
			
		holder.nameView.setText(categories.get(position).getName());
		holder.nameView.setTextColor(Color.BLACK);
		Log.i("weibo",
				"urlhttp://m.shop.example"
						+ categories.get(position).getImgUrl());
		// The request URI is a fixed host prefix joined to the category's relative image path, and
		// the tracker records each load that succeeds.
		ImageLoader.getInstance().displayImage(
				"http://www.shop.example" + categories.get(position).getImgUrl(),
				holder.imageView, displayOptions, imageLoadingListener);
		Log.i("weibo", "hideFlag=============" + hideFlag);
		// This runs after the selection colours, so when hideFlag is false the background goes
		// back to transparent even for the selected row, leaving only the blue label. When
		// hideFlag is true, the image and label are hidden but keep their layout space.
		if (hideFlag) {
			holder.imageView.setVisibility(View.INVISIBLE);
			holder.labelView.setVisibility(View.INVISIBLE);
		} else {
			holder.imageView.setVisibility(View.VISIBLE);
			holder.labelView.setVisibility(View.VISIBLE);
			holder.containerView.setBackgroundColor(Color.TRANSPARENT);
		}
		return convertView;
	}

	public final boolean isHideFlag() {
		return hideFlag;
	}

	public final void setHideFlag(boolean hideFlag) {
		this.hideFlag = hideFlag;
	}
}
