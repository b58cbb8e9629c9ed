/*
 * Routes taps on the bid submission screen by view id. The continue control writes a usage record
 * and closes the screen, and the consignee area opens the address list. The submit button hands
 * off to the activity's order submission. The address list is started for a result with the
 * "submit_source" extra, which makes AddressItemClickListener return the chosen address instead of
 * ignoring taps.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.melrezo.android.R;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class SubmitBidClickListener
implements View.OnClickListener {
    final SubmitBidActivity activity;
    SubmitBidClickListener(SubmitBidActivity submitbidactivity) {
        activity = submitbidactivity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.tv_bid_continue) {
            // The record variant depends on which id is set. ninjaId is checked first, then
            // marioId, and otherwise neither; each variant fills a different column and carries
            // its own code pair.
            if (activity.ninjaId != null) {
                BaseRecord baserecord = new BaseRecord("0601", System.currentTimeMillis(), "", activity.goodsId, "", "", activity.ninjaId, "V11", "V11");
                RecordOp.insertToDB(activity, baserecord);
            } else if (activity.marioId != null) {
                BaseRecord baserecord1 = new BaseRecord("0601", System.currentTimeMillis(), "", activity.goodsId, "", activity.marioId, "", "V12", "V12");
                RecordOp.insertToDB(activity, baserecord1);
            } else {
                BaseRecord baserecord2 = new BaseRecord("0601", System.currentTimeMillis(), "", activity.goodsId, "", "", "", "V05", "V05");
                RecordOp.insertToDB(activity, baserecord2);
            }
            activity.finish();
        } else
        if (view.getId() == R.id.consignee) {
            BaseRecord baserecord3 = new BaseRecord("0602", System.currentTimeMillis(), "", activity.goodsId, "", "", activity.ninjaId, "V11", "V16");
            RecordOp.insertToDB(activity, baserecord3);
            Intent intent = new Intent(activity, ShoppingAddressListActivity.class);
            Log.i("weibo", "ship_info_ll---------");
            intent.putExtra("source", "submit_source");
            Log.i("weibo", "SOURCE---------");
            // Request code 0 identifies this launch when the chosen address comes back to the
            // activity.
            activity.startActivityForResult(intent, 0);
        } else if (view.getId() == R.id.btn_submit_bid) {
            activity.sumbit_order_btn(view);
        }
    }
}
