/*
 * Dialog button listener that confirms a recharge payment by passing the wallet id given at
 * construction, with the fixed tag "add_app", to the owning activity's payManager.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;

final class ConfirmPayClickListener implements android.content.DialogInterface.OnClickListener {
	
	final RechargeTask owner;

	ConfirmPayClickListener(RechargeTask rechargeSubmitTask,final String walletId) {
		this.walletId=walletId;
		owner = rechargeSubmitTask;
	}
	
	private final String walletId;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.payManager.pay(walletId, "add_app");
	}
}
