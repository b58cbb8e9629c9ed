/*
 * Drives the visibility of MainActivity's back-to-top image from scroll events, using
 * activity.isLoading as a show-when-idle flag. onScroll sets the flag from the first visible
 * index. A touch scroll or fling clears the flag and hides the image. When scrolling stops, the
 * image is shown if the flag is set and made invisible otherwise.
 */
package com.dorlarix.activity;

import android.widget.AbsListView;

final class MainScrollListener implements AbsListView.OnScrollListener {
    final MainActivity activity;

    MainScrollListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                if (activity.isLoading) {
                    activity.topImage.setVisibility(0);
                    return;
                } else {
                    // 4 is View.INVISIBLE, so the image keeps its layout space; 0 above is
                    // View.VISIBLE.
                    activity.topImage.setVisibility(4);
                    return;
                }
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                activity.isLoading = false;
                if (activity.topImage.getVisibility() == 0) {
                    activity.topImage.setVisibility(4);
                    return;
                }
        }
    }

    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A count of zero visible items is skipped, because the modulo below would divide by zero.
        if (visibleItemCount != 0) {
            // Example: 50 items with 8 visible gives 50 % 8 = 2, so the flag turns true once the
            // first visible index passes 2. With 48 items the remainder is 0, so any index above 0
            // sets the flag.
            if (firstVisibleItem > totalItemCount % visibleItemCount) {
                activity.isLoading = true;
            } else {
                activity.isLoading = false;
            }
        }
    }
}
