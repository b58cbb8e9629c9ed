/*
 * Handles the positive button of the purchase confirmation. It logs a record for the item, then
 * starts PrepareBuyTask, which fetches the purchase details and opens the bid submission screen.
 */
package com.dorlarix.adapter;

import android.content.DialogInterface;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

final class BuyConfirmListener implements DialogInterface.OnClickListener {
    final BuyButtonListener parent;
    private final int position;

    BuyConfirmListener(final BuyButtonListener parent, final int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onClick(final DialogInterface paramDialogInterface,
                              final int paramInt) {
        BaseRecord record = new BaseRecord(
                "1202" + CommonUtil.encodeBase62(position, 4),
                System.currentTimeMillis(), "", "", "", this.parent.adapter.items
                .get(this.position).getMario_id(), "", "V12", "V06");
        RecordOp.insertToDB(this.parent.adapter.activity, record);
        // The record is stored before the request starts, so it is written even if the request
        // later fails.
        new PrepareBuyTask(parent.adapter, position).execute();
    }
}
