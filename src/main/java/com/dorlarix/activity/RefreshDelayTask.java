package com.dorlarix.activity;

import android.os.AsyncTask;

import com.dorlarix.support.ToastUtil;

final class RefreshDelayTask extends AsyncTask<Void, Void, String[]> {

	private RefreshDelayTask(ChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	RefreshDelayTask(ChoicenessFragment fragment, byte unused) {
		this(fragment);
	}

	final ChoicenessFragment fragment;

	@Override
	protected final String[] doInBackground(final Void... params) {
		return sleepBeforeRefresh();
	}

	@Override
	protected final void onPostExecute(final String[] result) {
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.pullGridView.onRefreshComplete();
		ToastUtil.showToast(fragment.getActivity(), fragment.getResources().getString(
				2131231018));
		super.onPostExecute(result);
	}

	private static String[] sleepBeforeRefresh() {
		try {
			Thread.sleep(1000L);
		} catch (InterruptedException ignored) {
		}
		return null;
	}
}
