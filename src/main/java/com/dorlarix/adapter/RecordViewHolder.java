/*
 * Holder for a record row's date, amount, reason and serial texts and its serial layout.
 */
package com.dorlarix.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class RecordViewHolder
{
  public TextView amountText;
  public TextView dateText;
  public RelativeLayout extraLayout;
  public TextView reasonText;
  public TextView serialText;
}
