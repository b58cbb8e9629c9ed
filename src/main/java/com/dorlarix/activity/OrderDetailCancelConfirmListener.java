/*
 * Positive button of the cancel-order prompt. It starts CancelOrderTask with this listener, which
 * holds the dialog listener and, through it, the OrderDetailActivity.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;

final class OrderDetailCancelConfirmListener implements DialogInterface.OnClickListener
{	
    final OrderDetailCancelDialogListener listener;

    OrderDetailCancelConfirmListener(OrderDetailCancelDialogListener ordertailcanceldialoglistener)
    {
    	super();   	    	
        listener = ordertailcanceldialoglistener;    	
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        (new CancelOrderTask(this)).execute();
    }
}
