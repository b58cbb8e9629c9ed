/*
 * Click handler that finishes TakeOkActivity; it ignores the clicked view, so it fits any button.
 */
package com.dorlarix.activity;

import android.view.View;

final class TakeOkCloseListener implements View.OnClickListener {
	final TakeOkActivity activity;

	TakeOkCloseListener(TakeOkActivity takeokactivity) {
		activity = takeokactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
