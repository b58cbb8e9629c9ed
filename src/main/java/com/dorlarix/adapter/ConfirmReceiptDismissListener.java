/*
 * Negative-button handler of the confirm-receipt dialog. It only dismisses the dialog, so no
 * receipt request is sent.
 */
package com.dorlarix.adapter;

import android.content.DialogInterface;

final class ConfirmReceiptDismissListener implements DialogInterface.OnClickListener {

    final ConfirmReceiptClickListener clickListener;

    ConfirmReceiptDismissListener(ConfirmReceiptClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
