/*
 * Drives paging for the cut-price activity list. Pulling down reloads page 1 in replace mode.
 * Pulling up loads the next page while pages remain, and otherwise reloads page 1 after a
 * no-more-data toast. The page count comes from activity.lastX, the total item count, at 20 items
 * per page.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dorlarix.support.CommonUtil;

final class CutListRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	final CutActivityListActivity activity;

	CutListRefreshListener(CutActivityListActivity mysecondkillctiviteorderlist) {
		activity = mysecondkillctiviteorderlist;
	}

	@Override
	public final void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// The header label is stamped with the current time, formatted by CommonUtil, before the
		// reload starts.
		String label = CommonUtil.formatTimestampMinutes((new StringBuilder())
				.append(System.currentTimeMillis()).toString());

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
				(new StringBuilder()).append("最近更新时间：").append(label).toString());

		activity.isLoading = true;
		new CutListLoadTask(activity).execute("1");
	}

	@Override
	public final void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// This is a ceiling division: lastX 45 gives 3 pages, and lastX 40 gives 2.
		if (activity.lastX % 20 == 0) {
			activity.loadedCount = activity.lastX / 20;
		} else {
			activity.loadedCount = activity.lastX / 20 + 1;
		}
		
		if(activity.currentPage<activity.loadedCount){
			activity.isLoading = false;

			activity.currentPage++;

			new CutListLoadTask(activity).execute(String.valueOf(activity.currentPage));
		}else{
			// Past the last page, page 1 is reloaded in replace mode while currentPage stays as it
			// is.
			activity.isLoading = true;
			
			Toast.makeText(activity, activity.getResources().getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
			new CutListLoadTask(activity).execute("1");
		}
	
	}

}
