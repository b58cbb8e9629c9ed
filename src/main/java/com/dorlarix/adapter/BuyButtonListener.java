/*
 * Handles the main button of an activity row and picks the action from the label that
 * ActivityListAdapter.getView set. The buy label opens a confirmation dialog whose buttons lead to
 * BuyConfirmListener or BuyCancelListener. The view-order label logs a record and opens
 * OrderDetailActivity for the item's order.
 */
package com.dorlarix.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.melrezo.android.R;
import com.dorlarix.activity.OrderDetailActivity;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

final class BuyButtonListener implements View.OnClickListener {
    final ActivityListAdapter adapter;
    private final int position;
    private final ActivityItemHolder holder;

    BuyButtonListener(final ActivityListAdapter adapter,
                      final ActivityItemHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(final View paramView) {
        // Labels are compared as text, so they must match the strings set in getView exactly. Any
        // other label, such as the one set for status 5, makes the tap do nothing.
        if (holder.buyButton.getText().equals("立即购买")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    adapter.activity);
            builder.setMessage("确认立即购买？");
            builder.setTitle("温馨提示");
            builder.setPositiveButton(adapter.activity.getResources().getString(
                    R.string.confirm), new BuyConfirmListener(this, position));
            builder.setNegativeButton(adapter.activity.getResources().getString(
                    R.string.cancel), new BuyCancelListener(this, position));
            builder.create().show();
        } else if (this.holder.buyButton.getText().equals("查看订单")) {
            // The item's id is read at click time from the shared list, using the position
            // captured at bind time.
            BaseRecord record = new BaseRecord(
                    "1203" + CommonUtil.encodeBase62(position, 4),
                    System.currentTimeMillis(), "", "", "",
                    this.adapter.items.get(this.position).getMario_id(), "",
                    "V12", "V20");
            RecordOp.insertToDB(this.adapter.activity, record);
            Intent intent = new Intent();
            intent.putExtra("order_id", this.adapter.items.get(this.position)
                    .getOrder_id());
            // Tells OrderDetailActivity that the order id belongs to an activity item.
            intent.putExtra("type", "Activity");
            intent.setClass(this.adapter.activity, OrderDetailActivity.class);
            this.adapter.activity.startActivity(intent);
        }

    }
}
