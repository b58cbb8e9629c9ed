/*
 * Records a "1201" event and then finishes the activity list screen when clicked.
 * MarioBackClickListener does the same two steps, so both buttons log the same event and leave the
 * same way.
 */
package com.dorlarix.activity;

import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class MarioCloseClickListener implements View.OnClickListener {
    final MarioActivityListActivity activity;

    MarioCloseClickListener(MarioActivityListActivity marioActivityListActivity) {
        activity = marioActivityListActivity;
    }

    public final void onClick(View view) {
        BaseRecord record = new BaseRecord("1201", System.currentTimeMillis(), "", "", "", "", "", "V12", "V0106");
        RecordOp.insertToDB(activity, record);
        activity.finish();
    }
}
