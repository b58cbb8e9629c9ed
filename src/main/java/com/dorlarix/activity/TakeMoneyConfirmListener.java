/*
 * Dialog button handler that reads the text of the amount and real-name fields at the moment of
 * the click and passes it to TakeMoneyActivity.submitWithdraw.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;

final class TakeMoneyConfirmListener implements android.content.DialogInterface.OnClickListener {
	final TakeMoneyActivity activity;

	TakeMoneyConfirmListener(TakeMoneyActivity takemoneyactivity) {
		activity = takemoneyactivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TakeMoneyActivity.submitWithdraw(activity, activity.amountEdit.getText().toString(), activity.realNameEdit.getText().toString());
	}
}
