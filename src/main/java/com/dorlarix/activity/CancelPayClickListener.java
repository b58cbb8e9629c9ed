/*
 * Dialog button listener for the recharge flow's cancel choice: it only dismisses the dialog and
 * never uses the stored RechargeTask.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;

final class CancelPayClickListener implements android.content.DialogInterface.OnClickListener {
	
	final RechargeTask owner;

	CancelPayClickListener(RechargeTask rechargeSubmitTask) {
		owner = rechargeSubmitTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
