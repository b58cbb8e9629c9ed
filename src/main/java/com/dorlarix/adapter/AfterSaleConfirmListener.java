/*
 * Positive-button handler of the after-sale dialog. It starts an AfterSaleTask with the position
 * and holder it was built with, and the task later reaches the adapter through this object's
 * clickListener field.
 */
package com.dorlarix.adapter;

import android.content.DialogInterface;

/**
 * 售后确认监听器
 *
 *
 */
final class AfterSaleConfirmListener implements DialogInterface.OnClickListener {
    private final int position;
    private final OrderItemHolder holder;
    final AfterSaleClickListener clickListener;

    AfterSaleConfirmListener(AfterSaleClickListener clickListener, int position, OrderItemHolder holder) {
        this.clickListener = clickListener;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        //网络请求售后接口
        new AfterSaleTask(this, this.position, this.holder).execute();
    }
}
