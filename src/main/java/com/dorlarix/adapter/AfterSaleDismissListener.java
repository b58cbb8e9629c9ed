/*
 * Negative-button handler of the after-sale dialog. It only dismisses the dialog, so no after-sale
 * request is sent.
 */
package com.dorlarix.adapter;

import android.content.DialogInterface;

final class AfterSaleDismissListener
        implements DialogInterface.OnClickListener {
    final AfterSaleClickListener clickListener;

    AfterSaleDismissListener(AfterSaleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
