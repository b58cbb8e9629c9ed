/*
 * Positive button of the delete confirmation: it starts a DeleteAddressTask for the position
 * captured when the row was bound.
 */
package com.dorlarix.adapter;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final AddressDeleteClickListener owner;
    private final int position;

    DeleteConfirmListener(AddressDeleteClickListener addressDeleteClickListener, int position) {
        this.owner = addressDeleteClickListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // The "" argument has no effect, because doInBackground never reads its parameters.
        new DeleteAddressTask(this, position).execute("");
    }
}
