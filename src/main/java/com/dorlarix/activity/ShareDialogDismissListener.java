/*
 * Closes the share popup from its dismiss control. It first writes the activity's pending usage
 * record to the database when one is set.
 */
package com.dorlarix.activity;

import android.view.View;

import com.dorlarix.record.business.RecordOp;

final class ShareDialogDismissListener implements View.OnClickListener {
    final BaseActivity activity;

    ShareDialogDismissListener(BaseActivity baseactivity) {
        activity = baseactivity;
    }

    public final void onClick(View view) {
        if(activity.record != null)
            RecordOp.insertToDB(activity, activity.record);
        activity.sharePopup.dismiss();
    }
}
