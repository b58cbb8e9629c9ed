/*
 * Reruns a search for one saved keyword when its view is tapped. The keyword fills the input, the
 * hint panel hides, earlier results are cleared, and the activity starts a fresh search. The
 * keyword is fixed for each listener at construction.
 */
package com.dorlarix.activity;

import android.view.View;

final class HistoryItemClickListener
implements View.OnClickListener {
    private final String keyword;
    final SearchActivity activity;
    HistoryItemClickListener(SearchActivity searchactivity, String s) {
        activity = searchactivity;
        keyword = s;
    }

    @Override
    public final void onClick(View view) {
        activity.searchInput.setText(keyword);
        activity.hintLayout.setVisibility(View.GONE);
        if (activity.results != null)
            activity.results.clear();
        SearchActivity.startSearch(activity);
    }
}
