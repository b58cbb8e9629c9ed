/*
 * Holds the looked-up views of one activity row so ActivityListAdapter.getView can reuse them
 * through the row's tag instead of finding them again on every bind.
 */
package com.dorlarix.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ActivityItemHolder {
    public TextView nameView;
    public TextView priceView;
    public TextView expireView;
    public TextView statusView;
    public ImageView statusImage;
    public ImageView goodsImage;
    public Button buyButton;
    public Button viewButton;
    final ActivityListAdapter adapter;

    ActivityItemHolder(final ActivityListAdapter adapter) {
        this.adapter = adapter;
    }
}
