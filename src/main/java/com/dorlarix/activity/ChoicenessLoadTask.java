/*
 * Loads one page of the home product grid in the background, merges it into the fragment's
 * choicenessList and then shows the merged list in the grid. The fragment's hasMoreData flag picks
 * the merge: when false, the page is appended to the cached list; when true, it replaces the first
 * 20 cached items. The parsed allCount becomes fragment.itemCount, which onPostExecute combines
 * with currentPage to choose where the grid scrolls. The paging arithmetic assumes 20 items per
 * page.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import com.dorlarix.adapter.ChoicenessAdapter;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.Choiceness;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

final class ChoicenessLoadTask extends AsyncTask<Integer, Integer, List<Choiceness.Data>> {
	ChoicenessLoadTask(ChoicenessFragment fragment) {
		this.fragment = fragment;
	}
	
	final ChoicenessFragment fragment;

	@Override
	protected final List<Choiceness.Data> doInBackground(final Integer... params) {
		return loadChoiceness(params);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

		if (fragment.choicenessList == null) {

		} else if (fragment.choicenessList.equals("")) {

		}
	}

	@Override
	protected final void onPostExecute(List<Choiceness.Data> result) {
		// The fragment may have detached while loading; without an activity neither the resources
		// nor the toast are usable, and the refresh view is left untouched.
		if (fragment.getActivity() == null) {
			return;
		}
		// A null result keeps the previous list, so a failed parse does not erase the cached data.
		if (result != null) {
			fragment.choicenessList = result;
		}
		if (result == null || result.size() == 0) {
			ToastUtil
					.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.connect_server_error).toString());
		} else {
			fragment.choicenessAdapter = new ChoicenessAdapter(fragment.getActivity(), result, "010304", "V01");
			fragment.gridView.setAdapter(fragment.choicenessAdapter);
			fragment.choicenessAdapter.notifyDataSetChanged();

			// Example: after appending page 3 with itemCount 100, 3*20 < 100, so the grid selects
			// index 39, the last item of page 2, which keeps the user near where they were. A
			// refresh, or the last page, jumps to the top.
			if (!fragment.hasMoreData && fragment.currentPage * 20 < fragment.itemCount) {
				((GridView) fragment.pullGridView.getRefreshableView()).setSelection((fragment.currentPage - 1) * 20 - 1);
			} else {
				((GridView) fragment.pullGridView.getRefreshableView()).setSelection(0);
			}

		}

		// When the fragment is attached, this always runs, including after a failure, so the pull
		// header is reset and hidden whatever the outcome.
		fragment.pullGridView.onRefreshComplete();
		fragment.pullGridView.mHeaderLayout.reset();
		fragment.pullGridView.mHeaderLayout.mHeaderImage.setVisibility(View.INVISIBLE);
		fragment.pullGridView.mHeaderLayout.hideAllViews();
	}

	private List<Choiceness.Data> loadChoiceness(Integer... pages) {

		Choiceness aCommon = null;
		// This starts as the cached list, so any exception below returns the old data instead of
		// null.
		List<Choiceness.Data> loaded = fragment.choicenessList;
		try {
			Log.i("weibo", "url:" + ApiUrls.indexGoodsUrl(pages[0].intValue()));
			String jsonData = HttpUtils.get(MainApplication.getInstance(), ApiUrls.indexGoodsUrl(pages[0].intValue()));
			Log.i("weibo", "-json data" + ApiUrls.indexGoodsUrl(pages[0].intValue()));

			Log.i("weibo", "-json data" + jsonData + "size:" + fragment.choicenessList.size());
			Log.i("devlog", "jsonData:" + jsonData);

			// ChoicenessTypeToken captures the generic type Choiceness so the parser knows what to
			// build.
			Type type = new ChoicenessTypeToken(this).getType();

			CommonResultParser parser = new CommonResultParser();
			aCommon = (Choiceness) parser.parseResult(jsonData, type);

			// Only a null parse yields null, and onPostExecute shows that as a server connection
			// error.
			if (aCommon == null) {
				return null;
			}

			if (!fragment.hasMoreData) {

				// A fresh list is built, so the list the fragment currently holds is not changed
				// on the background thread.
				ArrayList<Choiceness.Data> list = new ArrayList<Choiceness.Data>(fragment.choicenessList);
				for (Choiceness.Data data : aCommon.getData()) {
					list.add(data);
				}
				loaded = list;
			} else {
				// On refresh the new first page replaces the first 20 cached items
				ArrayList<Choiceness.Data> arr = aCommon.getData();

				ArrayList<Choiceness.Data> list = new ArrayList<Choiceness.Data>();

				// Example: 20 new items and 45 cached items give the new 20 followed by cached
				// items 20 to 44, 45 items in all. An empty or missing page yields an empty list.
				if (arr != null && arr.size() > 0) {
					for (int i = 0; i < arr.size(); i++) {
						list.add(arr.get(i));
					}

					if (fragment.choicenessList != null && fragment.choicenessList.size() > 20) {

						for (int i = 20; i < fragment.choicenessList.size(); i++) {
							list.add(fragment.choicenessList.get(i));
						}
					}
				}

				loaded = list;
			}

			// A positive count replaces itemCount, and zero or a negative count keeps the old
			// value. A count that cannot be parsed resets itemCount to 0.
			if (aCommon != null && aCommon.getAllCount() != null && !aCommon.getAllCount().equals("")) {
				try {
					int allCountInt = Integer.parseInt(aCommon.getAllCount());

					if (allCountInt > 0) {
						fragment.itemCount = allCountInt;
					}

				} catch (Exception e) {
					fragment.itemCount = 0;
				}

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return loaded;
	}
	
}
