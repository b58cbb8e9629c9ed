/*
 * Closes the detail screen on tap, returning to the activity beneath it.
 */
package com.dorlarix.activity;

import android.view.View;

final class ShowDetailBackListener
implements View.OnClickListener {
    final ShowDetailActivity activity;
    ShowDetailBackListener(ShowDetailActivity showdetailactivity) {
        activity = showdetailactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
