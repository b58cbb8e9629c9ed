/*
 * Opens JsWebviewActivity with the title and link given at construction when one of six recommend
 * zone views in ChoicenessFragment is tapped. Any other view id does nothing.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.melrezo.android.R;

final class RecommendItemClickListener implements View.OnClickListener {
	RecommendItemClickListener(ChoicenessFragment fragment, String title, String link) {
		this.fragment = fragment;
		this.title = title;
		this.link = link;
	}

	final ChoicenessFragment fragment;

	@Override
	public final void onClick(View view) {
		// The switch tests the tapped view's own id, so one instance can serve several of the
		// listed views, and all of them open the same title and link.
		switch (view.getId()) {
		case R.id.first_left:
		case R.id.second_right:
		case R.id.third_right:
		case R.id.two_first_zone_first_left:
		case R.id.two_first_zone_second_left:
		case R.id.two_first_zone_third_right: {
			Intent intent = new Intent(fragment.getActivity(), JsWebviewActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("link", link);
			Log.i("weibo", "activity link:" + link);
			
			fragment.startActivity(intent);
		}

			break;
		}
	}

	private String title;
	private String link;
}
