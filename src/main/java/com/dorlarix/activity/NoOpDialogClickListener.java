/*
 * Dialog button listener for the web view screen with an empty body, so a click adds no action of
 * its own.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final WebviewActivity activity;

    NoOpDialogClickListener(WebviewActivity weibViewAcy) {
        activity = weibViewAcy;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
