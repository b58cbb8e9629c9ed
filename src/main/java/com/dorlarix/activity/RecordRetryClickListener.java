/*
 * A tap finishes RecordActivity, just as RecordFooterClickListener does. No LoadRecordsTask is
 * started here.
 */
package com.dorlarix.activity;

import android.view.View;

final class RecordRetryClickListener implements android.view.View.OnClickListener {
	
	final RecordActivity activity;

	RecordRetryClickListener(RecordActivity recordactivity) {
		activity = recordactivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
