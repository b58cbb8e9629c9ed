/*
 * Dialog button handler that closes the dialog it is attached to, whichever button index was
 * pressed, and does nothing else.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;

final class TakeMoneyDismissListener implements android.content.DialogInterface.OnClickListener {
	final TakeMoneyActivity activity;

	TakeMoneyDismissListener(TakeMoneyActivity takemoneyactivity) {
		activity = takemoneyactivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
