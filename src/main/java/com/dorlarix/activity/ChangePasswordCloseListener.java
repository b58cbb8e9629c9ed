/*
 * Click listener that closes the page by finishing the ChangePasswordActivity passed to its
 * constructor.
 */
package com.dorlarix.activity;

import android.view.View;

/**
 *
 * 关闭页面
 *
 */
final class ChangePasswordCloseListener implements View.OnClickListener {

    final ChangePasswordActivity activity;

    ChangePasswordCloseListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
