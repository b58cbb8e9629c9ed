/*
 * Click handler that finishes TakeOkActivity, whichever view was clicked.
 */
package com.dorlarix.activity;

import android.view.View;

final class TakeOkDoneListener implements View.OnClickListener {
	final TakeOkActivity activity;

	TakeOkDoneListener(TakeOkActivity takeokactivity) {
		activity = takeokactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
