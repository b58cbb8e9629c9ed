/*
 * Positive-button handler of the logout prompt. It closes the dialog first and then starts
 * OneselfActivityLogoutTask, which reaches OneselfActivity through this listener's activity field.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;

/**
 * 退出提示框的确定按钮响应事件.
 *
 */
final class OneselfActivityLogoutConfirmListener implements DialogInterface.OnClickListener {
    final OneselfActivity activity;

    OneselfActivityLogoutConfirmListener(OneselfActivity oneselfactivity) {
        activity = oneselfactivity;
    }

    /**
     * 实现DialogInterface.OnClickListener接口,执行退出动作.
     */
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        (new OneselfActivityLogoutTask(this)).execute(new String[] {
            ""
        });
    }
}
