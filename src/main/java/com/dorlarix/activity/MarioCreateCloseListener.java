/*
 * Closes the create screen on click and records a close event that carries the goods id.
 */
package com.dorlarix.activity;

import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class MarioCreateCloseListener implements View.OnClickListener {
	final MarioCreateActivity activity;

	MarioCreateCloseListener(MarioCreateActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();

		// goodsId is read after finish() and holds the value last stored on the activity, such as
		// the one Step01LoadTask set.
		final BaseRecord baseRecord = new BaseRecord("0801",
				System.currentTimeMillis(), "", activity.goodsId, "", "", "",
				"V08", "V05");
		RecordOp.insertToDB(activity, baseRecord);
	}
}
