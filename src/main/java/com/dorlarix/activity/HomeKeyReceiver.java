/*
 * Writes a "0000" event record when the system closes its dialogs because the home key was pressed
 * while the app is judged to be in the background. The MainActivity given to the constructor
 * supplies the context for the database insert.
 */
package com.dorlarix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class HomeKeyReceiver extends BroadcastReceiver {
    final MainActivity activity;
    /**
     * These are the extra name and the two reason values that onReceive compares. They are
     * instance fields, so each receiver holds its own copy.
     */
    String homeKeyValue = "homekey";
    String reasonKey = "reason";
    String recentAppsKey = "recentapps";

    HomeKeyReceiver(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public final void onReceive(Context context, Intent intent) {
        // equals is called on getAction, so the broadcast must carry an action; any other action
        // is ignored.
        if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
            String stringExtra = intent.getStringExtra(this.reasonKey);
            // The "reason" extra may be absent, and TextUtils.equals accepts null. The record is
            // written only for "homekey" and only when isAppInBackground returns true.
            if (TextUtils.equals(stringExtra, this.homeKeyValue) && MainActivity.isAppInBackground(context)) {
                // Only the event code and the current time are filled in; every other field is an
                // empty string.
                BaseRecord record = new BaseRecord("0000", System.currentTimeMillis(), "", "", "", "", "", "", "");
                RecordOp.insertToDB(activity, record);
            } else if (TextUtils.equals(stringExtra, this.recentAppsKey)) {
            }
        }
    }
}
