/*
 * On a click of the agreement checkbox, records an event tagged with the goods id. It then shows
 * the bottom layout while the box is checked and hides it otherwise.
 */
package com.dorlarix.activity;

import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class MarioCreateCheckListener implements View.OnClickListener {
	final MarioCreateActivity activity;

	MarioCreateCheckListener(MarioCreateActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View view) {

		final BaseRecord baseRecord = new BaseRecord("0803",
				System.currentTimeMillis(), "", activity.goodsId, "", "", "",
				"V08", "V08");
		RecordOp.insertToDB(activity, baseRecord);

		// The checkbox state is read after the click has toggled it, so the layout follows the new
		// state; GONE also frees the space it took.
		if (activity.agreeCheckBox.isChecked()) {
			activity.bottomLayout.setVisibility(View.VISIBLE);
		} else {
			activity.bottomLayout.setVisibility(View.GONE);
		}
	}
}
