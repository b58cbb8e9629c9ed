/*
 * Reacts only to message 104 from MainUpdateCallback. It shows UpdateManager's update dialog with
 * the UpdateInfo from message.obj, false and the "automatic" tag; every other message code is
 * ignored.
 */
package com.dorlarix.activity;

import android.os.Handler;
import android.os.Message;

import com.dorlarix.update.UpdateInfo;
import com.dorlarix.update.UpdateManager;

final class MainUpdateHandler extends Handler {
    final MainActivity activity;

    MainUpdateHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 104:
                // The cast relies on code 104 always carrying an UpdateInfo, which
                // MainUpdateCallback supplies.
                UpdateManager.getInstance(activity).showUpdateDialog((UpdateInfo) message.obj, false, activity, "automatic");
                return;
            default:
                return;
        }
    }
}
