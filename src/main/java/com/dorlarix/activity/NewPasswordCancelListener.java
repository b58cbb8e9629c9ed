/*
 * Cancel button handler for the new-password screen: it finishes NewPasswordActivity right away,
 * and no FindPwdTask runs, so the password change is abandoned.
 */
package com.dorlarix.activity;

import android.view.View;

/**
 * 取消按钮的事件监听器.
 */
final class NewPasswordCancelListener implements View.OnClickListener {

    final NewPasswordActivity activity;

    NewPasswordCancelListener(NewPasswordActivity newpasswordactivity) {
        activity = newpasswordactivity;
    }

    /**
     * 取消按钮触发的事件.
     */
    @Override
    public final void onClick(View view) {
    	activity.finish();
    }
}
