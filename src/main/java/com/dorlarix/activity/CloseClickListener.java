/*
 * Closes the registration screen on tap, exactly as the back listener does.
 */
package com.dorlarix.activity;

import android.view.View;

final class CloseClickListener
implements View.OnClickListener {
    final RegistrationActivity activity;
    CloseClickListener(RegistrationActivity registrationactivity) {
        activity = registrationactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
