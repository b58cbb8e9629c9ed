/*
 * Loads one page of 20 items by page index, merges it into the activity's dataList, and refreshes
 * the pull-to-refresh list. The activity's isLoading flag picks the merge: false appends the page
 * to the current list, while true replaces the first 20 rows with the new page and keeps the rest.
 * The total count from the reply goes into lastVisible, which onPostExecute compares with page *
 * 20 to choose the scroll position. A progress dialog covers the whole load.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.MarioActivityListItem;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;
import java.util.List;

final class MarioListTask extends
		AsyncTask<String, Integer, List<MarioActivityListItem.Data>> {
	final MarioActivityListActivity activity;

	@Override
	protected final List<MarioActivityListItem.Data> doInBackground(
			final String[] p) {

		// p[0] must hold the page index; it is sent as the pageindex parameter.
		return loadMarioList(p);
	}

	@Override
	protected final void onPostExecute(List<MarioActivityListItem.Data> result) {

		List<MarioActivityListItem.Data> t = result;
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Log.d("weibo", "marioListItemList.size():" + t.size());
		if (t == null || t.size() == 0) {
			activity.listLayout.setVisibility(View.VISIBLE);
			Log.d("weibo", "marioListItemList.size()1:" + t.size());
		} else {
			// When appending and more pages remain, select the last row of the previous page. For
			// example, page 3 selects row (3-1)*20-1 = 39. A refresh or the last page jumps
			// to the top.
			if (!activity.isLoading
					&& activity.page * 20 < activity.lastVisible) {
				((ListView) activity.refreshListView.getRefreshableView())
						.setSelection((activity.page - 1) * 20 - 1);
			} else {
				((ListView) activity.refreshListView.getRefreshableView())
						.setSelection(0);
			}
			// The adapter is notified only when there is data. On an empty result the empty view
			// is shown instead.
			// Loading replaces dataList, so the adapter is given the current list.
			activity.adapter.items = activity.dataList;
			activity.adapter.notifyDataSetChanged();
		}
		// 加载完后恢复刷新视图状态
		activity.refreshListView.onRefreshComplete();
	}
	
	MarioListTask(MarioActivityListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		// A fresh dialog is stored on the activity for each run, so onPostExecute dismisses the
		// one this run showed.
		activity.progressDialog = new WishProgressDialog(activity, activity.getResources()
				.getString(R.string.waiting));
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCancelable(false);
		if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
			activity.progressDialog.show();
		}
		super.onPreExecute();

		if (activity.dataList != null && activity.dataList.equals("")) {
		}

	}

	private List<MarioActivityListItem.Data> loadMarioList(String... p) {
		StringBuffer stringBuffer = new StringBuffer();

		try {
			String json = HttpUtils
					.get(MainApplication.getInstance(),
							"http://m.shop.example" + "/api2.php?action=get_mario_info"
									+ "&pageindex=" + p[0]
									+ "&pagesize=20");
			Log.i("MarioActivityListActivity", "mario List json data:==="
					+ json);
			Log.i("MarioActivityListActivity", "mario  p[0]:" + p[0]);
			MarioActivityListItem result = new CommonResultParser()
					.parseResult(json, new MarioListItemTypeToken(this).getType());
			if (!activity.isLoading) {
				List<MarioActivityListItem.Data> allMarioItemBeans = result
						.getData();
				// Appending works on a copy of dataList, so the list the adapter still holds is
				// not changed off the UI thread. For example, 40 rows plus a 20-row page give 60.
				ArrayList<MarioActivityListItem.Data> appended = new ArrayList<MarioActivityListItem.Data>(
						activity.dataList);
				for (MarioActivityListItem.Data allMario : allMarioItemBeans) {
					appended.add(allMario);
				}
				activity.dataList = appended;
			} else {
				// Refreshing puts the new page first, then the old rows from index 20 onward. For
				// example, 60 old rows and a 20-row page give 20 + 40 = 60. A null or empty page
				// leaves dataList as a new empty list.
				ArrayList<MarioActivityListItem.Data> itemBeans = result
						.getData();
				ArrayList<MarioActivityListItem.Data> dataBeans = new ArrayList<MarioActivityListItem.Data>();
				if (itemBeans != null && itemBeans.size() > 0) {
					for (int i = 0; i < itemBeans.size(); i++) {
						dataBeans.add(itemBeans.get(i));
					}
					if (activity.dataList != null && activity.dataList.size() > 20) {
						for (int i = 20; i < activity.dataList.size(); i++) {
							dataBeans.add(activity.dataList.get(i));
						}
					}
				}
				activity.dataList = dataBeans;
			}
			// Only a positive count is stored. A non-numeric count resets lastVisible to 0, and
			// zero or negative keeps the old value.
			if (result != null && result.getAllCount() != null
					&& !result.getAllCount().equals("")) {
				try {
					int totalCount = Integer.parseInt(result.getAllCount());
					if (totalCount > 0)
						activity.lastVisible = totalCount;
				} catch (Exception e) {
					activity.lastVisible = 0;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// dataList is assigned only after parsing succeeds, so a failed request returns the
		// unchanged list.
		return activity.dataList;
	}
}
