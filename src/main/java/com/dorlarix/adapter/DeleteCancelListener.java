/*
 * Negative button of the delete confirmation: it only dismisses the dialog and leaves the address
 * list untouched.
 */
package com.dorlarix.adapter;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
    final AddressDeleteClickListener owner;

    DeleteCancelListener(AddressDeleteClickListener addressDeleteClickListener) {
        this.owner = addressDeleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
