/*
 * Positive-button handler of the fragment's logout prompt. It closes the dialog and then starts
 * OneselfFragmentLogoutTask, which reaches OneselfFragment through this listener's fragment field.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;

final class OneselfFragmentLogoutConfirmListener implements DialogInterface.OnClickListener {
    final OneselfFragment fragment;

    OneselfFragmentLogoutConfirmListener(OneselfFragment oneselffragment) {
        fragment = oneselffragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        (new OneselfFragmentLogoutTask(this)).execute(new String[] {
            ""
        });
    }
}
