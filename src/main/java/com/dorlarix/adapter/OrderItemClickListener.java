/*
 * Opens the order detail screen when a row is tapped. For order types 1 through 8 it first writes
 * a click record carrying the order ID and the current time. Each record ID is built from a
 * per-type prefix and the row position run through CommonUtil.encodeBase62 with 4, and any other
 * type writes no record. It then starts OrderDetailActivity with the order type and order ID as
 * extras and finishes the hosting activity.
 */
package com.dorlarix.adapter;

import android.content.Intent;
import android.view.View;

import com.dorlarix.activity.OrderDetailActivity;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.LogUtil;

final class OrderItemClickListener implements View.OnClickListener {
    private final int position;
    final OrderListAdapter adapter;

    OrderItemClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        // orderId is the value recorded for every type and is the same value put into the intent
        // below.
        String orderId = this.adapter.orders.get(this.position).getOrder_id();
        // Only the prefix changes between types: all eight records share the same last two tags,
        // the order ID and empty strings in the other slots.
        if (this.adapter.orderType == 1) {
            BaseRecord record = new BaseRecord("140902" + CommonUtil.encodeBase62(this.position, 4),
                    System.currentTimeMillis(), "", "",
                    orderId, "", "",
                    "V14", "V20");
            RecordOp.insertToDB(this.adapter.activity, record);
        } else if (this.adapter.orderType == 2) {
            // Type 2 uses a four-character prefix, where the other types use six characters.
            BaseRecord record = new BaseRecord("1303" + CommonUtil.encodeBase62(this.position, 4),
                    System.currentTimeMillis(), "", "",
                    orderId, "", "",
                    "V14", "V20");
            RecordOp.insertToDB(this.adapter.activity, record);
        } else if (this.adapter.orderType == 3) {
            BaseRecord record = new BaseRecord("140302" + CommonUtil.encodeBase62(this.position, 4),
                    System.currentTimeMillis(), "", "",
                    orderId, "", "",
                    "V14", "V20");
            RecordOp.insertToDB(this.adapter.activity, record);
        } else if (this.adapter.orderType == 4) {
            BaseRecord record = new BaseRecord("140402" + CommonUtil.encodeBase62(this.position, 4),
                    System.currentTimeMillis(), "", "",
                    orderId, "", "",
                    "V14", "V20");
            RecordOp.insertToDB(this.adapter.activity, record);
        } else if (this.adapter.orderType == 5) {
            BaseRecord record = new BaseRecord("140502" + CommonUtil.encodeBase62(this.position, 4),
                    System.currentTimeMillis(), "", "",
                    orderId, "", "",
                    "V14", "V20");
            RecordOp.insertToDB(this.adapter.activity, record);
        } else if (this.adapter.orderType == 6) {
            BaseRecord record = new BaseRecord("140602" + CommonUtil.encodeBase62(this.position, 4),
                    System.currentTimeMillis(), "", "",
                    orderId, "", "",
                    "V14", "V20");
            RecordOp.insertToDB(this.adapter.activity, record);
        } else if (this.adapter.orderType == 7) {
            BaseRecord record = new BaseRecord("140702" + CommonUtil.encodeBase62(this.position, 4),
                    System.currentTimeMillis(), "", "",
                    orderId, "", "",
                    "V14", "V20");
            RecordOp.insertToDB(this.adapter.activity, record);
        } else if (this.adapter.orderType == 8) {
            BaseRecord record = new BaseRecord("140802" + CommonUtil.encodeBase62(this.position, 4),
                    System.currentTimeMillis(), "", "",
                    orderId, "", "",
                    "V14", "V20");
            RecordOp.insertToDB(this.adapter.activity, record);
        }
        Intent intent = new Intent();
        // The detail screen receives the list's type as an int under "type" and the order ID under
        // "order_id".
        intent.putExtra("type", this.adapter.orderType);
        LogUtil.i("abbott", "aatype==" + this.adapter.orderType);
        intent.putExtra("order_id", this.adapter.orders.get(this.position).getOrder_id());
        intent.setClass(this.adapter.activity, OrderDetailActivity.class);
        this.adapter.activity.startActivity(intent);
        // finish() runs after startActivity, so this list screen is closed and returning from the
        // detail screen does not land on it.
        this.adapter.activity.finish();
    }
}
