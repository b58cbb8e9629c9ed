/*
 * Handles a tap on a row's cancel button. For order types 1 and 3 it writes a click record holding
 * that row's order ID and the current time to the local database. It then shows a confirm dialog,
 * and other types get only the dialog. Confirming hands the position and holder to
 * CancelOrderConfirmListener, which starts CancelOrderTask, and cancelling just closes the dialog.
 */
package com.dorlarix.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

final class CancelOrderClickListener implements View.OnClickListener {
    private final int position;
    private final OrderItemHolder holder;
    final OrderListAdapter adapter;

    CancelOrderClickListener(OrderListAdapter adapter, int position, OrderItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View view) {
        if (this.adapter.orderType == 1) {
            // Each record ID is a per-type prefix followed by the row position passed through
            // CommonUtil.encodeBase62 with 4. Types 1 and 3 also differ in their last tag.
            BaseRecord record = new BaseRecord("140904" + CommonUtil.encodeBase62(this.position, 4),
                    System.currentTimeMillis(), "", "",
                    this.adapter.orders.get(this.position).getOrder_id(), "", "",
                    "V14", "V1409");
            RecordOp.insertToDB(this.adapter.activity, record);
        } else if (this.adapter.orderType == 3) {
            BaseRecord record = new BaseRecord("140303" + CommonUtil.encodeBase62(this.position, 4),
                    System.currentTimeMillis(), "", "",
                    this.adapter.orders.get(this.position).getOrder_id(), "", "",
                    "V14", "V1403");
            RecordOp.insertToDB(this.adapter.activity, record);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        builder.setMessage("  确认取消该订单吗？");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确认", new CancelOrderConfirmListener(this, this.position, this.holder));
        builder.setNegativeButton("取消", new CancelOrderDismissListener(this));
        AlertDialog cancelDialog = builder.create();
        cancelDialog.show();
    }
}
