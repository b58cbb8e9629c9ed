/*
 * Back-button handler for CutActivityListActivity. It writes a tracking BaseRecord through
 * RecordOp and only then finishes the activity, so the record is stored while the activity is
 * still a usable context.
 */
package com.dorlarix.activity;

import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class CutActivityBackListener implements android.view.View.OnClickListener{
	final CutActivityListActivity activity;
	
	CutActivityBackListener(CutActivityListActivity cutactivitylistactivity) {
		activity = cutactivitylistactivity;
	}

	@Override
	public final void onClick(View v) {
		 BaseRecord record2 = new BaseRecord("1101",
				 System.currentTimeMillis(), "", "", "", "", "", "V11",
				 "V0106");
				 RecordOp.insertToDB(activity, record2);
		activity.finish();
	}

}
