/*
 * Routes the home list's two pull gestures. Pulling down reloads the home page through
 * MainDataLoadTask without the progress dialog. Pulling up runs PullUpRefreshTask, which loads
 * nothing and only waits, ends the refresh and shows a toast.
 */
package com.dorlarix.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MainRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MainActivity activity;

    MainRefreshListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public final void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // doInBackground ignores the string argument; false keeps the blocking dialog away during
        // a pull.
        new MainDataLoadTask(activity, false).execute(new String[]{""});
    }

    public final void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // (byte) 0 only selects the package-visible constructor; its value is unused.
        new PullUpRefreshTask(activity, (byte) 0).execute(new Void[0]);
    }
}
