/*
 * Closes RecordActivity when the footer is tapped, which returns to the screen below it on the
 * back stack.
 */
package com.dorlarix.activity;

import android.view.View;

final class RecordFooterClickListener implements android.view.View.OnClickListener {
	
	final RecordActivity activity;

	RecordFooterClickListener(RecordActivity recordactivity) {
		activity = recordactivity;
	}

	@Override
	public final void onClick(View v) {
		 activity.finish();
	}
}
