/*
 * Handles submit on the InputVerificationCode screen. If the phone text is non-blank and 6 to 11
 * characters long, it logs a record with code 2602 and starts VerifyPhoneCodeTask with the entered
 * code. Otherwise it shows the vcode_no toast.
 */
package com.dorlarix.activity;

import android.view.View;

import com.melrezo.android.R;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.ToastUtil;

//////////////////////////////////////////////////////提交验证码监听//////////////////////////////////////////////////
final class VerifyCodeSubmitListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		if(!CommonUtil.isBlank(activity.phoneText.getText().toString()) && 
				activity.phoneText.getText().length()>=6 &&
				activity.phoneText.getText().length()<=11)
		{
			BaseRecord commitphonecode = new BaseRecord("2602", System.currentTimeMillis(), 
			"", "", "", "", "", "V25", "V01");
			RecordOp.insertToDB(activity, commitphonecode);
			// Only the phone text is checked; the code field is sent exactly as typed, even when
			// empty.
			new VerifyPhoneCodeTask(activity, activity.codeInput.getText().toString()).execute("");
		}
		else
		{
			ToastUtil.showToast(activity, activity.getResources().getString(
					R.string.vcode_no));
		}
	}

	VerifyCodeSubmitListener(InputVerificationCode inputverificationcode)
	{
		super();
		activity = inputverificationcode;
	}

	final InputVerificationCode activity;
}
