/*
 * Negative-button handler of the receipt dialog; it only dismisses the dialog and starts no
 * request.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;

final class DismissReceiptDialogListener implements DialogInterface.OnClickListener {
    final ReceiptClickListener parent;
    
    DismissReceiptDialogListener(ReceiptClickListener receiptclicklistener) {
        super();
        parent = receiptclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
