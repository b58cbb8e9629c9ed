/*
 * Positive-button handler of the receipt dialog; it starts a ConfirmReceiptTask, which reaches the
 * activity back through this listener's parent field.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;

final class ReceiptConfirmListener implements DialogInterface.OnClickListener {
    final ReceiptClickListener parent;
    
    ReceiptConfirmListener(ReceiptClickListener receiptclicklistener) {
        super();
        parent = receiptclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new ConfirmReceiptTask(this).execute();

    }
}
