/*
 * Shows the server's msg from a failed Login as a short toast. LoginTask posts it to the
 * activity's handler when the error code is not "0".
 */
package com.dorlarix.activity;

import android.widget.Toast;

import com.dorlarix.bean.Login;

final class ShowLoginErrorRunnable implements Runnable {
    private final Login login;
    final LoginTask task;

    ShowLoginErrorRunnable(LoginTask loginTask, Login login) {
        this.task = loginTask;
        this.login = login;
    }

    public final void run() {
        Toast.makeText(this.task.activity, this.login.getMsg(), 0).show();
    }
}
