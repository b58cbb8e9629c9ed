/*
 * List adapter over the activity's products list: the count and the items come straight from that
 * list, and an item's id is its position. getView inflates a product_item row only when no
 * recycled view is given, and caches its name, price, original price, image and button views in a
 * ProductListViewHolder stored as the view's tag.
 */
package com.dorlarix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.melrezo.android.R;

final class ProductListAdapter extends BaseAdapter {

	final ProductListActivity activity;

	ProductListAdapter(ProductListActivity productlistactivity) {
		activity = productlistactivity;
	}

    /**
     * Its fade history is static, so it is shared with every other FadeInImageLoadingListener.
     */
    private ImageLoadingListener imageLoadingListener = new FadeInImageLoadingListener();

    @Override
    public final int getCount() {
        return activity.products.size();
    }

    @Override
    public final Object getItem(int position) {
        return activity.products.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
    	View view = convertView;
        if (view == null) {
            // attachToRoot is false so the list, not the inflater, adds the row to parent.
            view = activity.getLayoutInflater().inflate(R.layout.product_item, parent, false);
            ProductListViewHolder holder = new ProductListViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.product_name_text);
            holder.priceView = (TextView) view.findViewById(R.id.buy_price_text);
            holder.originalPriceView = (TextView) view.findViewById(R.id.mall_price_text);
            holder.imageView = (ImageView) view.findViewById(R.id.order_image);
            holder.buyButton = (Button) view.findViewById(R.id.order_button);
            view.setTag(holder);

        } else {
        	  view.getTag();
        }
        
        return view;
    }
    
}
