/*
 * Adapts a fixed array to a wheel using plain TextView rows whose text view is the row itself
 * (text id 0).
 */
package com.dorlarix.view.wheelcity.adapters;

import android.content.Context;

/**
 * A wheel adapter over an array: row i shows items[i].toString().
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context, TEXT_VIEW_ITEM_RESOURCE, 0);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		// A null element makes toString throw here.
		return items[index].toString();
	}
}
