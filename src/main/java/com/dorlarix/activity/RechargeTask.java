/*
 * Asks the server to prepare a wallet top-up for the given amount. On the UI thread it then shows
 * a confirm dialog that passes the returned wallet id to ConfirmPayClickListener, with
 * CancelPayClickListener on the other button. The amount is the first execute argument and is
 * posted as amount=<value> to ApiUrls.readyAddMoneyUrl. The reply is parsed into AddMoney through
 * AddMoneyTypeToken.
 */
package com.dorlarix.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;

import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.AddMoney;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;

final class RechargeTask extends AsyncTask<String, Object, AddMoney> {

	final RechargeActivity activity;

	RechargeTask(RechargeActivity rechargeactivity) {
		activity = rechargeactivity;
	}

	@Override
	protected final AddMoney doInBackground(String... params) {
		AddMoney dataResult = fetchAddMoney(params);
		return dataResult;
	}

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

    }

    private AddMoney fetchAddMoney(String... params) {
        AddMoney choiceList = null;
        try {
        	String url =ApiUrls.readyAddMoneyUrl();
        	// params[0] is read inside the try, so a missing amount is caught and the task ends
        	// with no dialog.
        	String arg = "amount=" + params[0];
            String jsonData = HttpUtils.request(MainApplication.getInstance(), url, arg);
            Log.i("RechargeActivity", "UriConfig.getReadyAddMoneyUrl():" + ApiUrls.readyAddMoneyUrl() + params[0]);
            Log.i("RechargeActivity", "amount:" + params[0]);
            Log.i("RechargeActivity", "jsonData:" + jsonData);

            CommonResultParser<AddMoney> parser = new CommonResultParser<AddMoney>();
            choiceList = parser.parseResult(jsonData, new AddMoneyTypeToken(this).getType());
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        // choiceList stays null on any request or parse failure, and onPostExecute treats null as
        // no result.
        return choiceList;

    }
	
    @Override
    protected final void onPostExecute(AddMoney choiceList) {
        // A null result shows nothing: no dialog and no error message.
        if (choiceList != null) {
            // The wallet id is read once and captured for the confirm listener. A null id is
            // passed on as it is.
            final String walletId = choiceList.getWallet_id();
            Log.i("RechargeActivity", "choiceList.getWallet_id():" + choiceList.getWallet_id());
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            // The message, title and button labels are Unicode-escaped string literals, not
            // resources.
            dialogBuilder.setMessage("  \u786e\u8ba4\u7528\u652f\u4ed8\u5b9d\u652f\u4ed8\uff1f");
            dialogBuilder.setTitle("\u6e29\u99a8\u63d0\u793a");
            dialogBuilder.setPositiveButton("\u786e\u8ba4", new ConfirmPayClickListener(this,walletId));
            dialogBuilder.setNegativeButton("\u53d6\u6d88", new CancelPayClickListener(this));
            Dialog dialog = dialogBuilder.create();
            dialog.show();
        }
    }
}
