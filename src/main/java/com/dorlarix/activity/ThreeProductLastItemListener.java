/*
 * Last-item-visible listener for the product grid whose callback is empty; paging is driven by
 * ThreeProductRefreshListener's pull-up.
 */
package com.dorlarix.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ThreeProductLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {

	final ThreeProductListActivity activity;

	ThreeProductLastItemListener(ThreeProductListActivity threeproductlistactivity) {
		activity = threeproductlistactivity;
	}

	@Override
	public final void onLastItemVisible() {
	}
}
