/*
 * Negative button of the pay prompt. It only dismisses the dialog, so no payment starts and the
 * order is left as it was.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;

final class OrderDetailPayCancelListener implements DialogInterface.OnClickListener {
    final OrderDetailPayDialogListener listener;

    OrderDetailPayCancelListener(OrderDetailPayDialogListener orderdetailpaydialoglistener) {
        listener = orderdetailpaydialoglistener;
    }
	@Override
	public void onClick(DialogInterface dialoginterface, int i)
	{
		dialoginterface.dismiss();
	}
}
