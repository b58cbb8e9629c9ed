/*
 * Holds the four child views of one category row; it is stored as the row's tag so recycled rows
 * skip repeated lookups.
 */
package com.dorlarix.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CategoryViewHolder {
	public TextView nameView;
	public ImageView imageView;
	public RelativeLayout containerView;
	public TextView labelView;
}
