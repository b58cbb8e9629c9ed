/*
 * On click, logs a BaseRecord with codes 2601, V25 and V25 through RecordOp, then finishes the
 * InputVerificationCode screen. The record is written before the activity closes.
 */
package com.dorlarix.activity;

import android.view.View;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

////////////////////////////////////////////////////关闭验证码界面//////////////////////////////////////////////////////////////

final class VerifyCloseListener
	implements android.view.View.OnClickListener
{

	public final void onClick(View view)
	{
		BaseRecord baserecord = new BaseRecord("2601", System.currentTimeMillis(), "", "", "", "", "", "V25", "V25");
		RecordOp.insertToDB(activity, baserecord);
		activity.finish();
	}

	VerifyCloseListener(InputVerificationCode inputverificationcode)
	{
		super();
		activity = inputverificationcode;
	}

	final InputVerificationCode activity;
}
