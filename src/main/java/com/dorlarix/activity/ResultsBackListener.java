/*
 * Click listener that finishes the owning RechargeResultsActivity when its back control is tapped,
 * returning to the previous screen.
 */
package com.dorlarix.activity;

import android.view.View;

final class ResultsBackListener implements android.view.View.OnClickListener {

	final RechargeResultsActivity activity;

	ResultsBackListener(RechargeResultsActivity rechargeresultsactivity) {
		activity = rechargeresultsactivity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
