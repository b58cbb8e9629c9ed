package com.dorlarix.activity;

import android.content.DialogInterface;

final class CancelPayClickListener implements android.content.DialogInterface.OnClickListener {
	
	final RechargeSubmitTask owner;

	CancelPayClickListener(RechargeSubmitTask rechargeSubmitTask) {
		owner = rechargeSubmitTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
