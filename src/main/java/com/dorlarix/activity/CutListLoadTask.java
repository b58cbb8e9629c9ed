/*
 * Fetches one 20-item page of the cut-price activity list behind a progress dialog that cannot be
 * cancelled, merges it into activity.items and hands the merged list to the existing adapter. The
 * activity's isLoading flag, set by CutListRefreshListener before execute, chooses the merge: when
 * false the page is appended; when true page 1 replaces the first 20 cached items. The parsed
 * allCount is stored in activity.lastX. The refresh listener turns lastX into a page count, and
 * onPostExecute uses it to pick the scroll position.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CutActivityListItem;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.widgets.WishProgressDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

final class CutListLoadTask extends
		AsyncTask<String, Integer, List<CutActivityListItem.Data>> {

	final CutActivityListActivity activity;

	CutListLoadTask(CutActivityListActivity mysecondkillctiviteorderlist) {
		activity = mysecondkillctiviteorderlist;
	}

	@Override
	protected final List<CutActivityListItem.Data> doInBackground(
			final String... params) {
		return loadCutActivityPage(params);
	}

	@Override
	protected final void onPreExecute() {
		// A new dialog is created on every run and stored on the activity so onPostExecute can
		// dismiss it.
		activity.progressDialog3 = new WishProgressDialog(
				activity,
				activity.getResources().getString(
						R.string.load_ing));

		activity.progressDialog3.setIndeterminate(false);
		activity.progressDialog3.setCancelable(false);

		if (activity.progressDialog3 != null
				&& !activity.progressDialog3.isShowing()) {
			activity.progressDialog3.show();
		}
		
		super.onPreExecute();

		if (activity.items == null ) {

		} else if (activity.items.equals("")) {

		}
	}

	@Override
	protected final void onPostExecute(
			final List<CutActivityListItem.Data> result) {
		if (activity.progressDialog3 != null
				&& activity.progressDialog3.isShowing()) {
			activity.progressDialog3.dismiss();
		}

		Log.d("devlog","orderListItemList.size():"+result.size());
		
		// When there is no data, rootLayout is shown and the adapter keeps its old list.
		if (result == null || result.size() == 0) {
			activity.rootLayout.setVisibility(View.VISIBLE);
			Log.d("devlog","orderListItemList.size()1:"+result.size());
		} else {
			// Example: appending page 2 with lastX 45 gives 2*20 < 45, so the list selects index
			// 19, the last row of page 1. A refresh, or reaching the last page, scrolls to the
			// top.
			if (!activity.isLoading
					&& activity.currentPage * 20 < activity.lastX) {
				((ListView) activity.pullListView.getRefreshableView())
						.setSelection((activity.currentPage - 1) * 20 - 1);
			} else {
				((ListView) activity.pullListView.getRefreshableView())
						.setSelection(0);
			}

			// Loading replaces items, so the adapter is given the current list.
			activity.adapter.items = activity.items;
			activity.adapter.notifyDataSetChanged();
		}

		// This always runs after the dialog is handled, so the pull indicator stops after both
		// success and empty results.
		activity.pullListView.onRefreshComplete();

	}

	
	private List<CutActivityListItem.Data> loadCutActivityPage(String... p) {
		CutActivityListItem orderListItem = null;
		StringBuffer stringbuffer = new StringBuffer();
		try {
			String URL_EXCHANGE = "http://m.store.example"
					+ "/api2.php?action=get_ninja_info";

			// The page number comes straight from the first execute argument. The size of 20
			// matches the paging arithmetic in CutListRefreshListener and onPostExecute.
			String url = URL_EXCHANGE + "&pageindex=" + p[0]
					+ "&pagesize=20";

			String jsonData = HttpUtils.get(MainApplication.getInstance(), url);
			Log.i("CutActivityListActivity", "login json data:===" + jsonData);
			Log.i("CutActivityListActivity", "login p[0]:" + p[0]);
			Type type = new CutListTypeToken(this).getType();

			CommonResultParser parser = new CommonResultParser();

			orderListItem = (CutActivityListItem) parser.parseResult(
					jsonData, type);

			// Appending builds a new list and assigns it to the activity, so items is replaced
			// rather than changed in place.
			if (!activity.isLoading) {

				ArrayList<CutActivityListItem.Data> next = new ArrayList<CutActivityListItem.Data>(activity.items);
				for (CutActivityListItem.Data data : orderListItem.getData()) {
					next.add(data);
				}
				activity.items = next;
			} else {
				// On refresh the new first page replaces the first 20 cached items
				ArrayList<CutActivityListItem.Data> arr = orderListItem.getData();
				ArrayList<CutActivityListItem.Data> list = new ArrayList<CutActivityListItem.Data>();

				// Example: page 1 with 20 items and 50 cached items gives the new 20 plus cached
				// items 20 to 49. An empty page leaves items empty.
				if (arr != null && arr.size() > 0) {
					for (int i = 0; i < arr.size(); i++) {
						list.add(arr.get(i));
					}

					if (activity.items != null && activity.items.size() > 20) {
						
						for (int i = 20; i < activity.items.size(); i++) {
							list.add(activity.items.get(i));
						}
					}
				}
				
				activity.items = list;
			}

			
			// A positive count replaces lastX, and zero or a negative count keeps it. A count that
			// cannot be parsed sets lastX to 0.
			if (orderListItem != null && orderListItem.getAllCount() != null && !orderListItem.getAllCount().equals("")) {
				try {
					int allCountInt = Integer.parseInt(orderListItem.getAllCount());
					 
					 if (allCountInt > 0) {
					 activity.lastX = allCountInt;
					 }
					 
				 } catch (Exception e) {
					 activity.lastX = 0;
				 }
				 
			}
			
		

		} catch (Exception e) {
			e.printStackTrace();
		}

		// This returns the whole merged list rather than the page, or the unchanged old list after
		// an exception.
		return activity.items;

	}

}
