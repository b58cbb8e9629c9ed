/*
 * Receives a tap on an activity row's view button, along with the row's item and the tapped
 * button.
 */
package com.dorlarix.adapter;

import android.view.View;

import com.dorlarix.bean.MarioActivityListItem;

public interface ItemActionCallback {
    public abstract void onItemAction(MarioActivityListItem.Data data, View paramView);
}
