/*
 * Holds the title, subtitle, price and image views of one product row.
 */
package com.dorlarix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ProductItemHolder {
	public TextView subtitleView;
	public TextView priceView;
	public TextView titleView;
	public ImageView imageView;
}
