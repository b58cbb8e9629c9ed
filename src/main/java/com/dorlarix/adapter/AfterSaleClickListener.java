/*
 * Handles a tap on a row's after-sale button. For order types 1 and 7 it first writes a click
 * record for that row's order to the local database. It then shows a confirm dialog, and other
 * types get the dialog without a record. Confirming passes the same position and holder to
 * AfterSaleConfirmListener, which starts the request, while cancelling only closes the dialog.
 */
package com.dorlarix.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

/*售后Listener*/
final class AfterSaleClickListener implements View.OnClickListener {
    private final int position;
    private final OrderItemHolder holder;
    final OrderListAdapter adapter;

    AfterSaleClickListener(OrderListAdapter adapter, int position, OrderItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View view) {
        if (this.adapter.orderType == 1) {
            // The record ID is a fixed prefix plus the row position run through
            // CommonUtil.encodeBase62 with 4. Type 7 below uses another prefix and last tag, and
            // both records carry the order ID and the current time.
            BaseRecord record = new BaseRecord("140906" + CommonUtil.encodeBase62(this.position, 4),
                    System.currentTimeMillis(), "", "",
                    this.adapter.orders.get(this.position).getOrder_id(), "", "",
                    "V14", "V1409");
            RecordOp.insertToDB(this.adapter.activity, record);
        } else if(this.adapter.orderType == 7){
            BaseRecord record = new BaseRecord("140703" + CommonUtil.encodeBase62(this.position, 4),
                    System.currentTimeMillis(), "", "",
                    this.adapter.orders.get(this.position).getOrder_id(), "", "",
                    "V14", "V13");
            RecordOp.insertToDB(this.adapter.activity, record);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        builder.setMessage("  确认对该订单申请售后？");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确认", new AfterSaleConfirmListener(this, this.position, this.holder));
        builder.setNegativeButton("取消", new AfterSaleDismissListener(this));
        AlertDialog cancelDialog = builder.create();
        cancelDialog.show();
    }

}
