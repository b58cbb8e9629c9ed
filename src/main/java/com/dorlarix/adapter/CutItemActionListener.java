/*
 * Callback for a cut-activity list item, with one action for an image and a string and one for the
 * item's data.
 */
package com.dorlarix.adapter;

import android.view.View;

import com.dorlarix.bean.CutActivityListItem;

public interface CutItemActionListener
{

    public abstract void onImageAction(String s, View view);

    public abstract void onItemAction(CutActivityListItem.Data data, View view);
}
