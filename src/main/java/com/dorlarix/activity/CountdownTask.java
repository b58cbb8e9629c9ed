/*
 * Counts down the send-code button on FindPasswordActivity once a second by reposting itself on
 * the activity's handler. When countdown reaches 0, it resets the count to 60 and restores the
 * button label and its enabled state.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;

final class CountdownTask implements Runnable {
	final FindPasswordActivity activity;

	CountdownTask(FindPasswordActivity findpasswordactivity) {
		activity = findpasswordactivity;
	}

	@Override
	public final void run() {
		if (activity.countdown > 0) {
			activity.countdown--;
			activity.sendCodeButton.setText(String.valueOf(activity.countdown));
			// This reposts the activity's countdownTask field, so that field must hold this
			// runnable for the countdown to go on.
			activity.handler.postDelayed(activity.countdownTask, 1000L);
		} else {
			activity.countdown = 60;
			activity.sendCodeButton.setText(activity.getResources()
					.getString(R.string.click_get));
			activity.sendCodeButton.setEnabled(true);
		}
	}
}
