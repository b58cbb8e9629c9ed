/*
 * Opens the MipcaActivityCapture screen from CodecanActivity and waits for its result with request
 * code 1, so CodecanActivity's result handling has to check that code. FLAG_ACTIVITY_CLEAR_TOP
 * clears any activities above an existing capture instance.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.view.View;

final class ScanClickListener implements View.OnClickListener {

	ScanClickListener(CodecanActivity codecanactivity) {
		activity = codecanactivity;
	}

	final CodecanActivity activity;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, MipcaActivityCapture.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivityForResult(intent, 1);
	}

}
