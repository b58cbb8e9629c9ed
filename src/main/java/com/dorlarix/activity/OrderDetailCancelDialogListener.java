/*
 * Cancel-order button handler for the order detail screen. It writes a usage record that carries
 * the order id and then shows a confirm dialog. Confirm runs OrderDetailCancelConfirmListener and
 * cancel runs DismissCancelDialogListener, so no cancellation starts until the user confirms.
 */
package com.dorlarix.activity;

import android.app.AlertDialog;
import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class OrderDetailCancelDialogListener implements View.OnClickListener
{

    final OrderDetailActivity activity;

    OrderDetailCancelDialogListener(OrderDetailActivity orderdetailactivity)
    {
        super();
        activity = orderdetailactivity;
    }
    /**
     * 取消订单按钮的监听器事件,弹出确认取消订单的对话框.
     */
    @Override
    public void onClick(View paramView)
    {
    	// The record is written on every tap, before the user has confirmed or declined.
    	BaseRecord record = new BaseRecord("2007", System.currentTimeMillis(), "", "", activity.orderId, "", "", "V20", "V20");
    	RecordOp.insertToDB(activity, record);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
        builder.setMessage("  确认取消该订单？");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确认", new OrderDetailCancelConfirmListener(this));
        builder.setNegativeButton("取消", new DismissCancelDialogListener(this));
        builder.create().show();
    }
}
