/*
 * Holds the title, subtitle and image views of one ChoiceRecommendAdapter row.
 */
package com.dorlarix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class RecommendViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    
    public ImageView imageView;

}
