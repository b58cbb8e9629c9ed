/*
 * Closes the capture screen on click, then writes a click event with the current timestamp to the
 * local record database through RecordOp.
 */
package com.dorlarix.activity;

import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class CaptureCloseListener implements View.OnClickListener {

	final MipcaActivityCapture activity;

	CaptureCloseListener(MipcaActivityCapture activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();

		// The activity is still usable as a Context after finish(), because finish() only asks the
		// system to close the screen.
		final BaseRecord baseRecord = new BaseRecord("2801",
				System.currentTimeMillis(), "", "", "", "", "", "V28", "V01");
		RecordOp.insertToDB(activity, baseRecord);
	}
}
