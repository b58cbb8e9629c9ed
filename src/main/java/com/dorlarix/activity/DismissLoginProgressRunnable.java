/*
 * Hides the login progress dialog when LoginTask's onPostExecute posts this runnable. The null and
 * isShowing checks let it run harmlessly when no dialog was created or the dialog is already
 * closed.
 */
package com.dorlarix.activity;

final class DismissLoginProgressRunnable implements Runnable {
    final LoginTask task;

    DismissLoginProgressRunnable(LoginTask loginTask) {
        this.task = loginTask;
    }

    public final void run() {
        if (this.task.activity.progressDialog != null && this.task.activity.progressDialog.isShowing()) {
            this.task.activity.progressDialog.dismiss();
        }
    }
}
