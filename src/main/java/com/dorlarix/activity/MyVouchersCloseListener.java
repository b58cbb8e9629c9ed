/*
 * Closes the vouchers screen: any click on the view this listener is attached to finishes the
 * MyVouchersActivity it was built with.
 */
package com.dorlarix.activity;

import android.view.View;

/**
 * 关闭页面按钮事件监听器.
 */
final class MyVouchersCloseListener implements View.OnClickListener {
    final MyVouchersActivity activity;

    MyVouchersCloseListener(MyVouchersActivity myvouchersactivity) {
        activity = myvouchersactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
