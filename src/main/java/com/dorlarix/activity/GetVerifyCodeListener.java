/*
 * Handles the send-code button. When the phone field holds 6 to 11 characters, it starts a
 * 60-second countdown on the button and launches FetchVerifyCodeTask, and VerifyCodeHandler shows
 * the outcome as a toast. Otherwise it shows the vcode_no toast.
 */
package com.dorlarix.activity;

import android.view.View;

import com.melrezo.android.R;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.ToastUtil;

///////////////////////////////////////////////获取验证码监听器///////////////////////////////////////////////////////////////////////////
final class GetVerifyCodeListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		if(!CommonUtil.isBlank(activity.phoneInput.getText().toString())&&
				activity.phoneInput.getText().toString().length()>=6&&
				activity.phoneInput.getText().toString().length()<=11)
		{
			// Disables the button and shows 60 before the first tick. countdownTask is posted once
			// after 1000 ms, and later updates are left to it.
			activity.countdown = 60;
			activity.sendCodeButton.setEnabled(false);
			activity.sendCodeButton.setText((new StringBuilder()).append(activity.countdown).toString());
			activity.handler.postDelayed(activity.countdownTask, 1000L);
			// The countdown starts before the request, so it runs even if the request later fails.
			String phone = activity.phoneInput.getText().toString();
			VerifyCodeHandler callback = new VerifyCodeHandler(this);
			if(!CommonUtil.isBlank(phone) && phone.length()>=6 && phone.length()<=11)
			{
				new FetchVerifyCodeTask(activity, phone, callback).execute("");
			}
			else
			{
				ToastUtil.showToast(activity, activity.getResources().getString(
						R.string.vcode_no));
			}
		}
		else
		{
			ToastUtil.showToast(activity, activity.getResources().getString(
					R.string.vcode_no));
		}
	}

	GetVerifyCodeListener(FindPasswordActivity findpasswordactivity)
	{
		super();
		activity = findpasswordactivity;
	}

	final FindPasswordActivity activity;
}
