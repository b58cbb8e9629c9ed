/*
 * Jumps the home list back to its first row and makes the clicked view invisible. Clearing
 * isLoading stops MainScrollListener from showing the view again at idle until onScroll sets the
 * flag.
 */
package com.dorlarix.activity;

import android.view.View;

final class MainScrollTopClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainScrollTopClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public final void onClick(View view) {
        activity.listView.getRefreshableView().setSelection(0);
        activity.isLoading = false;
        view.setVisibility(4);
    }
}
