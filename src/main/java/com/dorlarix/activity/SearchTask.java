/*
 * Fetches one page of keyword search results in the background and merges it into the activity's
 * result list. execute expects two strings: the first is passed to ApiUrls.searchUrl and the
 * second is posted as the keyword. The activity's loading flag selects the mode. When it is true,
 * the new page replaces the first 20 items and older items beyond them are kept; when it is false,
 * the page is appended. onPostExecute then shows either the empty layout or the grid, saves the
 * keyword and reloads history, positions the grid and ends the pull-to-refresh.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.Choiceness;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;
import java.util.List;

final class SearchTask extends AsyncTask {
    final SearchActivity activity;
    SearchTask(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // A new non-cancellable dialog is created on every run and stored on the activity,
        // replacing any earlier one.
        activity.progressDialog = new WishProgressDialog(activity, activity.getResources().getString(R.string.load_ing));
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(false);
        if (activity.progressDialog != null && !activity.progressDialog.isShowing())
            activity.progressDialog.show();
        if (activity.results != null && activity.results.equals("")) {
        }
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        // Index 0 feeds the URL and index 1 the keyword; fewer than two entries end in the catch
        // block, which returns the results unchanged.
        return loadSearchResults((String[])aobj);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List list = (List)obj;
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        // Loading replaces results, so the grid's adapter is given the current list.
        activity.gridAdapter.items = activity.results;
        // list is the activity's whole merged list rather than only the new page, so the empty
        // layout appears only when nothing at all is loaded.
        if (list == null || list.size() == 0) {
            activity.gridAdapter.notifyDataSetChanged();
            activity.resultLayout.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.historyLayout.setVisibility(View.GONE);
        } else {
            SearchActivity.saveKeywordToHistory(activity);
            activity.historyAdapter.loadSearchHistory();
            activity.resultLayout.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.GONE);
            activity.historyLayout.setVisibility(View.GONE);
            ((GridView)activity.resultGrid.getRefreshableView()).setSelection(list.size() - 1);
            if (activity.loading) {
                ((GridView)activity.resultGrid.getRefreshableView()).setSelection(0);
            } else {
                Log.i("weibo", "weibo------------");
                // For example, with page 3 and lastIndex 100, 3*20=60 is below 100, so the
                // selection becomes -1+2*20 = 39, the last item before the newly appended page.
                // Once page*20 reaches lastIndex, the grid returns to the top.
                if (activity.page * 20 < activity.lastIndex) {
                    Log.i("weibo", "weibo------pageIndex*UriConfig.PAGE_SIZE)<allCount-----");
                    ((GridView)activity.resultGrid.getRefreshableView()).setSelection(-1 + (-1 + activity.page) * 20);
                } else {
                    ((GridView)activity.resultGrid.getRefreshableView()).setSelection(0);
                }
            }
            activity.gridAdapter.notifyDataSetChanged();
        }
        activity.resultGrid.onRefreshComplete();
    }

    private List<Choiceness.Data> loadSearchResults(String... as) {
        try {
            // i starts at 20, the page size, so the refresh branch copies old items from index 20
            // onward.
            int i = 20;
            String s = HttpUtils.post(MainApplication.getInstance(), ApiUrls.searchUrl(as[0]), (new StringBuilder()).append("keyword=").append(Uri.encode(as[1])).toString());
            Log.i("weibo", (new StringBuilder()).append(ApiUrls.searchUrl(as[0])).append(":").append(s).toString());
            CommonResultParser commonresultparser = new CommonResultParser();
            Choiceness choiceness = (Choiceness)commonresultparser.parseResult(s, new SearchTypeToken(this).getType());
            if (!activity.loading) {
                // A new list is built from the old one plus the page instead of changing the old
                // list in place.
                List list2 = new ArrayList(activity.results);
                for (Choiceness.Data data : choiceness.getData())
                    list2.add(data);
                activity.results = list2;
            } else {
                ArrayList<Choiceness.Data> arraylist = choiceness.getData();
                List list1 = new ArrayList();
                // If a refresh returns no data, results become an empty list, dropping everything
                // loaded before.
                if (arraylist != null && arraylist.size() > 0) {
                    for (int k = 0; k < arraylist.size(); k++)
                        list1.add((Choiceness.Data)arraylist.get(k));

                    // keep the previously loaded items beyond the first page
                    if (activity.results != null && activity.results.size() > 20) {
                        for (; i < activity.results.size(); i++)
                            list1.add((Choiceness.Data)activity.results.get(i));

                    }
                }
                activity.results = list1;
            }
            // lastIndex changes only for a positive numeric total; a non-numeric value resets it
            // to 0, while a zero, negative or missing count leaves the old value.
            if (choiceness != null && choiceness.getAllCount() != null && !choiceness.getAllCount().equals(""))
                try {
                    Integer integer = Integer.valueOf(Integer.parseInt(choiceness.getAllCount()));
                    if (integer.intValue() > 0)
                        activity.lastIndex = integer.intValue();
                } catch (Exception exception) {
                    activity.lastIndex = 0;
                }
            Log.i("weibo", (new StringBuilder()).append("allCount:").append(activity.lastIndex).toString());
        } catch (Exception exception1) {
            exception1.printStackTrace();
            // a next page that failed is asked for again on the next pull-up
            if (!activity.loading)
                activity.page--;
        }
        // The merged list is returned even after an exception, so a failure keeps whatever was
        // already loaded.
        return activity.results;
    }
}
