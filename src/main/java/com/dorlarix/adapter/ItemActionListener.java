/*
 * Handles the view button of an activity row. It logs a record for the item, then hands the item
 * and the button to the adapter's ItemActionCallback.
 */
package com.dorlarix.adapter;

import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

final class ItemActionListener implements View.OnClickListener {
    final ActivityListAdapter adapter;
    private final int position;
    private final ActivityItemHolder holder;

    ItemActionListener(final ActivityListAdapter adapter, final int position,
                       final ActivityItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View paramView) {
        BaseRecord record = new BaseRecord(
                "1204" + CommonUtil.encodeBase62(position, 4),
                System.currentTimeMillis(), "", "", "", this.adapter.items
                .get(this.position).getMario_id(), "", "V12", "V12");
        RecordOp.insertToDB(this.adapter.activity, record);
        // The callback is optional; when none is set, only the record is written. It is read at
        // click time, so a callback set after the rows were bound still takes effect.
        if (this.adapter.itemActionCallback != null) {
            this.adapter.itemActionCallback
                    .onItemAction(this.adapter.items.get(this.position),
                            this.holder.viewButton);
        }
    }
}
