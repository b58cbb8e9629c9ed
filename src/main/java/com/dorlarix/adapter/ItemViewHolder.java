/*
 * Holds the views of one CutActivityAdapter row: two icons, several text fields, two buttons, a
 * container layout and a price label. It also keeps a reference to the adapter passed to its
 * constructor.
 */
package com.dorlarix.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ItemViewHolder {
    public ImageView leftIcon;
    public TextView primaryText;
    public TextView secondaryText;
    public Button firstButton;
    public Button secondButton;
    public LinearLayout container;
    public ImageView rightIcon;
    public TextView labelText;
    public TextView tertiaryText;
    public TextView priceText;

    ItemViewHolder(CutActivityAdapter adapter) {
        this.adapter = adapter;
    }

    final CutActivityAdapter adapter;
}
