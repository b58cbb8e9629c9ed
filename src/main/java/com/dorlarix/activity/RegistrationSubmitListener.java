/*
 * Click handler for the registration screen: when the register button is pressed, it reads the
 * phone, code and password fields and passes them to the activity's static submit routine.
 */
package com.dorlarix.activity;

import android.view.View;

import com.melrezo.android.R;

final class RegistrationSubmitListener implements android.view.View.OnClickListener {

	final RegistrationActivity activity;

	RegistrationSubmitListener(RegistrationActivity registrationactivity) {
		activity = registrationactivity;
	}

	@Override
    public final void onClick(View v) {
                // Compares by identity against the view found by id, so clicks from any other view
                // do nothing.
                if (v == activity.findViewById(R.id.regiger_button)) {
                	String phone = activity.phoneInput.getText().toString();
                	String code = activity.codeInput.getText().toString();
                	String password = activity.password.getText().toString();
                	RegistrationActivity.submitRegistration(activity, phone, code, password);
                } 
    }
}
