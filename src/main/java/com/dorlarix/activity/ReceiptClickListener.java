/*
 * Handles a click that asks to confirm receipt of the order in an OrderDetailActivity. It first
 * stores a BaseRecord for that order through RecordOp, then shows a confirm dialog whose positive
 * button uses ReceiptConfirmListener and whose negative button uses DismissReceiptDialogListener.
 */
package com.dorlarix.activity;

import android.app.AlertDialog;
import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class ReceiptClickListener implements View.OnClickListener {
    final OrderDetailActivity orderDetail;
    
    ReceiptClickListener(OrderDetailActivity orderdetailactivity) {
        super();
        orderDetail = orderdetailactivity;
    }

    @Override
    public final void onClick(View v) {
        // 确认收货
        BaseRecord record = new BaseRecord(
                "2008",
                System.currentTimeMillis(), "", "", orderDetail.orderId,
                "", "",
                "V20",
                "V20");
        // The record is written before the dialog opens, so it is stored even if the user cancels.
        RecordOp.insertToDB(orderDetail, record);
        AlertDialog.Builder builder=new AlertDialog.Builder(orderDetail.activity);
        builder.setMessage("  确认收货？");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确认",new ReceiptConfirmListener(this));
        builder.setNegativeButton("取消",new DismissReceiptDialogListener(this));
        builder.create().show();

    
    }

}
