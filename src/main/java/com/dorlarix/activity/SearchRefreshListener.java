/*
 * Handles pull gestures on the search result grid. Pulling down updates the last-updated label and
 * reloads page 1. Pulling up works out the page count from the total hit count and appends the
 * next page, or, once every page is loaded, reloads page 1 with a no-more-data toast. The loading
 * flag tells SearchTask whether to replace the first page (true) or append (false).
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.widget.GridView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dorlarix.support.CommonUtil;

final class SearchRefreshListener
implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final SearchActivity activity;
    SearchRefreshListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<GridView> pulltorefreshbase) {
        // The label is the last-update prefix followed by the current time, formatted to minutes.
        pulltorefreshbase.getLoadingLayoutProxy().setLastUpdatedLabel((new StringBuilder()).append("最近更新时间：").append(CommonUtil.formatTimestampMinutes((new StringBuilder()).append("").append(System.currentTimeMillis()).toString())).toString());
        activity.loading = true;
        (new SearchTask(activity)).execute(new String[] {
            "1", activity.searchInput.getText().toString()
        });
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<GridView> pulltorefreshbase) {
        // offset is the number of pages at 20 items per page, rounded up. For example, lastIndex
        // 45 gives 45/20 = 2 plus 1, so 3 pages, while lastIndex 40 gives exactly 2.
        if (activity.lastIndex % 20 == 0)
            activity.offset = activity.lastIndex / 20;
        else
            activity.offset = 1 + activity.lastIndex / 20;
        // With 3 pages and page at 2, the test passes, page becomes 3 and that page is appended.
        // When page is already 3, it fails and page 1 is reloaded instead.
        if (activity.page < activity.offset) {
            activity.loading = false;
            activity.page++;
            (new SearchTask(activity)).execute(new String[] {
                (new StringBuilder()).append(activity.page).toString(), activity.searchInput.getText().toString()
            });
        } else {
            activity.loading = true;
            Toast.makeText(activity, activity.getResources().getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
            (new SearchTask(activity)).execute(new String[] {
                "1", activity.searchInput.getText().toString()
            });
        }
    }
}
