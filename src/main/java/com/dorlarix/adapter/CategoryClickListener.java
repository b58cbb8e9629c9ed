/*
 * Starts ThreeProductListActivity for the category at the position captured when the grid cell was
 * bound, passing its cate_id and name.
 */
package com.dorlarix.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dorlarix.activity.ThreeProductListActivity;

final class CategoryClickListener implements View.OnClickListener {

	final CategoryAdapter owner;
	private final int position;

	CategoryClickListener(CategoryAdapter categoryAdapter, int position) {
		this.owner = categoryAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent3 = new Intent();
		intent3.putExtra("cate_id", owner.categories.get(position).getcate_id());
		intent3.putExtra("titlename",owner.categories.get(position).getName());
		Log.i("ThreeProductListActivity", "555:"+owner.categories.get(position).getName());
		intent3.setClass(owner.context, ThreeProductListActivity.class);
		// No new-task flag is added, so this relies on the adapter's context being an Activity.
		owner.context.startActivity(intent3);

	}


}
