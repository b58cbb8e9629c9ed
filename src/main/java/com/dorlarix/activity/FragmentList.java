/*
 * Shows a CustomListView whose adapter, built with this fragment, draws on items, which each
 * onCreateView refills with the strings "0" to "9".
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorlarix.widgets.CustomListView;

import java.util.LinkedList;

public class FragmentList extends Fragment{
	
	LinkedList<String> items;
	private BaseAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		// A new list is made on every call, so a recreated view starts again from ten entries.
		items = new LinkedList<String>();
		
		for(int i = 0; i < 10; ++i){
			items.add(String.valueOf(i));
		}
		
		CustomListView listView = (CustomListView) view.findViewById(R.id.listView);
		adapter = new FragmentListAdapter(this);
		listView.setAdapter(adapter);
		
		return view;
	}

	
}
