/*
 * Shows firstImage while the username field holds text and hides it when the field is empty. The
 * check reads the field itself on every change, not the callback arguments; the other two
 * callbacks do nothing.
 */
package com.dorlarix.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginUsernameWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginUsernameWatcher(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.usernameInput.getText().toString().length() == 0) {
            // 8 is View.GONE, so the hidden image also gives up its layout space; 0 below is
            // View.VISIBLE.
            activity.firstImage.setVisibility(8);
        } else {
            activity.firstImage.setVisibility(0);
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void afterTextChanged(Editable s) {
    }
}
