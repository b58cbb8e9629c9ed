/*
 * Holds the image and name views of one product row.
 */
package com.dorlarix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ProductViewHolder
{
  public ImageView imageView;
  public TextView nameText;
}
