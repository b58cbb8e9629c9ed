/*
 * Receives the list's last-item-visible callback and takes no action, so reaching the end by
 * scrolling loads nothing.
 */
package com.dorlarix.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MarioLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final MarioActivityListActivity activity;

    MarioLastItemListener(MarioActivityListActivity marioActivityListActivity) {
        activity = marioActivityListActivity;
    }

    public final void onLastItemVisible() {
    }
}
