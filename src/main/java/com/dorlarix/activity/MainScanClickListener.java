/*
 * Records a "0102" event and then opens MipcaActivityCapture with startActivityForResult under
 * request code 1. The outcome of the capture screen therefore returns to MainActivity's
 * onActivityResult with that code.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class MainScanClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainScanClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public final void onClick(View view) {
        BaseRecord record = new BaseRecord("0102", System.currentTimeMillis(), "", "", "", "", "", "V01", "V28");
        RecordOp.insertToDB(activity, record);
        Intent intent = new Intent();
        intent.setClass(activity, MipcaActivityCapture.class);
        intent.setFlags(67108864);
        activity.startActivityForResult(intent, 1);
    }
}
