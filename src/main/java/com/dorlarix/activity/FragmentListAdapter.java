/*
 * Adapts the owning FragmentList's items list to a ListView, one row per item. Each row is a
 * list_item_layout whose text view shows that item.
 */
package com.dorlarix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrezo.android.R;

final class FragmentListAdapter extends BaseAdapter {

	final FragmentList fragment;

	FragmentListAdapter(FragmentList fragmentlist) {
		super();
		fragment = fragmentlist;
	}

	/**
	 * A fresh row is inflated on every call and the passed view is not reused. Each item must be a
	 * CharSequence, or the cast fails.
	 */
	public final View getView(int i, View view, ViewGroup viewgroup) {
		View itemView = LayoutInflater.from(fragment.getActivity())
				.inflate(R.layout.list_item_layout, null);
		TextView textview = (TextView) itemView
				.findViewById(R.id.list_fragment_textview);
		textview.setText((CharSequence) fragment.items.get(i));
		return itemView;
	}

	/**
	 * The row position serves as the id.
	 */
	public final long getItemId(int i) {
		return (long) i;
	}

	public final Object getItem(int i) {
		return fragment.items.get(i);
	}

	public final int getCount() {
		return fragment.items.size();
	}
}
