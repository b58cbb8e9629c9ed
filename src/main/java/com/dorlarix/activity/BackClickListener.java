/*
 * Closes the registration screen on tap, returning to the activity beneath it.
 */
package com.dorlarix.activity;

import android.view.View;

final class BackClickListener
implements View.OnClickListener {
    final RegistrationActivity activity;
    BackClickListener(RegistrationActivity registrationactivity) {
        activity = registrationactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
