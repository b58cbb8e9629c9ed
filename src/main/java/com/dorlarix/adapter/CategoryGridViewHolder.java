/*
 * Holds the name TextView of one category grid cell.
 */
package com.dorlarix.adapter;

import android.widget.TextView;

public final class CategoryGridViewHolder {
    public TextView nameView;
}
