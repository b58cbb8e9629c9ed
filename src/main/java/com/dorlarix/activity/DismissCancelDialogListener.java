/*
 * Negative-button handler of the cancel-order dialog; it closes the dialog and leaves the order
 * and screen unchanged.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;

final class DismissCancelDialogListener implements DialogInterface.OnClickListener {
    final OrderDetailCancelDialogListener parent;
    
    DismissCancelDialogListener(OrderDetailCancelDialogListener orderdetailcanceldialoglistener) {
        super();
        parent = orderdetailcanceldialoglistener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
