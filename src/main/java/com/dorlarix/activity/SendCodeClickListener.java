/*
 * Starts the SMS code step on the registration screen. It checks the phone number length, starts a
 * 60-second countdown on the send button, and launches ValidateUsernameTask to request a code. The
 * countdown relies on the activity's handler and countdownRunnable being set up before the first
 * tap.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.view.View;

import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.ToastUtil;

final class SendCodeClickListener implements View.OnClickListener {
    final RegistrationActivity activity;
    SendCodeClickListener(RegistrationActivity registrationactivity) {
        activity = registrationactivity;
    }

    @Override
    public final void onClick(View view) {
        // A blank number, or one shorter than 6 or longer than 11 characters, gets a toast before
        // the button is touched, so no countdown starts.
        if (CommonUtil.isBlank(activity.phoneInput.getText().toString()) || activity.phoneInput.getText().toString().length() < 6 || activity.phoneInput.getText().toString().length() > 11) {
            ToastUtil.showToast(activity, activity.getResources().getString(R.string.input_correct_phone_number));
            return;
        }
        activity.countdown = 60;
        activity.sendCodeButton.setEnabled(false);
        activity.sendCodeButton.setText(String.valueOf(activity.countdown));
        // The first tick is scheduled one second later. Until then the button stays disabled and
        // shows 60.
        activity.handler.postDelayed(activity.countdownRunnable, 1000L);
        String s = activity.phoneInput.getText().toString();
        RegistrationActivity registrationactivity = activity;
        String s1 = s;
        ValidateCodeCallbackImpl callback = new ValidateCodeCallbackImpl(this);
        // This repeats the check above on the same text, so valid input always reaches the task
        // here.
        if (!CommonUtil.isBlank(s1) && s1.length() >= 6 && s1.length() <= 11)
            (new ValidateUsernameTask(registrationactivity, s1, callback)).execute(new String[] {
                ""
            });
        else
            ToastUtil.showToast(registrationactivity, registrationactivity.getResources().getString(R.string.input_correct_phone_number));
        
    }
}
