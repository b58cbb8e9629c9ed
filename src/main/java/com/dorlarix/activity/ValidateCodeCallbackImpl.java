/*
 * Callback passed to ValidateUsernameTask by the send-code listener; it only keeps a reference to
 * that listener.
 */
package com.dorlarix.activity;

final class ValidateCodeCallbackImpl implements ValidateCallback {
    final SendCodeClickListener sendCodeClickListener;
    ValidateCodeCallbackImpl(SendCodeClickListener sendcodeclicklistener) {
        sendCodeClickListener = sendcodeclicklistener;
    }
}
