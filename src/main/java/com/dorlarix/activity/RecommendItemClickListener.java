package com.dorlarix.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.melrezo.android.R;

final class RecommendItemClickListener implements View.OnClickListener {
	RecommendItemClickListener(ChoicenessFragment fragment, String title, String id) {
		this.fragment = fragment;
		this.title = title;
		this.id = id;
	}

	final ChoicenessFragment fragment;

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.first_left:
		case R.id.second_right:
		case R.id.third_right:
		case R.id.two_first_zone_first_left:
		case R.id.two_first_zone_second_left:
		case R.id.two_first_zone_third_right: {
			// Each zone image is one hot activity (an area of areas): its list opens by the area's id.
			Intent intent = new Intent(fragment.getActivity(), HotActivityListActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("id", id);
			Log.i("weibo", "activity id:" + id);
			
			fragment.startActivity(intent);
		}

			break;
		}
	}

	private String title;
	private String id;
}
