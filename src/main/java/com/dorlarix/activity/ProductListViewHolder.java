/*
 * Row cache for the product list adapter, holding the views found once in each inflated
 * product_item so recycled rows need no new lookups.
 */
package com.dorlarix.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ProductListViewHolder {
        public TextView nameView;

        public TextView priceView;

        public TextView originalPriceView;

        public ImageView imageView;

        public Button buyButton;
    }
