/*
 * Shows a long toast with the given text on MainActivity when run; Toast needs a looper thread, so
 * run belongs on the main thread.
 */
package com.dorlarix.activity;

import android.widget.Toast;

/**
 * Shows a message on the main activity.
 */
final class ToastMessageRunnable implements Runnable {
    final MainActivity activity;
    private final String message;

    ToastMessageRunnable(MainActivity mainActivity, String message) {
        activity = mainActivity;
        this.message = message;
    }

    public final void run() {
        // 1 is Toast.LENGTH_LONG.
        Toast.makeText(activity, message, 1).show();
    }
}
