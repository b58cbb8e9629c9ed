/*
 * Closes the web view screen when the attached view is clicked, by calling finish on the activity
 * passed to the constructor. Nothing is saved or recorded first.
 */
package com.dorlarix.activity;

import android.view.View;

final class ActivityWebviewCloseListener implements View.OnClickListener {
    final ActivityWebviewActivity activity;

    ActivityWebviewCloseListener(ActivityWebviewActivity activityWebviewActivity) {
        activity = activityWebviewActivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
