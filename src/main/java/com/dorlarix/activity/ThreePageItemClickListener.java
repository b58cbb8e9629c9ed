/*
 * Item-click listener for ThreePageActivity; its onItemClick body is empty, so tapping an item has
 * no effect through this class.
 */
package com.dorlarix.activity;

import android.view.View;
import android.widget.AdapterView;

final class ThreePageItemClickListener implements AdapterView.OnItemClickListener {
	final ThreePageActivity activity;

	ThreePageItemClickListener(ThreePageActivity threepageactivity) {
		activity = threepageactivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
