/*
 * On click, stores one fixed record through RecordOp. It then shows walletLayout when logCheck is
 * checked, or removes it from the layout otherwise.
 */
package com.dorlarix.activity;

import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

/**
 * Click listener that toggles wallet layout visibility and records RecordOp.
 */
final class ToggleVisibilityClickListener
        implements View.OnClickListener {

    final SubmitBidActivity activity;

    ToggleVisibilityClickListener(SubmitBidActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Unlike the other listeners, this record never carries ninjaId or marioId.
        BaseRecord br = new BaseRecord("0606",
                System.currentTimeMillis(), "", activity.goodsId, "", "", "",
                "V06", "V06");
        RecordOp.insertToDB(activity, br);
        if (activity.logCheck.isChecked()) {
            activity.walletLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the layout's space, unlike INVISIBLE.
            activity.walletLayout.setVisibility(View.GONE);
        }
    }
}
