/*
 * Lists past search terms, read from a comma-separated string in PreferenceStore, as rows with the
 * term and a delete control. Each delete control is tagged with its SearchAutoData and shares the
 * click listener passed in, which can read the tag to find the entry. filterData restores the full
 * history only for empty input; any other input keeps the current rows but still refreshes the
 * list.
 */
package com.dorlarix.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrezo.android.R;
import com.dorlarix.bean.SearchAutoData;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public final class SearchAutoAdapter extends BaseAdapter {

	private ArrayList<SearchAutoData> originalData;
	private Context context;
	private View.OnClickListener clickListener;
	private final Object lock = new Object();
	private List<SearchAutoData> filteredData;
	private int selectedIndex = 10;

	public SearchAutoAdapter(Context context, View.OnClickListener deleteListener) {
		this.context = context;
		this.selectedIndex = -1;
		this.clickListener = deleteListener;
		loadSearchHistory();
		// Replaces the null that loadSearchHistory sets for an empty history with the empty list,
		// so filteredData is never null right after construction.
		filteredData = originalData;
	}

	@Override
	public int getCount() {
		Log.i("cyl", "getCount");
		return (filteredData == null) ? 0 : filteredData.size();
	}

	@Override
	public Object getItem(int position) {
		// With no data this returns Integer 0 instead of an entry; getCount is 0 in that state, so
		// the list does not normally ask.
		return filteredData == null ? Integer.valueOf(0) : filteredData
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SearchAutoViewHolder viewHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.search_auto_listitem, parent, false);
			viewHolder = new SearchAutoViewHolder();
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.search_txt);
			viewHolder.actionButton = (TextView) convertView
					.findViewById(R.id.search_delete_txt);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SearchAutoViewHolder) convertView.getTag();
		}

		SearchAutoData item = filteredData.get(position);
		viewHolder.contentView.setText(item.getContent());

		viewHolder.actionButton.setTag(item);
		viewHolder.actionButton.setOnClickListener(clickListener);
		return convertView;
	}

	public void loadSearchHistory() {
		String hisStr = PreferenceStore.getSearchHistory(context);
		String[] hisArrays = null;
		// Input "a,b" gives two entries. Input "a," gives one, because String.split drops trailing
		// empty strings. A single non-blank "a" gives one entry, and a blank string gives none and
		// sets filteredData to null.
		if (hisStr.contains(",")) {
			hisArrays = hisStr.split(",");
		} else if (!CommonUtil.isBlank(hisStr)) {
			hisArrays = new String[] { hisStr };
		}
		originalData = new ArrayList<SearchAutoData>();
		if (hisArrays != null && !hisArrays.equals("")) {
			for (int i = 0; i < hisArrays.length; i++) {
				originalData.add(new SearchAutoData().setContent(hisArrays[i]));
			}
			filteredData = originalData;
			Log.d("abbott", "mOriginalValue==" + originalData.size());
		} else {
			Log.d("abbott", "hisArrays.length == 0");
			filteredData = null;
		}
	}

	public void filterData(CharSequence chars) {
		if (chars == null || chars.length() == 0) {
			synchronized (lock) {
				filteredData = originalData;
				Log.d("abbott", "jianting_adpter");
			}
		}
		notifyDataSetChanged();
	}
}
