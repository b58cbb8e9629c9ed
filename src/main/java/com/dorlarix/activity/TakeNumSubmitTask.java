/*
 * Sends a withdrawal request with account, account name and amount in the background and reports
 * the outcome. onPreExecute reuses or creates the activity's progress dialog. requestWithdraw
 * posts the URL-encoded values to the recharge URL and parses a CommonResult. onPostExecute closes
 * and clears the dialog. On error "0" it shows a success toast, finishes the activity and opens
 * TakeOkActivity; every other outcome shows one fixed failure string.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CommonResult;
import com.dorlarix.widgets.WishProgressDialog;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;

final class TakeNumSubmitTask extends AsyncTask {
	private final String account;
	private final String accountName;
	private final String amount;
	final TakeNumActivity activity;

	TakeNumSubmitTask(TakeNumActivity takenumactivity, String s, String s1, String s2) {
		activity = takenumactivity;
		account = s;
		accountName = s1;
		amount = s2;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		return requestWithdraw();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		CommonResult commonresult = (CommonResult) obj;
		super.onPostExecute(commonresult);
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
			// Clearing the field makes the next onPreExecute create a new dialog rather than show
			// the dismissed one.
			activity.progressDialog = null;
		}
		// Only a parsed reply with error exactly "0" counts as success.
		if (commonresult != null && commonresult.getError().equals("0")) {
			Toast.makeText(activity, activity.getResources().getString(R.string.take_money_success).toString(), Toast.LENGTH_SHORT).show();
			activity.finish();
			Intent intent = new Intent(activity, TakeOkActivity.class);
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, activity.getResources().getString(R.string.login_tips_fail).toString(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// A dialog already on the activity is reused; one is built only when the field is null.
		if (activity.progressDialog == null) {
			activity.progressDialog = new WishProgressDialog(activity, activity.getResources().getString(R.string.load_ing));
			activity.progressDialog.setIndeterminate(false);
			activity.progressDialog.setCancelable(false);
		}
		if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
			activity.progressDialog.show();
		}
	}

	private CommonResult requestWithdraw() {
		// Body example: account=abc&account_name=xyz&amount=10. Values are URL-encoded.
		StringBuffer stringbuffer = (new StringBuffer()).append((new StringBuilder("account=")).append(Uri.encode(account)).toString()).append((new
				StringBuilder("&account_name=")).append(Uri.encode(accountName)).toString()).append((new StringBuilder("&amount=")).append(Uri.encode(amount)).toString());
		// Stays null if the request or the parse throws, which onPostExecute handles as a failure.
		CommonResult commonresult = null;
		try {
			String s = HttpUtils.request(MainApplication.getInstance(), ApiUrls.addRechargeUrl(), stringbuffer.toString());
			commonresult = (new CommonResultParser()).parseResult(s, (new TakeNumSubmitTypeToken(this)).getType());
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return commonresult;
	}
}
