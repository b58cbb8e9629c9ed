/*
 * Positive-button handler of the cancel-order dialog. It starts a CancelOrderTask with the
 * position and holder it was built with, and the task later reaches the adapter through this
 * object's clickListener field.
 */
package com.dorlarix.adapter;

import android.content.DialogInterface;

/**
 * 取消订单确认监听器
 *
 *
 */
final class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    private final int position;
    private final OrderItemHolder holder;
    final CancelOrderClickListener clickListener;

    CancelOrderConfirmListener(CancelOrderClickListener clickListener, int position, OrderItemHolder holder) {
        this.clickListener = clickListener;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(DialogInterface dialog, int which) {
        //网络请求，取消订单接口

        new CancelOrderTask(this, this.position, this.holder).execute();
    }
}
