/*
 * Click handler for one HotActivityAdapter row that opens ProductDetailInfoActivity with the
 * item's goods id and name, like ProductDetailClickListener, plus a fromview_id extra.
 */
package com.dorlarix.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dorlarix.activity.ProductDetailInfoActivity;

final class ProductDetailTrackListener implements OnClickListener {
	final HotActivityAdapter adapter;
	private final int position;

	ProductDetailTrackListener(HotActivityAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		Intent it = new Intent();
		it.putExtra("goods_id", adapter.hotActivity.getData().get(position)
				.getGoods_id());
		it.putExtra("name", adapter.hotActivity.getData().get(position)
				.getName());
		// This fixed code is the only extra that differs from what ProductDetailClickListener
		// sends.
		it.putExtra("fromview_id", "V0103");
		it.setClass(adapter.context, ProductDetailInfoActivity.class);
		adapter.context.startActivity(it);
	}
}
