/*
 * Shows the pull_favorite_failure string as a toast when LoginTask got no Login result. Posting it
 * to the handler runs it after the dialog dismissal that was queued just before.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import com.dorlarix.support.ToastUtil;

final class ShowLoginFailureRunnable implements Runnable {
    final LoginTask task;

    ShowLoginFailureRunnable(LoginTask loginTask) {
        this.task = loginTask;
    }

    public final void run() {
        ToastUtil.showToast(this.task.activity, this.task.activity.getResources().getString(R.string.pull_favorite_failure).toString());
    }
}
