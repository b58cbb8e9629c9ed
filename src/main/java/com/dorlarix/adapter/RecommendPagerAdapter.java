/*
 * Supplies recommendation pages built from ChildData images. RecyclingPagerAdapter passes a scrap
 * view into getView and adds the returned view to the pager. Each page is an item_pager_image
 * layout whose ImageView loads the item's image with a 300 ms fade-in, using default_pic for
 * missing or failed images.
 */
package com.dorlarix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.melrezo.android.R;
import com.dorlarix.bean.ChoiceRecommendItem.Data.ChildData;
import com.dorlarix.support.ListUtil;

import java.util.List;

/*推荐广告位适配器*/


public class RecommendPagerAdapter extends RecyclingPagerAdapter {
	private Context context;
	private List<ChildData> items;
	private int itemCount;
	private boolean infiniteLoop;
	private DisplayImageOptions displayOptions;

	public RecommendPagerAdapter(Context context, List<ChildData> items) {
		super();
		this.context = context;
		this.items = items;
		this.displayOptions = new DisplayImageOptions.Builder()
         .showImageForEmptyUri(R.drawable.default_pic)
         .showImageOnFail(R.drawable.default_pic)
         .resetViewBeforeLoading(true)
         .cacheOnDisk(true)
         .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
         .bitmapConfig(Bitmap.Config.RGB_565)
         .considerExifParams(true)
         .displayer(new FadeInBitmapDisplayer(300))
         .build();
		itemCount=ListUtil.size(this.items);
		// infiniteLoop starts false and nothing in this class changes it, so getCount returns
		// ListUtil.size(items) and getView can index items directly.
		infiniteLoop=false;
	}

	@Override
	public int getCount() {
		return infiniteLoop?Integer.MAX_VALUE:ListUtil.size(items);
	}
	
	@Override
	public final View getView(int position, View convertView) {
		ImageHolder holder;
		// A view from the scrap heap keeps its ImageHolder in its tag, so only a new inflation
		// looks up the ImageView.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_pager_image, null);
			holder = new ImageHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}
		
		// Each bind creates a new ImageLoadFailListener tied to this adapter.
		ImageLoader.getInstance().displayImage(items.get(position).getImg(), holder.imageView, displayOptions, new ImageLoadFailListener(this));
		return convertView;
	}

}
