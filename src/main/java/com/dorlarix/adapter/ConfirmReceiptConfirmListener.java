/*
 * Positive-button handler of the confirm-receipt dialog. It starts a ConfirmReceiptTask with its
 * position and holder, and the task reaches the adapter through this object's clickListener field.
 */
package com.dorlarix.adapter;

import android.content.DialogInterface;

/**
 * 确认收货监听器
 *
 *
 */
final class ConfirmReceiptConfirmListener implements DialogInterface.OnClickListener {
    private final int position;
    private final OrderItemHolder holder;
    final ConfirmReceiptClickListener clickListener;

    ConfirmReceiptConfirmListener(ConfirmReceiptClickListener clickListener, int position, OrderItemHolder holder) {
        this.clickListener = clickListener;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(DialogInterface dialog, int which) {
        new ConfirmReceiptTask(this, this.position, this.holder).execute();
    }

}
