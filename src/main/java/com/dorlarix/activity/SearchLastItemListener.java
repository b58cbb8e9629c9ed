/*
 * Takes no action when the last grid item scrolls into view. On this screen, later pages load only
 * through the pull-up gesture.
 */
package com.dorlarix.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class SearchLastItemListener
implements PullToRefreshBase.OnLastItemVisibleListener {
    final SearchActivity activity;
    SearchLastItemListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    public final void onLastItemVisible() {
    }
}
