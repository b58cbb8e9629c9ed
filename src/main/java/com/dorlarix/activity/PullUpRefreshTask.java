/*
 * Completes a pull-up on the home list without fetching anything. The worker thread sleeps for
 * about one second and returns null; onPostExecute then ends the refresh animation and shows the
 * pull_favorite_bottom toast. The delay keeps the indicator visible briefly before it closes.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.os.AsyncTask;

import com.dorlarix.support.ToastUtil;

final class PullUpRefreshTask extends AsyncTask<Void, Void, String[]> {
    final MainActivity activity;

    PullUpRefreshTask(MainActivity mainActivity, byte ignored) {
        this(mainActivity);
    }

    private PullUpRefreshTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    protected final String[] doInBackground(Void... params) {
        return waitForRefresh();
    }

    protected final void onPostExecute(String[] result) {
        activity.listView.onRefreshComplete();
        ToastUtil.showToast(activity, activity.getResources().getString(R.string.pull_favorite_bottom));
        super.onPostExecute(result);
    }

    private static String[] waitForRefresh() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        return null;
    }
}
