/*
 * Handles the submit button on the password-recovery screen. It checks that the phone and code
 * fields are filled, then hands both to NewPasswordActivity and closes this screen.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.view.View;

import com.melrezo.android.R;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.ToastUtil;

final class FindPasswordNextListener implements View.OnClickListener {
	final FindPasswordActivity activity;

	FindPasswordNextListener(FindPasswordActivity findpasswordactivity) {
		super();
		activity = findpasswordactivity;
	}

	public final void onClick(View view) {
		// Acts only when the clicked view is submitButton, so attaching this listener to any other
		// view does nothing.
		if (view == activity.findViewById(R.id.submitButton)) {
			if (CommonUtil.isBlank(activity.phoneInput.getText()
					.toString())) 
			{
				ToastUtil.showToast(activity, activity.getResources().getString(
						R.string.vcode_no));
			}
			else
			{
				if(CommonUtil.isBlank(activity.codeInput.getText()
						.toString()))
				{
					ToastUtil.showToast(activity, activity.getResources().getString(
							R.string.vcode_invilid));
				}else
				{
					// The code is only checked for being non-blank here. The phone is passed as
					// the "username" extra and the code as "validatecode". Finishing afterwards
					// keeps this screen off the back stack.
					Intent intent = new Intent(activity, NewPasswordActivity.class);
					intent.putExtra("username", activity.phoneInput.getText().toString());
					intent.putExtra("validatecode", activity.codeInput.getText().toString());
					activity.startActivity(intent);
					activity.finish();
				}
				
			}
		}
	}
}
