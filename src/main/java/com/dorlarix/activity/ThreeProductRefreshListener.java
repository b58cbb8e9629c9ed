/*
 * Turns pull gestures on the product grid into ThreeProductLoadTask runs. A pull-down updates the
 * last-updated label and reloads page 1 as a refresh. A pull-up loads the next page, or, once no
 * pages remain, shows a toast and reloads page 1. isLoading and pageNo are set before each
 * execute, so the task knows whether to append or rebuild.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.widget.GridView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dorlarix.support.CommonUtil;

final class ThreeProductRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
	final ThreeProductListActivity activity;

	ThreeProductRefreshListener(ThreeProductListActivity threeproductlistactivity) {
		activity = threeproductlistactivity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		// The current time is formatted to minutes and appended to a fixed label prefix.
		String s = CommonUtil.formatTimestampMinutes((new StringBuilder(String.valueOf(System.currentTimeMillis()))).toString());
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel((new StringBuilder("\u6700\u8FD1\u66F4\u65B0\u65F6\u95F4\uFF1A")).append(s)
				.toString());
		// isLoading true makes the task rebuild the list from page 1 instead of appending.
		activity.isLoading = true;
		(new ThreeProductLoadTask(activity)).execute(new String[] { "1" });
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		// maxPage is count divided by the page size of 20, rounded up: 45 gives 3, 40 gives 2, and
		// 0 gives 0, so with count 0 no next page is ever requested.
		if (activity.count % 20 == 0)
			activity.maxPage = activity.count / 20;
		else
			activity.maxPage = 1 + activity.count / 20;
		if (activity.pageNo < activity.maxPage) {
			activity.isLoading = false;
			// pageNo is raised before the task runs; the task lowers it again if the request
			// fails.
			activity.pageNo = 1 + activity.pageNo;
			(new ThreeProductLoadTask(activity)).execute(new String[] { (new StringBuilder(String.valueOf(activity.pageNo))).toString() });
		} else {
			// With no page left, page 1 is reloaded as a refresh after the no-more-data toast.
			activity.isLoading = true;
			Toast.makeText(activity, activity.getResources().getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
			(new ThreeProductLoadTask(activity)).execute(new String[] { "1" });
		}
	}
}
