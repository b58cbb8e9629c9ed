/*
 * Click handler that finishes TakeMoneyActivity; it ignores the clicked view, so it fits any
 * button.
 */
package com.dorlarix.activity;

import android.view.View;

final class TakeMoneyBackListener implements View.OnClickListener {
	final TakeMoneyActivity activity;

	TakeMoneyBackListener(TakeMoneyActivity takemoneyactivity) {
		activity = takemoneyactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
