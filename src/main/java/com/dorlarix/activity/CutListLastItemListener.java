/*
 * Holds the CutActivityListActivity for the pull-to-refresh list's last-item-visible callback;
 * paging itself is driven by CutListRefreshListener.
 */
package com.dorlarix.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class CutListLastItemListener implements
		PullToRefreshBase.OnLastItemVisibleListener {
	final CutActivityListActivity activity;

	CutListLastItemListener(CutActivityListActivity mysecondkillctiviteorderlist) {
		activity = mysecondkillctiviteorderlist;
	}

	@Override
	public final void onLastItemVisible() {
	}
}
