/*
 * Fetches the account cash balance on a background thread and parses the JSON reply into a Balance
 * through a Gson type token. During the background step, the parsed data is also stored in
 * MyBalanceActivity's static balanceData field. On the UI thread, the balance amount is copied
 * into the application's login data when both the data and a login are present.
 */
package com.dorlarix.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.Balance;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;

public final class BalanceTask extends AsyncTask<String, Integer, Balance> {

	@Override
	protected final Balance doInBackground(String[] p) {
		return fetchBalance();
	}

	@Override
	protected final void onPostExecute(Balance result) {
		Balance balance = result;
		if (balance != null) {
			if (balance.getData() == null) {
				Log.i("devlog", "login json +++---");
			} else {
				// Without login data the fetched amount is dropped here, though the static field
				// set in the background step still holds it.
				if (MainApplication.getInstance().getLoginData() != null) {
					MainApplication
							.getInstance()
							.getLoginData()
							.setAccount_balance(
									balance.getData().getAccount_balance());
				}
			}
		}
	}

	@Override
	protected final void onPreExecute() {
	}

	/**
	 * Returns null when the request or parsing throws, or when parsing yields null and getData()
	 * throws; the exception is only printed, and onPostExecute then does nothing.
	 */
	private Balance fetchBalance() {
		Balance login = null;
		try {
			String json = HttpUtils.get(MainApplication.getInstance(),
					"http://m.shop.example" + "/api2.php?action=cashbalance");
			Log.i("devlog", "login json data>>>>>>:" + json);
			login = new CommonResultParser().parseResult(json,
					new BalanceTypeToken(this).getType());
			MyBalanceActivity.balanceData = login.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return login;
	}
}
