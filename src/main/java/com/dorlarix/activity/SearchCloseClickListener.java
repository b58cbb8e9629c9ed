/*
 * Writes the same fixed usage record as the back control, then closes the search screen.
 */
package com.dorlarix.activity;

import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class SearchCloseClickListener
implements View.OnClickListener {
    final SearchActivity activity;
    SearchCloseClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    public final void onClick(View view) {
        // Only the timestamp differs between records written here, and the record is stored before
        // finish() so every close is counted.
        BaseRecord baserecord = new BaseRecord("0201", System.currentTimeMillis(), "", "", "", "", "", "V02", "V01");
        RecordOp.insertToDB(activity, baserecord);
        activity.finish();
    }
}
