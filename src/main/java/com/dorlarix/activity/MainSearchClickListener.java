/*
 * Search entry on MainActivity. Every tap stores a click record with code 0101 through RecordOp
 * and then opens SearchActivity.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

/**
 * Records the tap and opens the search screen.
 */
final class MainSearchClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainSearchClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public final void onClick(View view) {
        // Only the code and the two V values are set. The time is the tap time and all other
        // fields are empty strings.
        BaseRecord record = new BaseRecord("0101", System.currentTimeMillis(), "", "", "", "", "", "V01", "V02");
        RecordOp.insertToDB(activity, record);
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }
}
