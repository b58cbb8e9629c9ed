/*
 * Closes the detail screen on tap, exactly as the back listener does.
 */
package com.dorlarix.activity;

import android.view.View;

final class ShowDetailCloseListener
implements View.OnClickListener {
    final ShowDetailActivity activity;
    ShowDetailCloseListener(ShowDetailActivity showdetailactivity) {
        activity = showdetailactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
