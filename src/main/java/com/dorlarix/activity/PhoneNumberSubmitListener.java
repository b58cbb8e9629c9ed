/*
 * Submit handler for PhoneNumberBinding. It checks the typed number, logs a click record with code
 * 2502 and starts PhonePrepareTask with the number as a constructor argument, or shows a re-enter
 * toast when the check fails.
 */
package com.dorlarix.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.melrezo.android.R;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.ToastUtil;

//绑定手机号的逻辑
final class PhoneNumberSubmitListener implements OnClickListener {
	
	final PhoneNumberBinding activity;
	PhoneNumberSubmitListener(PhoneNumberBinding activity)
	{
		this.activity=activity;
	}
	

	/**
	 * Accepts any non-blank text of 6 to 11 characters. Length counts raw text, so spaces and
	 * non-digits count too.
	 */
	@Override
	public final void onClick(View v) {
		//只要输入了6到11位的手机号即可
		if(!CommonUtil.isBlank(activity.phoneInput.getText().toString())&&activity.phoneInput.getText().length()>=6&&activity.phoneInput.getText().length()<=11)
		{
			
			//记录点击
			BaseRecord baseRecord = new BaseRecord("2502",System.currentTimeMillis(),"","","","","","V10","V26");
			RecordOp.insertToDB(activity, baseRecord);
			// PhonePrepareTask starts only after the click record has been stored.
			new PhonePrepareTask(activity, activity.phoneInput.getText().toString()).execute("");
		}else{
			// Blank text and text shorter than 6 or longer than 11 characters all get this toast.
			// For example, "12345" has 5 characters and fails, while "123456" passes.
			ToastUtil.showToast(activity, activity.getResources().getString(R.string.enter_your_phone_again));
			
		}
		
	}

}
