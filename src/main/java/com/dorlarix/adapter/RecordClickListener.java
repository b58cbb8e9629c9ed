/*
 * Dialog button handler that logs a record tagged "1105" with the row position in four-character
 * base-62. It then asks the adapter, reached through the owning button listener, to request that
 * row's item.
 */
package com.dorlarix.adapter;

import android.content.DialogInterface;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

final class RecordClickListener implements DialogInterface.OnClickListener
{
    private final int position;
    final CutActivityButtonListener owner;

    RecordClickListener(CutActivityButtonListener cutactivitybuttonlistener, int i)
    {
        owner = cutactivitybuttonlistener;
        position = i;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // owner.owner is the adapter. The position must still index its items list, or get throws.
        BaseRecord baserecord = new BaseRecord((new StringBuilder("1105")).append(CommonUtil.encodeBase62(position, 4)).toString(), System.currentTimeMillis(), "", "", "", "", owner.owner.items.get(position).getNinja_id(), "V11", "V06");
        RecordOp.insertToDB(owner.owner.activity,baserecord);
        // The record is stored before the request is made.
        owner.owner.requestItem(position);
    }
}
