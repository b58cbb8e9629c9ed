package com.dorlarix.activity;

import android.view.View;

final class RecordBackListener implements android.view.View.OnClickListener {
	
	final RecordActivity activity;

	RecordBackListener(RecordActivity recordactivity) {
		activity = recordactivity;
	}

	@Override
	public final void onClick(View v) {
		 activity.finish();
	}
}
