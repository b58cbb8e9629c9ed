/*
 * Click listener that finishes the owning RechargeResultsActivity when its close control is
 * tapped, the same as the back listener.
 */
package com.dorlarix.activity;

import android.view.View;

final class ResultsCloseListener implements android.view.View.OnClickListener {
	
	final RechargeResultsActivity activity;

	ResultsCloseListener(RechargeResultsActivity rechargeresultsactivity) {
		activity = rechargeresultsactivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
