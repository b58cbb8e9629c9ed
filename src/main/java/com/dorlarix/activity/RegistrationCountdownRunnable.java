/*
 * One tick of the verification-code countdown. While countdown is above zero it decrements it,
 * shows the number on the send button and reposts itself after one second. At zero it resets
 * countdown to 60, restores the button label and re-enables the button.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;

/**
 * 倒计时
 */
final class RegistrationCountdownRunnable implements Runnable {

	final RegistrationActivity activity;

	RegistrationCountdownRunnable(RegistrationActivity registrationactivity) {
		activity = registrationactivity;
	}

	@Override
	public final void run() {
		if (activity.countdown > 0) {
			activity.countdown--;
			activity.sendCodeButton.setText(String.valueOf(activity.countdown));
			activity.handler.postDelayed(activity.countdownRunnable, 1000);
		} else {
			activity.countdown = 60;
			activity.sendCodeButton.setText(activity.getResources().getString(R.string.get_verification_code));
			activity.sendCodeButton.setEnabled(true);
		}
	}
}
