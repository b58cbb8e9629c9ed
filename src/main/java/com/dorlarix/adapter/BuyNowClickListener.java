/*
 * Click handler for one row's second button. It logs a record tagged "1103" plus the row position
 * in four-character base-62, then passes the row's item and that button to the adapter's listener.
 */
package com.dorlarix.adapter;

import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

final class BuyNowClickListener implements View.OnClickListener
{
    final CutActivityAdapter adapter;

    private final ItemViewHolder holder;

    private final int position;

    BuyNowClickListener(CutActivityAdapter cutactivityadapter, int i, ItemViewHolder itemviewholder)
    {
        adapter = cutactivityadapter;
        holder = itemviewholder;
        position = i;
    }

    public final void onClick(View view)
    {
        // The position is fixed when the listener is built, so it must still be a valid index into
        // adapter.items when the click arrives.
        BaseRecord baserecord = new BaseRecord((new StringBuilder("1103")).append(CommonUtil.encodeBase62(position, 4)).toString(), System.currentTimeMillis(), "", "", "", "", adapter.items.get(position).getNinja_id(), "V11", "V11");
        RecordOp.insertToDB(adapter.activity,baserecord);
        // The listener is optional, and the record is written whether or not one is set.
        if (adapter.listener != null)
        {
            adapter.listener.onItemAction(adapter.items.get(position), holder.secondButton);
        }
    }
}
