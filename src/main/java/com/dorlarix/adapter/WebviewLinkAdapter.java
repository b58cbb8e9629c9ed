/*
 * Shows a fixed number of identical discover_listitem1 rows, each opening ActivityWebviewActivity
 * when tapped; only getItem reads the categories list.
 */
package com.dorlarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melrezo.android.R;
import com.dorlarix.bean.ProductCategories;

import java.util.ArrayList;

public final class WebviewLinkAdapter extends BaseAdapter {
	private LayoutInflater inflater;// 得到一个LayoutInfalter对象用来导入布局,每一个action显示在上面
	private ArrayList<ProductCategories> categories;
	Context context;

	public WebviewLinkAdapter(Context context,
			ArrayList<ProductCategories> categories) {
		this.inflater = LayoutInflater.from(context);
		this.categories = categories;
		this.context = context;
	}

	@Override
	public final int getCount() {
		// Always reports ten rows whatever the size of categories; getView never reads an entry,
		// so each row shows only the inflated layout.
		return 10;
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmptyViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.discover_listitem1, null);
			holder = new EmptyViewHolder(this);
			convertView.setTag(holder);
		} else {
			// The tag is fetched but not kept, since nothing is bound to the row.
			convertView.getTag();
		}

		convertView.setOnClickListener(new WebviewLinkClickListener(this));

		return convertView;
	}

}
