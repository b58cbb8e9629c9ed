package com.dorlarix.adapter;

import android.widget.TextView;

public final class CategoryViewHolder2 {
    public TextView nameView;
}
