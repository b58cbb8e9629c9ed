/*
 * Records a "0106" event and then opens OneselfActivity when the attached view is clicked.
 * MainProfileButtonListener performs the same two steps, so a change to the event or the target
 * needs making in both for them to stay matching.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class MainProfileClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainProfileClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public final void onClick(View view) {
        BaseRecord record = new BaseRecord("0106", System.currentTimeMillis(), "", "", "", "", "", "V01", "V0106");
        RecordOp.insertToDB(activity, record);
        activity.startActivity(new Intent(activity, OneselfActivity.class));
    }
}
