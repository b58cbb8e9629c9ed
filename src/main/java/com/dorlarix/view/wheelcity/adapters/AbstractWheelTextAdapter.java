/*
 * Supplies WheelView rows that carry text: subclasses give the count and getItemText, and this
 * class makes or reuses a row view and puts the text into it. newRow decides the row's form and
 * textOf finds the TextView inside it, so itemResource and itemTextResource must agree: a layout
 * row needs the id of its text view, a plain row needs itemTextResource 0. The size and colour
 * settings only affect the built-in TextView rows.
 */
package com.dorlarix.view.wheelcity.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wheel adapter whose rows show text: each row is the itemResource layout with the text in its
 * itemTextResource view, or a plain centred TextView when itemResource is TEXT_VIEW_ITEM_RESOURCE.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

	/** itemResource for a plain TextView row */
	public static final int TEXT_VIEW_ITEM_RESOURCE = -1;

	protected Context context;
	private final int itemResource;
	private int itemTextResource;
	/**
	 * In sp, TextView.setTextSize's default unit; read only when a plain row is built, so set it
	 * before the wheel builds rows.
	 */
	private int textSize = 24;

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
	}

	public void setItemTextResource(int itemTextResource) {
		this.itemTextResource = itemTextResource;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	/**
	 * WheelView calls getItem only for indices inside getItemsCount; a null text shows an empty
	 * row.
	 */
	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		View row = newRow(convertView, parent);
		CharSequence text = getItemText(index);
		textOf(row).setText(text == null ? "" : text);
		return row;
	}

	/** A blank row of the same height as the others. */
	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		View row = newRow(convertView, parent);
		textOf(row).setText("");
		return row;
	}

	/** The items of these adapters never change, so there is nothing to observe. */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
	}

	/**
	 * Inflates without attaching to parent because the wheel adds the row itself.
	 */
	private View newRow(View convertView, ViewGroup parent) {
		if (convertView != null) {
			return convertView;
		}
		if (itemResource != TEXT_VIEW_ITEM_RESOURCE) {
			return LayoutInflater.from(context).inflate(itemResource, parent, false);
		}
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(textSize);
		textView.setTextColor(0xFF585858);
		// Padding is in raw pixels, so the row's spacing differs with screen density.
		textView.setPadding(0, 6, 0, 6);
		return textView;
	}

	private TextView textOf(View row) {
		// With itemTextResource 0 the row itself must be the TextView, otherwise the cast throws
		// ClassCastException; an id not found in the row gives null and setText then throws.
		return (TextView) (itemTextResource != 0 ? row.findViewById(itemTextResource) : row);
	}
}
