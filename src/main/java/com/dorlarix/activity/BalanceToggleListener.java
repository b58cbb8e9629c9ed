/*
 * Reacts to the balance-use checkbox on SubmitBidActivity. When checked, it lets the activity
 * recompute its price views; when unchecked, it writes the amounts straight into the activity's
 * text views. Either way it then stores one usage record through RecordOp, tagged with whichever
 * buyer id the activity holds.
 */
package com.dorlarix.activity;

import android.widget.CompoundButton;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

/**
 * Listener for the balanceToggle CheckBox — updates display amounts when
 * balance usage is toggled and logs RecordOp.
 */
final class BalanceToggleListener
        implements CompoundButton.OnCheckedChangeListener {

    final SubmitBidActivity activity;

    BalanceToggleListener(SubmitBidActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {

        if (isChecked) {
            SubmitBidActivity.updatePriceViews(activity);
        } else {
            activity.balanceDeductText.setText("\uffe50");
            // userPrice must be a plain decimal integer string, or parseInt throws. Example:
            // userPrice "120" with parseHundredths returning 20 makes remainingText show 100.
            long finalPrice = Integer.parseInt(activity.userPrice)
                    - CommonUtil.parseHundredths(activity.deductAmount);
            activity.remainingText.setText("\uffe5" + finalPrice);
            activity.infoText.setText(activity.subtitle);
            activity.deductedText.setText(
                    "-\uffe5" + CommonUtil.parseHundredths(activity.deductAmount));
        }

        // ninjaId wins over marioId, and an empty but non-null ninjaId still takes this branch.
        // The record is written whether the box was checked or unchecked.
        if (activity.ninjaId != null) {
            BaseRecord br = new BaseRecord("0603",
                    System.currentTimeMillis(), "", activity.goodsId, "", "",
                    activity.ninjaId, "V11", "V06");
            RecordOp.insertToDB(activity, br);
        } else if (activity.marioId != null) {
            BaseRecord br = new BaseRecord("0603",
                    System.currentTimeMillis(), "", activity.goodsId, "",
                    activity.marioId, "", "V12", "V06");
            RecordOp.insertToDB(activity, br);
        } else {
            BaseRecord br = new BaseRecord("0603",
                    System.currentTimeMillis(), "", activity.goodsId, "", "",
                    "", "V05", "V06");
            RecordOp.insertToDB(activity, br);
        }
    }
}
