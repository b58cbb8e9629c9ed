/*
 * Loads one page of products for a category and merges it into the activity's productList.
 * loadProducts reads cate_id from the intent, posts it to the goods-list URL for the requested
 * page and parses a Choiceness. It then either appends the page (isLoading false) or rebuilds the
 * list from the new first page plus old entries beyond index 20 (isLoading true). onPostExecute
 * closes the dialog, scrolls the grid, points the adapter at productList and ends the pull state.
 * ThreeProductRefreshListener sets isLoading and pageNo before each execute.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.Choiceness;
import com.dorlarix.widgets.WishProgressDialog;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;

import java.util.ArrayList;
import java.util.List;

final class ThreeProductLoadTask extends AsyncTask {

	final ThreeProductListActivity activity;

	ThreeProductLoadTask(ThreeProductListActivity threeproductlistactivity) {
		activity = threeproductlistactivity;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		// The first argument is the page number as a string: "1" for a refresh, or the incremented
		// pageNo for a pull-up.
		return loadProducts((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object obj) {
		List list = (List) obj;
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		super.onPostExecute(list);
		if (list != null && list.size() != 0) {
			// A refresh, or a load at or past the last page, scrolls to the top; otherwise the
			// last item of the previous page is selected. Example: pageNo 3 and count 100 give 60
			// < 100, so the selection is (3-1)*20-1 = 39.
			if (activity.isLoading || activity.pageNo * 20 >= activity.count) {
				((GridView) activity.refreshGrid.getRefreshableView()).setSelection(0);
			} else {
				((GridView) activity.refreshGrid.getRefreshableView()).setSelection((activity.pageNo - 1) * 20 - 1);
			}
			// Loading replaces productList, so the adapter is given the current list.
			activity.productAdapter.items = activity.productList;
			activity.productAdapter.notifyDataSetChanged();
		} else {
			// A null or empty result makes contentLayout visible and leaves the adapter untouched.
			activity.contentLayout.setVisibility(View.VISIBLE);
		}
		// The pull indicator is reset after every load, successful or not.
		activity.refreshGrid.onRefreshComplete();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// productList.equals("") is false for any list, so the dialog shows whenever productList
		// is non-null.
		if (activity.productList != null && !activity.productList.equals("")) {
			if (activity.progressDialog == null) {
				activity.progressDialog = new WishProgressDialog(activity.context, activity.context.getResources().getString(
						R.string.load_ing));
				activity.progressDialog.setIndeterminate(false);
				activity.progressDialog.setCancelable(false);
			}
			if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
				activity.progressDialog.show();
			}
		}
	}

	private List<Choiceness.Data> loadProducts(String pages[]) {
		StringBuffer stringbuffer = new StringBuffer();
		// cate_id is read again on every load, and productType keeps it for the back and close
		// listeners' records.
		activity.intent = activity.getIntent();
		activity.productType = activity.intent.getStringExtra("cate_id");
		// The body is only &cate_id=<value>, for example &cate_id=12; the page number travels in
		// the URL built by goodsListUrl.
		StringBuffer stringbuffer1 = stringbuffer.append((new StringBuilder("&cate_id=")).append(activity.productType).toString());
		Log.i("ThreeProductListActivity", (new StringBuilder("555:")).append(activity.productType).toString());
		try {
			String s = HttpUtils.request(MainApplication.getInstance(), ApiUrls.goodsListUrl(pages[0]), stringbuffer1.toString());
			Log.i("weibo", (new StringBuilder(String.valueOf(ApiUrls.goodsListUrl(pages[0])))).append(":").append(s).toString());
			Choiceness choiceness = (Choiceness) (new CommonResultParser()).parseResult(s, (new ThreeProductTypeToken(this)).getType());
			// A pull-up copies the current list and appends the new page, so the list object the
			// adapter already holds is not changed.
			if (!activity.isLoading) {
				ArrayList<Choiceness.Data> merged = new ArrayList<Choiceness.Data>(activity.productList);
				merged.addAll(choiceness.getData());
				activity.productList = merged;
			} else {
				// A refresh puts the fresh page first and keeps old items from index 20 onward: 45
				// old items give 20 new ones plus old items 20..44. If the page is empty or null,
				// the list becomes empty.
				ArrayList<Choiceness.Data> arraylist = choiceness.getData();
				ArrayList<Choiceness.Data> arraylist1 = new ArrayList<Choiceness.Data>();
				if (arraylist != null && arraylist.size() > 0) {
					for (int i = 0; i < arraylist.size(); i++)
						arraylist1.add(arraylist.get(i));

					if (activity.productList != null && activity.productList.size() > 20) {
						for (int j = 20; j < activity.productList.size(); j++)
							arraylist1.add((Choiceness.Data) activity.productList.get(j));

					}
				}
				activity.productList = arraylist1;
			}
			// count changes only for a positive allCount; a non-numeric value sets it to 0, and
			// zero, a negative, an empty or a null allCount leave it unchanged.
			if (choiceness != null && choiceness.getAllCount() != null && !choiceness.getAllCount().equals(""))
				try {
					int k = Integer.parseInt(choiceness.getAllCount());
					if (k > 0)
						activity.count = k;
				} catch (Exception exception1) {
					activity.count = 0;
				}
			Log.i("weibo", (new StringBuilder("allCount:")).append(activity.count).toString());
		} catch (Exception exception) {
			exception.printStackTrace();
			// A failed pull-up undoes the pageNo increment that the refresh listener made before
			// executing.
			if (!activity.isLoading)
				activity.pageNo--;
		}
		// On any failure, the list is returned as it stood, and a next page that failed is asked
		// for again on the next pull-up.
		return activity.productList;
	}
}
