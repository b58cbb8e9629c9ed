/*
 * Pay button handler for the order detail screen. It writes a usage record with the order id and
 * asks for confirmation. Confirm hands over to OrderDetailPayConfirmListener, which chooses the
 * payment path by payOrderInfo. Cancel goes to OrderDetailPayCancelListener, which only closes the
 * dialog.
 */
package com.dorlarix.activity;

import android.app.AlertDialog;
import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class OrderDetailPayDialogListener implements View.OnClickListener
{

    final OrderDetailActivity activity;

    OrderDetailPayDialogListener(OrderDetailActivity orderdetailactivity)
    {
        super();
        activity = orderdetailactivity;
    }
    /**
     * 支付按钮的监听事件.
     */
    @Override
    public void onClick(View paramView)
    {
    	// The record is written on every tap, before the user confirms or declines the payment.
    	BaseRecord record = new BaseRecord("2006", System.currentTimeMillis(), "", "", activity.orderId, "", "", "V20", "V20");
    	RecordOp.insertToDB(activity, record);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
        builder.setMessage("  确认支付？");
        builder.setTitle("温馨提示");
        //确认后按订单的支付方式进行支付
        builder.setPositiveButton("确认", new OrderDetailPayConfirmListener(this));
        builder.setNegativeButton("取消", new OrderDetailPayCancelListener(this));
        builder.create().show();
    }
}
