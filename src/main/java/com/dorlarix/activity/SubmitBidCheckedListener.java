/*
 * Records a bid-page check-box change and keeps it exclusive with the two other check boxes.
 * Checking the box unchecks alipayCheck and cardCheck. Every change, checked or unchecked, inserts
 * one BaseRecord that carries the activity's goodsId and whichever of ninjaId or marioId is set.
 */
package com.dorlarix.activity;

import android.widget.CompoundButton;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class SubmitBidCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final SubmitBidActivity activity;

	SubmitBidCheckedListener(SubmitBidActivity submitbidactivity) {
		activity = submitbidactivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Only a check clears the other two boxes; unchecking this box leaves them as they are.
		if (isChecked) {
			activity.alipayCheck.setChecked(false);
			activity.cardCheck.setChecked(false);
		}

		// ninjaId wins over marioId, and each id goes into a different argument slot with its own
		// code; with neither set, both slots stay empty.
		if (activity.ninjaId != null) {
			BaseRecord baserecord1 = new BaseRecord("0607", System.currentTimeMillis(), "", activity.goodsId, "", "", activity.ninjaId, "V11", "V06");
			RecordOp.insertToDB(activity, baserecord1);
		} else if (activity.marioId != null) {
			BaseRecord baserecord = new BaseRecord("0607", System.currentTimeMillis(), "", activity.goodsId, "", activity.marioId, "", "V12", "V06");
			RecordOp.insertToDB(activity, baserecord);
		} else {
			BaseRecord baserecord2 = new BaseRecord("0607", System.currentTimeMillis(), "", activity.goodsId, "", "", "", "V05", "V06");
			RecordOp.insertToDB(activity, baserecord2);
		}
	}
}
