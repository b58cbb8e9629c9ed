/*
 * Forwards update information to MainActivity's handler as message 104, with the UpdateInfo as
 * obj. Null results and UPDATE_TYPE_NOINFO are dropped. MainUpdateHandler then shows the dialog on
 * the handler's thread, whichever thread this callback ran on.
 */
package com.dorlarix.activity;

import com.dorlarix.update.UpdateInfo;
import com.dorlarix.update.UpdateInfoCallback;

final class MainUpdateCallback implements UpdateInfoCallback {
    final MainActivity activity;

    MainUpdateCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onUpdateInfo(UpdateInfo updateInfo) {
        if (updateInfo != null && updateInfo.getUpdateType() != UpdateInfo.UPDATE_TYPE_NOINFO) {
            activity.handler.sendMessage(activity.handler.obtainMessage(104, updateInfo));
        }
    }
}
