/*
 * Shows the login activity's progress dialog, if one exists and is not already showing. LoginTask
 * posts it from onPreExecute, and DismissLoginProgressRunnable closes the dialog later.
 */
package com.dorlarix.activity;

final class ShowLoginProgressRunnable implements Runnable {
    final LoginTask task;

    ShowLoginProgressRunnable(LoginTask loginTask) {
        this.task = loginTask;
    }

    public final void run() {
        if (this.task.activity.progressDialog != null && !this.task.activity.progressDialog.isShowing()) {
            this.task.activity.progressDialog.show();
        }
    }
}
