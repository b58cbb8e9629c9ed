/*
 * Pages MarioActivityListActivity's list through MarioListTask, passing the page number as a
 * string. Pulling down stamps the refresh label with the current time and reloads page 1. Pulling
 * up derives the page count from activity.lastVisible and loads the next page while one remains.
 * Otherwise it shows the bottom-of-list toast and loads page 1 again. isLoading is set true before
 * each page-1 load and false before a next-page load.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dorlarix.support.CommonUtil;

final class MarioRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MarioActivityListActivity activity;

    MarioRefreshListener(MarioActivityListActivity marioActivityListActivity) {
        activity = marioActivityListActivity;
    }

    public final void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel("最近更新时间：" + CommonUtil.formatTimestampMinutes(String.valueOf(System.currentTimeMillis())));
        activity.isLoading = true;
        new MarioListTask(activity).execute(new String[]{"1"});
    }

    public final void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Ceiling of lastVisible / 20. For example, 40 gives 2 pages and 45 gives 3.
        if (activity.lastVisible % 20 == 0) {
            activity.totalPages = activity.lastVisible / 20;
        } else {
            activity.totalPages = (activity.lastVisible / 20) + 1;
        }
        // Example: a lastVisible of 45 gives 3 pages. From page 2 a pull loads page 3, and the
        // next pull from page 3 falls through to the toast and the page-1 load.
        if (activity.page < activity.totalPages) {
            activity.isLoading = false;
            activity.page++;
            new MarioListTask(activity).execute(new String[]{String.valueOf(activity.page)});
            return;
        }
        activity.isLoading = true;
        Toast.makeText(activity, activity.getResources().getString(R.string.pull_favorite_bottom), 0).show();
        new MarioListTask(activity).execute(new String[]{"1"});
    }
}
