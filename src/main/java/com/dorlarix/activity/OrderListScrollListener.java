/*
 * Implements the last-item-visible callback with an empty body, so reaching the end of the list
 * starts no loading here.
 */
package com.dorlarix.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

final class OrderListScrollListener implements OnLastItemVisibleListener {
	
	final OrderListActivity activity;

	OrderListScrollListener(OrderListActivity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onLastItemVisible() {
		

	}

}
