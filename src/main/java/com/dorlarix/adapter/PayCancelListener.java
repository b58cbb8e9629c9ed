/*
 * Dialog click handler that only dismisses the dialog it was clicked in, keeping the
 * AwardPayButtonClickListener passed to its constructor.
 */
package com.dorlarix.adapter;

import android.content.DialogInterface;

final class PayCancelListener
  implements DialogInterface.OnClickListener
{
  final AwardPayButtonClickListener parent;

  PayCancelListener(AwardPayButtonClickListener paramPayButtonListener)
  {
    this.parent = paramPayButtonListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
