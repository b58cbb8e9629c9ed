/*
 * Click handler that finishes TakeMoneyActivity; it ignores the clicked view, so it fits any
 * button.
 */
package com.dorlarix.activity;

import android.view.View;

final class TakeMoneyCloseListener implements View.OnClickListener {
	final TakeMoneyActivity activity;

	TakeMoneyCloseListener(TakeMoneyActivity takemoneyactivity) {
		activity = takemoneyactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
