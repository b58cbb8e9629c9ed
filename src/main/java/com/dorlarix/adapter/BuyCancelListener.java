/*
 * Handles the negative button of the purchase confirmation. It dismisses the dialog and logs a
 * cancel record for the item at the captured position.
 */
package com.dorlarix.adapter;

import android.content.DialogInterface;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

final class BuyCancelListener implements DialogInterface.OnClickListener {
    final BuyButtonListener parent;
    private final int position;

    BuyCancelListener(final BuyButtonListener parent, final int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onClick(final DialogInterface paramDialogInterface,
                              final int paramInt) {
        paramDialogInterface.dismiss();
        // Uses the same prefix and values as BuyConfirmListener's record, differing only in the
        // last argument.
        BaseRecord record = new BaseRecord(
                "1202" + CommonUtil.encodeBase62(position, 4),
                System.currentTimeMillis(), "", "", "", this.parent.adapter.items
                .get(this.position).getMario_id(), "", "V12", "V12");
        RecordOp.insertToDB(this.parent.adapter.activity, record);
    }
}
