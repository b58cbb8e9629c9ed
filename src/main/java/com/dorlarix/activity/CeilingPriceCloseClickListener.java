/*
 * Closes the ceiling-price screen when its close control is tapped. It then writes a usage record
 * with fixed codes to the local database through RecordOp.
 */
package com.dorlarix.activity;

import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class CeilingPriceCloseClickListener implements View.OnClickListener {
    final CeilingPriceActivity activity;

    CeilingPriceCloseClickListener(CeilingPriceActivity bill_genericactivity) {
        activity = bill_genericactivity;
    }

    public final void onClick(View view) {
        activity.finish();
        BaseRecord record = new BaseRecord("3301",
        System.currentTimeMillis(), "", "", "", "", "", "V31", "V17");
        RecordOp.insertToDB(activity, record);
    }
}
