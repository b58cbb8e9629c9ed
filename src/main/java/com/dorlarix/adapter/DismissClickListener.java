/*
 * Dialog button handler that only dismisses the dialog it belongs to, whatever button index it is
 * given.
 */
package com.dorlarix.adapter;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener
{
    final CutActivityButtonListener owner;

    DismissClickListener(CutActivityButtonListener cutactivitybuttonlistener)
    {
        owner = cutactivitybuttonlistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
