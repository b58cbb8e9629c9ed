/*
 * On a tap, opens the user agreement page in WebviewActivity from the registration screen. It
 * passes the page address, a data type flag and the localized title as intent extras.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.content.Intent;
import android.view.View;

final class AgreementClickListener
implements View.OnClickListener {
    final RegistrationActivity activity;
    AgreementClickListener(RegistrationActivity registrationactivity) {
        activity = registrationactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent it = new Intent(activity, WebviewActivity.class);
        it.putExtra("url", "http://m.store.example/web/agreement.html?n=1");
        it.putExtra("data_type", "2");
        it.putExtra("title", activity.getResources().getString(R.string.user_agreement));
        activity.startActivity(it);
    }
}
