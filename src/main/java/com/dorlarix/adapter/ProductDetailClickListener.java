/*
 * Click handler for one HotActivityAdapter row that opens ProductDetailInfoActivity, passing the
 * goods id and name of the item at its captured position as extras.
 */
package com.dorlarix.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dorlarix.activity.ProductDetailInfoActivity;

final class ProductDetailClickListener implements OnClickListener {
	final HotActivityAdapter adapter;
	private final int position;

	ProductDetailClickListener(HotActivityAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// The item is looked up in the adapter's data only at click time, so the captured position
		// must still be in range then; the adapter's context launches the activity.
		Intent it = new Intent(adapter.context, ProductDetailInfoActivity.class);
		it.putExtra("goods_id", adapter.hotActivity.getData().get(position)
				.getGoods_id());
		it.putExtra("name", adapter.hotActivity.getData().get(position)
				.getName());
		it.setClass(adapter.context, ProductDetailInfoActivity.class);
		adapter.context.startActivity(it);
	}
}
