package com.dorlarix.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.melrezo.android.R;

final class LinkClickListener implements View.OnClickListener {
	LinkClickListener(ChoicenessFragment fragment, String title, String link) {
		this.fragment = fragment;
		this.title = title;
		this.link = link;
	}

	final ChoicenessFragment fragment;

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.hl_tv_1:
		case R.id.hl_tv_2:
		case R.id.hl_tv_3:
		case R.id.hl_tv_4:
		case R.id.hl_tv_5:
		case R.id.hl_tv_6: {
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
