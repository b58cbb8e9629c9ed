/*
 * Plain holder for one order row's image, four buttons and name, price, status and time texts.
 */
package com.dorlarix.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class OrderItemHolder
{
  public ImageView image;
  public TextView nameText;
  public TextView priceText;
  public Button button1;
  public Button button2;
  public Button button3;
  public Button button4;
  public TextView statusText;
  public TextView timeText;
}
