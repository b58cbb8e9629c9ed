/*
 * Caches the views of one AddressListAdapter row so they are looked up once per inflated view;
 * owner links the holder back to that adapter.
 */
package com.dorlarix.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public final class AddressViewHolder {

    public TextView nameView;
    
    public TextView phoneView;
    
    public TextView addressView;

    public CheckBox defaultCheckBox;

    public TextView editView;
    
    public TextView deleteView;

    final AddressListAdapter owner;

	public AddressViewHolder(AddressListAdapter addressListAdapter) {
	    owner = addressListAdapter;
	}

}
