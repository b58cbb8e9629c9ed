/*
 * Runs on MainActivity's behalf: it first handles the activity's current intent, then starts an
 * update check that reports to activity.updateListener. Any exception is swallowed. A failure
 * while handling the intent therefore also skips the update check.
 */
package com.dorlarix.activity;

import com.dorlarix.update.UpdateManager;

final class UpdateCheckRunnable implements Runnable {
    final MainActivity activity;

    UpdateCheckRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public final void run() {
        try {
            activity.handleNotificationIntent(activity.getIntent());
            UpdateManager.getInstance(activity).checkUpdate(activity, activity.updateListener);
        } catch (Exception e) {
        }
    }
}
