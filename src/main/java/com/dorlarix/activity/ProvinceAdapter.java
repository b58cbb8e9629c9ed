/*
 * Supplies the province wheel with the activity's provinces array as item text, using the layout
 * and text resource ids passed to the wheel text adapter.
 */
package com.dorlarix.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorlarix.view.wheelcity.adapters.AbstractWheelTextAdapter;

final class ProvinceAdapter extends AbstractWheelTextAdapter {
    final AddNewAddressActivity activity;

    protected ProvinceAdapter(AddNewAddressActivity addnewaddressactivity, Context context) {
        super(context, 0x7f030082, 0);
        activity = addnewaddressactivity;
        setItemTextResource(0x7f06028f);
    }

    public final View getItem(int i, View view, ViewGroup viewgroup) {
        return super.getItem(i, view, viewgroup);
    }

    public final int getItemsCount() {
        // Count and text read the activity's array on every call, so replacing provinces changes
        // what the wheel shows the next time it asks. A null array throws.
        return activity.provinces.length;
    }

    protected final CharSequence getItemText(int i) {
        return activity.provinces[i];
    }
}
