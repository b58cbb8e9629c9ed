/*
 * Holds the views of one item_list_choiceness row. ChoicenessAdapter.getView fills them once at
 * inflation and reuses them through the row's tag, and HolderImageListener writes into imageView.
 */
package com.dorlarix.adapter;

import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

final class ChoicenessViewHolder {
    Animation animation;
    public TextView nameView;
    public TextView mallPriceView;
    public TextView originalPriceView;
    public TextView discountView;
    public ImageView imageView;
    public TextView killPriceView;
}
