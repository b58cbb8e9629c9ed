/*
 * Positive-button handler of the after-sale dialog; it starts an AfterSaleTask, which reaches the
 * activity back through this listener's parent field.
 */
package com.dorlarix.activity;

import android.content.DialogInterface;

final class AfterSaleConfirmListener implements DialogInterface.OnClickListener {
    final AfterSaleClickListener parent;
    
    AfterSaleConfirmListener(AfterSaleClickListener aftersaleclicklistener) {
        super();
        parent = aftersaleclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new AfterSaleTask(this).execute();
        
    }
}
