/*
 * Handles a click that asks for after-sale service on the order shown in an OrderDetailActivity.
 * It first stores a BaseRecord for that order through RecordOp, then shows a confirm dialog whose
 * positive button starts AfterSaleConfirmListener and whose negative button uses
 * DismissAfterSaleDialogListener.
 */
package com.dorlarix.activity;

import android.app.AlertDialog;
import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class AfterSaleClickListener implements View.OnClickListener {
    final OrderDetailActivity orderDetail;
    
    AfterSaleClickListener(OrderDetailActivity orderdetailactivity) {
        super();
        orderDetail = orderdetailactivity;
    }

    @Override
    public final void onClick(View v) {
        
        // 申请售后
        BaseRecord record = new BaseRecord(
                "2009",
                System.currentTimeMillis(), "", "", orderDetail.orderId,
                "", "",
                "V20",
                "V20");
        // The record is written before the dialog appears, so it is stored even when the user then
        // presses cancel.
        RecordOp.insertToDB(orderDetail, record);
        AlertDialog.Builder builder=new AlertDialog.Builder(orderDetail.activity);
        builder.setMessage("  确认申请售后？");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确认",new AfterSaleConfirmListener(this));
        builder.setNegativeButton("取消",new DismissAfterSaleDialogListener(this));
        builder.create().show();


    }
}
