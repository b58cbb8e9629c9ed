package com.dorlarix.activity;

import android.view.View;

final class RecordCloseListener implements android.view.View.OnClickListener {
	
	final RecordActivity activity;

	RecordCloseListener(RecordActivity recordactivity) {
		activity = recordactivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
