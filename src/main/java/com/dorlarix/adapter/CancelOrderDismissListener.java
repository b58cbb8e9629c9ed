/*
 * Negative-button handler of the cancel-order dialog. It only dismisses the dialog, so no cancel
 * request is sent.
 */
package com.dorlarix.adapter;

import android.content.DialogInterface;

final class CancelOrderDismissListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener clickListener;

    CancelOrderDismissListener(CancelOrderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
