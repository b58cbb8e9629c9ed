/*
 * Posts a create request for the current product and offer while a modal progress dialog is
 * showing. On success it opens the share view; otherwise it toasts the server message.
 * onPreExecute creates the dialog and stores it on the activity. doInBackground builds the form
 * body from activity fields and parses the reply. onPostExecute dismisses that same dialog before
 * acting on the result.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CreateMarioBean;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.widgets.WishProgressDialog;

final class CreateMarioTask extends AsyncTask<String, Integer, CreateMarioBean> {
	/**
	 * The owning screen; its dialog field is written in onPreExecute and read in onPostExecute,
	 * and its ids and price are read on the background thread.
	 */
	final MarioCreateActivity activity;

	@Override
	protected final CreateMarioBean doInBackground(String[] p) {
		return createMario();
	}

	@Override
	protected final void onPostExecute(CreateMarioBean result) {
		final CreateMarioBean createResult = result;
		super.onPostExecute(createResult);
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}

		// A null result, from a network or parse failure, only closes the dialog; no message is
		// shown.
		if (result != null) {
			Log.i("MarioCreateActivity", "result:" + result.getError());
			// Success is an error code of exactly "0"; any other code shows the server's msg text
			// as a short toast.
			if (result != null && result.getError().equals("0")) {

				// 显示分享
				activity.showCreateMarioShare(result, activity.findViewById(R.id.share));
			} else {
				Log.i("MarioCreateActivity", "result.getMsg():" + result.getMsg());
				Toast.makeText(activity, result.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	CreateMarioTask(MarioCreateActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = new WishProgressDialog(activity, activity.getResources()
				.getString(R.string.waiting));
		activity.progressDialog.setIndeterminate(false);
		// Because the dialog cannot be cancelled, the user stays on this step until onPostExecute
		// dismisses it.
		activity.progressDialog.setCancelable(false);
		if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
			activity.progressDialog.show();
		}
	}

	/**
	 * The form body uses goodsId and consigneeInfoId. Step01LoadTask sets both, so it must
	 * finish first.
	 */
	private CreateMarioBean createMario() {
		// Each value is joined by string concatenation, so a null field is sent as the text null.
		StringBuffer stringBuffer = new StringBuffer()
				.append("prod_id=" + activity.prodId)
				.append("&user_price=" + activity.userPrice)
				.append("&goods_id=" + activity.goodsId)
				.append("&consignee_info_id=" + activity.consigneeInfoId);
		CreateMarioBean createResult = null;
		try {
			String json = HttpUtils.post(MainApplication.getInstance(),
					"http://m.shop.example" + "/api2.php?action=mario_create",
					stringBuffer.toString());
			Log.i("MarioCreateActivity", "CreateMario json data:" + json);
			createResult = new CommonResultParser().parseResult(json,
					new CreateMarioTypeToken(this).getType());
			Log.i("MarioCreateActivity", "login json data errorqqq:"
					+ createResult.getError());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return createResult;
	}
}
