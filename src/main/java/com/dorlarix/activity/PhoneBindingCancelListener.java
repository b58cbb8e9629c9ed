/*
 * On click, writes a usage record with a fixed code and the current time through RecordOp, then
 * finishes PhoneNumberBinding.
 */
package com.dorlarix.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

final class PhoneBindingCancelListener implements OnClickListener {
	final PhoneNumberBinding activity;
	PhoneBindingCancelListener(PhoneNumberBinding activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(View view) {
		BaseRecord baseRecord = new BaseRecord(
				"2501",
				System.currentTimeMillis(), "", "", "", "", "", "V10", "V10");
		// The record is inserted before finish(), so it is stored as the screen closes.
		RecordOp.insertToDB(activity, baseRecord);
		//取消后销毁掉当前页面
		activity.finish();
	}

}
