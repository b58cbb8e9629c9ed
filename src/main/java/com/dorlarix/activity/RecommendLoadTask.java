/*
 * Builds the home page's recommendation area from one areas request. In the background the
 * response is parsed and its data list is stored in fragment.recommendItems. On the UI thread each
 * entry is routed by its type: the slide entry feeds the auto-scrolling banner pager and its dot
 * indicators, activity entries are rebuilt into the container through
 * ChoicenessFragment.addRecommendViews, and the category entry fills the grid wired to
 * CategoryItemClickListener. Every path ends by completing the pull-to-refresh scroll view and
 * hiding its footer.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.dorlarix.adapter.ChoiceRecommendAdapter;
import com.dorlarix.adapter.RecommendPagerAdapter;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.ChoiceRecommendItem;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.ListUtil;

import java.lang.reflect.Type;
import java.util.List;

final class RecommendLoadTask extends AsyncTask<Object, Integer, List<ChoiceRecommendItem.Data>> {

	public RecommendLoadTask(ChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	final ChoicenessFragment fragment;

	@Override
	protected final List<ChoiceRecommendItem.Data> doInBackground(final Object... params) {
		return loadRecommend();
	}

	@Override
	protected final void onPostExecute(final List<ChoiceRecommendItem.Data> result) {
		super.onPostExecute(result);

		// 取消加载进度
		if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
			fragment.progressDialog.dismiss();
		}

		// With nothing to show, only the footer is reset; the existing banner, grid and activity
		// views stay as they were.
		if (result == null || result.size() == 0) {

			fragment.pullScrollView.onRefreshComplete();
			fragment.pullScrollView.mFooterLayout.reset();
			fragment.pullScrollView.mFooterLayout.mHeaderImage.setVisibility(View.INVISIBLE);
			fragment.pullScrollView.mFooterLayout.hideAllViews();
		} else {
			// Activity entries are collected afresh on every load. selectedItem and currentItem
			// are overwritten only when the response has a slide or category entry, so a missing
			// type keeps its previous value.
			fragment.cachedItems.clear();

			for (int i = 0; i < result.size(); i++) {
				// If several entries share a type, the last slide or category entry wins.
				if (result.get(i) != null && result.get(i).getType().equals("slide")) {
					fragment.selectedItem = result.get(i);
				} else if (result.get(i) != null && result.get(i).getType().equals("activity")) {
					fragment.cachedItems.add(result.get(i));
				} else if (result.get(i) != null && result.get(i).getType().equals("category")) {
					fragment.currentItem = result.get(i);

					// Pad an odd category list with a "more products" cell
					if (fragment.currentItem != null && fragment.currentItem.getData() != null
							&& fragment.currentItem.getData().size() % 2 != 0) {
						ChoiceRecommendItem.Data.ChildData childData = new ChoiceRecommendItem.Data.ChildData();

						// This falls back to the application context so the strings still resolve
						// after the fragment detaches.
						Context padContext = fragment.getActivity() != null ? fragment.getActivity()
								: MainApplication.getInstance().getApplicationContext();
						childData.setTitle(padContext.getResources()
								.getString(R.string.more_product));
						childData.setSubtitle(padContext.getResources()
								.getString(R.string.more_choice_to_find));

						// The padding is added to the parsed element, which
						// fragment.recommendItems also refers to. For example, 5 categories become
						// 6, and the last is the cell that CategoryItemClickListener recognises by
						// its title.
						fragment.currentItem.getData().add(childData);
					}

				}
			}

			if (result != null && result.size() != 0) {

				if (fragment.selectedItem != null) {

					// Old dots are cleared from both the list and the layout so repeated loads
					// don't stack indicators. BannerPageChangeListener relies on pagerViews
					// indexing the same pages as the pager.
					if (fragment.pagerViews != null) {
						fragment.pagerViews.clear();
					}

					if (fragment.indicatorLayout != null) {
						fragment.indicatorLayout.removeAllViews();
					}

					if (fragment.selectedItem.getData() != null) {

						for (int i = 0; i < fragment.selectedItem.getData().size(); i++) {
							Log.i("ChoicenessFragment", "mChoiceRecommendListData.size() :" + result.size());

							// Without an activity no dots are created, so pagerViews can be
							// shorter than the banner data.
							if (fragment.getActivity() != null) {
								View v = new View(fragment.getActivity());

								// Each dot is 14 by 14 pixels with 3 pixels on either side. The
								// first dot starts highlighted to match page 0.
								LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(14,
										14);
								vlp.setMargins(3, 0, 3, 0);
								v.setLayoutParams(vlp);

								if (i == 0) {
									v.setBackgroundResource(R.drawable.dot_h);
								} else {
									v.setBackgroundResource(R.drawable.dot);
								}

								fragment.indicatorLayout.addView(v);
								fragment.pagerViews.add(v);

							}
						}

						fragment.pagerAdapter = new RecommendPagerAdapter(fragment.getActivity(),
								fragment.selectedItem.getData());

						fragment.pager.setAdapter(fragment.pagerAdapter);

						ListUtil.size(fragment.selectedItem.getData());
						// The pager returns to page 0 to match the highlighted first dot before
						// auto-scroll starts with an interval of 3000L.
						fragment.pager.setCurrentItem(0);
						fragment.pager.setInterval(3000L);
						fragment.pager.startAutoScroll();
						fragment.pagerAdapter.notifyDataSetChanged();

					}

				}

				if (fragment.cachedItems != null) {
					// The container is emptied first, so each load replaces the activity views
					// instead of adding to them.
					fragment.container.removeAllViews();
					ChoicenessFragment.addRecommendViews(fragment, fragment.cachedItems);
				}

				if (fragment.currentItem != null) {
					Context context = fragment.getActivity();

					// The application context lets the grid adapter still be built after the
					// fragment has detached.
					if (context == null) {
						context = MainApplication.getInstance().getApplicationContext();
					}

					fragment.titleText.setText(fragment.currentItem.getTilte());
					fragment.subtitleText.setText(fragment.currentItem.getSubtitle());
					fragment.gridAdapter = new ChoiceRecommendAdapter(context, fragment.currentItem.getData());

					fragment.myGridView.setAdapter(fragment.gridAdapter);
					// The listener reads fragment.currentItem when the tap happens, so it follows
					// later loads.
					fragment.myGridView.setOnItemClickListener(new CategoryItemClickListener(this));
					fragment.gridAdapter.notifyDataSetChanged();
				}

				fragment.pullScrollView.onRefreshComplete();
				fragment.pullScrollView.mFooterLayout.reset();
				fragment.pullScrollView.mFooterLayout.mHeaderImage.setVisibility(View.INVISIBLE);
				fragment.pullScrollView.mFooterLayout.hideAllViews();
			} else {

				fragment.pullScrollView.onRefreshComplete();
				fragment.pullScrollView.mFooterLayout.reset();
				fragment.pullScrollView.mFooterLayout.mHeaderImage.setVisibility(View.INVISIBLE);
				fragment.pullScrollView.mFooterLayout.hideAllViews();
			}

		}

	}

	private List<ChoiceRecommendItem.Data> loadRecommend() {
		try {
			String urlStr = "http://m.store.example" + "/api2.php?action=areas&device_type=android";
			String jsonData = HttpUtils.get(MainApplication.getInstance(), urlStr);
			Type type = new RecommendTypeToken(this).getType();

			CommonResultParser parser = new CommonResultParser();
			ChoiceRecommendItem recommendItem = (ChoiceRecommendItem) parser.parseResult(jsonData, type);

			// If parsing fails or throws, recommendItems keeps its previous value and that older
			// list is returned, so a failed refresh redraws the old data.
			if (recommendItem != null) {

				// A null tips_url leaves the stored session key unchanged.
				if (recommendItem.getTips_url() != null) {
					MainApplication.getInstance().setSessionKey(recommendItem.getTips_url());
				}
				fragment.recommendItems = recommendItem.getData();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return fragment.recommendItems;
	}
}
