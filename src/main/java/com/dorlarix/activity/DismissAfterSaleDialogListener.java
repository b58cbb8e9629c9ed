/*
 * Negative-button handler of the after-sale dialog; it only dismisses the dialog and starts no
 * request.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;

final class DismissAfterSaleDialogListener implements DialogInterface.OnClickListener {
    final AfterSaleClickListener parent;
    
    DismissAfterSaleDialogListener(AfterSaleClickListener aftersaleclicklistener) {
        super();
        parent = aftersaleclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
