/*
 * Reruns a search from the history list. The tapped entry's text fills the input, and the search
 * button is then clicked in code, so the search follows the same path as a manual tap. The item is
 * read from the history adapter at the tapped position.
 */
package com.dorlarix.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dorlarix.bean.SearchAutoData;

final class SearchItemClickListener
implements AdapterView.OnItemClickListener {
    final SearchActivity activity;
    SearchItemClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        SearchAutoData searchautodata = (SearchAutoData)activity.historyAdapter.getItem(i);
        activity.searchInput.setText(searchautodata.getContent());
        activity.searchButton.performClick();
    }
}
