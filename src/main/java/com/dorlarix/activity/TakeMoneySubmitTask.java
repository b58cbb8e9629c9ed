/*
 * Sends a withdrawal request with an account and an account name in the background, then acts on
 * the reply. onPreExecute reuses or creates the activity's progress dialog. requestWithdraw posts
 * the URL-encoded pair to the recharge URL and parses a CommonResult. onPostExecute dismisses and
 * clears the dialog. On error "0" it starts BalanceTask, shows a success toast, finishes the
 * activity and opens TakeOkActivity; on any other parsed reply it shows the server's msg.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CommonResult;
import com.dorlarix.widgets.WishProgressDialog;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;

final class TakeMoneySubmitTask extends AsyncTask {
	private final String account;
	private final String accountName;
	final TakeMoneyActivity activity;

	TakeMoneySubmitTask(TakeMoneyActivity takemoneyactivity, String s, String s1) {
		activity = takemoneyactivity;
		account = s;
		accountName = s1;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		return requestWithdraw();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		CommonResult commonresult = (CommonResult) obj;
		super.onPostExecute(commonresult);
		// The reference is cleared after dismissal so the next onPreExecute builds a new dialog
		// instead of reusing a closed one.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		// Success requires a parsed result whose error string is exactly "0".
		if (commonresult != null && commonresult.getError().equals("0")){
			 new BalanceTask().execute(new String[0]);
			Toast.makeText(activity, activity.getResources().getString(R.string.take_money_success).toString(), Toast.LENGTH_SHORT).show();
			 new BalanceTask().execute(new String[0]);
			// finish only schedules the activity to close, so startActivity on the next line still
			// launches TakeOkActivity.
			activity.finish();
			Intent intent = new Intent(activity, TakeOkActivity.class);
			activity.startActivity(intent);
		} else if (commonresult != null) {
			Toast.makeText(activity, commonresult.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// An existing dialog left on the activity is reused; one is created only when the field is
		// null.
		if (activity.progressDialog == null) {
			activity.progressDialog = new WishProgressDialog(activity, activity.getResources().getString(R.string.load_ing));
			activity.progressDialog.setIndeterminate(false);
			activity.progressDialog.setCancelable(false);
		}
		if (activity.progressDialog != null && !activity.progressDialog.isShowing())
			activity.progressDialog.show();
	}

	private CommonResult requestWithdraw() {
		// Body example: account=abc&account_name=xyz. Values are URL-encoded.
		StringBuffer stringbuffer = (new StringBuffer()).append((new StringBuilder("account=")).append(Uri.encode(account)).toString()).append((new
				StringBuilder("&account_name=")).append(Uri.encode(accountName)).toString());
		// Stays null when the request or the parse throws, and onPostExecute treats null as no
		// reply.
		CommonResult commonresult = null;
		try {
			String s = HttpUtils.request(MainApplication.getInstance(), ApiUrls.addRechargeUrl(), stringbuffer.toString());
			Log.i("TakeMoneyActivity", (new StringBuilder("login json data:")).append(s).toString());
			commonresult = (new CommonResultParser()).parseResult(s, (new TakeMoneySubmitTypeToken(this)).getType());
			// If the parser returns null, this getError call throws and the catch leaves
			// commonresult null.
			Log.i("TakeMoneyActivity", (new StringBuilder("login json data error:")).append(commonresult.getError()).toString());
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return commonresult;
	}
}
