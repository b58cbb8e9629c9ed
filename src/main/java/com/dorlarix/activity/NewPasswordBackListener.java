/*
 * Back button handler for the new-password screen: a click finishes NewPasswordActivity without
 * sending anything, so nothing typed there is submitted.
 */
package com.dorlarix.activity;

import android.view.View;

/**
 * 返回页面的按钮事件监听器.
 */
final class NewPasswordBackListener implements View.OnClickListener {

    final NewPasswordActivity activity;

    NewPasswordBackListener(NewPasswordActivity newpasswordactivity) {
        activity = newpasswordactivity;
    }

    /**
     * 关闭页面的事件触发.
     */
    @Override
    public final void onClick(View view) {
    	activity.finish();
    }
}
