/*
 * Closes SubmitBidActivity on click after storing one record through RecordOp. The record's id
 * fields and tags depend on whether ninjaId, marioId or neither is set.
 */
package com.dorlarix.activity;

import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

/**
 * Click listener that finishes the activity with RecordOp.
 */
final class FinishClickListener implements View.OnClickListener {

    final SubmitBidActivity activity;

    FinishClickListener(SubmitBidActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only the first non-null id goes into the record: ninjaId, then marioId, else neither.
        if (activity.ninjaId != null) {
            BaseRecord br = new BaseRecord("0601",
                    System.currentTimeMillis(), "", activity.goodsId, "", "",
                    activity.ninjaId, "V11", "V11");
            RecordOp.insertToDB(activity, br);
        } else if (activity.marioId != null) {
            BaseRecord br = new BaseRecord("0601",
                    System.currentTimeMillis(), "", activity.goodsId, "",
                    activity.marioId, "", "V12", "V12");
            RecordOp.insertToDB(activity, br);
        } else {
            BaseRecord br = new BaseRecord("0601",
                    System.currentTimeMillis(), "", activity.goodsId, "", "",
                    "", "V05", "V05");
            RecordOp.insertToDB(activity, br);
        }
        // finish is called after the record call, so the activity is still a live context when
        // RecordOp receives it.
        activity.finish();
    }
}
