/*
 * Click handler that finishes TakeNumActivity; it ignores the clicked view, so it fits any button.
 */
package com.dorlarix.activity;

import android.view.View;

final class TakeNumCloseListener implements View.OnClickListener {
	final TakeNumActivity activity;

	TakeNumCloseListener(TakeNumActivity takenumactivity) {
		activity = takenumactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
