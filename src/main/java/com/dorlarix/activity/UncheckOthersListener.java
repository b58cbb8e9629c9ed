/*
 * Makes the watched box exclusive with cardCheck and wechatCheck, and logs each toggle, checked or
 * not, as one RecordOp record.
 */
package com.dorlarix.activity;

import android.widget.CompoundButton;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

/**
 * Listener that unchecks the card and WeChat checkboxes when checked,
 * and logs RecordOp.
 */
final class UncheckOthersListener
        implements CompoundButton.OnCheckedChangeListener {

    final SubmitBidActivity activity;

    UncheckOthersListener(SubmitBidActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        // Only a check clears the others. Unchecking leaves cardCheck and wechatCheck as they are,
        // so all three can end up unchecked.
        if (isChecked) {
            // Uncheck card and WeChat when this one is checked
            activity.cardCheck.setChecked(false);
            // Clearing a box that is checked fires its own change listener synchronously, before
            // this method goes on to record.
            activity.wechatCheck.setChecked(false);
        }
        // Picks id fields in the order ninjaId, marioId, neither. Only a null check is used, so an
        // empty string still counts as present.
        if (activity.ninjaId != null) {
            BaseRecord br = new BaseRecord(
                    "0604",
                    System.currentTimeMillis(), "", activity.goodsId, "", "",
                    activity.ninjaId, "V11", "V06");
            RecordOp.insertToDB(activity, br);
        } else if (activity.marioId != null) {
            BaseRecord br = new BaseRecord(
                    "0604",
                    System.currentTimeMillis(), "", activity.goodsId, "",
                    activity.marioId, "", "V12", "V06");
            RecordOp.insertToDB(activity, br);
        } else {
            BaseRecord br = new BaseRecord(
                    "0604",
                    System.currentTimeMillis(), "", activity.goodsId, "", "",
                    "", "V05", "V06");
            RecordOp.insertToDB(activity, br);
        }
    }
}
