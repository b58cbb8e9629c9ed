/*
 * Loads the home page data and installs it in MainActivity's pull-to-refresh list. With
 * showProgress true, the constructor creates a WishProgressDialog on the calling thread, stores it
 * in activity.progressDialog and shows it. doInBackground performs the HTTP GET and the Gson
 * parse. onPostExecute closes that dialog, replaces the list adapter when data arrived and always
 * ends the refresh animation. Because the dialog is shown in the constructor, the task has to be
 * constructed on the UI thread, not just executed there.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.dorlarix.adapter.HomeAdapter;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.NewMainData;
import com.dorlarix.bean.NewMainDataParent;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.widgets.WishProgressDialog;

final class MainDataLoadTask extends AsyncTask {
    final MainActivity activity;
    private boolean showProgress;

    protected final Object doInBackground(Object... params) {
        return fetchHomeData();
    }

    protected final void onPostExecute(Object obj) {
        NewMainData newMainData = (NewMainData) obj;
        super.onPostExecute(newMainData);
        // Only a task created with showProgress created the dialog, so only that task
        // dismisses it, whatever the result.
        if (showProgress && activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (newMainData != null) {
            // A fresh HomeAdapter replaces the old one on each successful load. On a null result
            // the old adapter and its rows stay.
            HomeAdapter homeAdapter = new HomeAdapter(activity, newMainData.getBanner(), newMainData.getContent(), newMainData.getNews(), newMainData.getSlogan(), newMainData.getShow());
            activity.listView.setAdapter(homeAdapter);
            homeAdapter.notifyDataSetChanged();
        }
        // Called in every case, so the pull-down indicator stops even when loading failed.
        activity.listView.onRefreshComplete();
    }

    public MainDataLoadTask(MainActivity mainActivity, boolean showProgress) {
        activity = mainActivity;
        this.showProgress = showProgress;
        if (this.showProgress) {
            // The dialog is not cancelable, so only onPostExecute of a task built with
            // showProgress closes it.
            activity.progressDialog = new WishProgressDialog(activity, activity.getResources().getString(R.string.processingtip));
            activity.progressDialog.setIndeterminate(false);
            activity.progressDialog.setCancelable(false);
            if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
                activity.progressDialog.show();
            }
        }
    }

    /**
     * Returns null when the response parses to no object, when it has no data, or when any
     * exception occurs during the request or parse. onPostExecute treats null as a reason to keep
     * the current content.
     */
    private static NewMainData fetchHomeData() {
        NewMainData newMainData = null;
        try {
            String data = HttpUtils.get(MainApplication.getInstance(), "https://m.store.example" + "/api2.php?action=new_home_page");
            NewMainDataParent parent = new Gson().fromJson(data, NewMainDataParent.class);
            if (!(parent == null || (newMainData = parent.getData()) == null)) {
                return newMainData;
            }
            return null;
        } catch (Exception e) {
            return newMainData;
        }
    }
}
