/*
 * Keeps the search screen's controls in step with the input text on every change. It first filters
 * the history adapter by the new text and sets the history panel from the saved-history
 * preference. Empty input then hides the clear button, the results and the empty layout, labels
 * the button with the cancel text and clears searchMode. Any text shows the clear button, labels
 * the button for search and sets searchMode. The history and hint panels end up visible in both
 * branches.
 */
package com.dorlarix.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorlarix.support.PreferenceStore;

final class SearchTextWatcher
implements TextWatcher {
    final SearchActivity activity;
    SearchTextWatcher(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        activity.historyAdapter.filterData(charsequence);
        String s = activity.searchInput.getText().toString();
        if (PreferenceStore.getSearchHistory(activity).equals(""))
            activity.historyLayout.setVisibility(View.GONE);
        else
            activity.historyLayout.setVisibility(View.VISIBLE);
        if (s.length() == 0) {
            activity.clearButton.setVisibility(View.GONE);
            activity.resultLayout.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.GONE);
            activity.historyLayout.setVisibility(View.VISIBLE);
            activity.searchButton.setText("取消");
            activity.hintLayout.setVisibility(View.VISIBLE);
            // searchMode is false exactly when the input is empty.
            activity.searchMode = false;
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.historyLayout.setVisibility(View.VISIBLE);
            activity.searchButton.setText("搜索");
            activity.hintLayout.setVisibility(View.VISIBLE);
            activity.searchMode = true;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
