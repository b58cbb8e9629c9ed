/*
 * Ends a pull-to-refresh on the product grid after a one-second pause and then tells the user
 * there is no more data. The pause runs on the background thread, so the refresh indicator stays
 * visible for that second without blocking the UI. The result passed along is always null.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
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
		// If the fragment detached during the pause, both the refresh completion and the toast are
		// skipped.
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.pullGridView.onRefreshComplete();
		ToastUtil.showToast(fragment.getActivity(), fragment.getResources().getString(
				R.string.no_more_data));
		super.onPostExecute(result);
	}

	private static String[] sleepBeforeRefresh() {
		try {
			// An interruption only shortens the wait.
			Thread.sleep(1000L);
		} catch (InterruptedException ignored) {
		}
		return null;
	}
}
