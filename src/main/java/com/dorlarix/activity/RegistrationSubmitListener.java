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
                if (v == activity.findViewById(R.id.register_button)) {
                	String phone = activity.phoneEdit.getText().toString();
                	String code = activity.codeEdit.getText().toString();
                	activity.passwordEdit.getText().toString();
                	activity.submitRegistration(phone, code);
                } 
    }
}
