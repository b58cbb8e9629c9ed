/*
 * Requests a verification code for a username off the UI thread. doInBackground posts the form
 * body to the send-code endpoint and parses the reply into a ValidateCode. onPostExecute then runs
 * on the UI thread, closes the activity's progressDialog4 if it is showing, and reports the
 * outcome through the VerifyCodeCallback. A reply counts as success only when its error field
 * equals "0"; a null result from a failed request or parse counts as failure. A null callback is
 * allowed, and then only the dialog is closed.
 */
package com.dorlarix.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.ValidateCode;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;

////////////////////////////////////获取验证码异步任务////////////////////////////////////////////////
final class FetchVerifyCodeTask extends AsyncTask
{

	protected final Object doInBackground(Object params[])
	{
		return requestValidateCode();
	}

	protected final void onPostExecute(Object result)
	{
		ValidateCode validatecode = (ValidateCode)result;
		super.onPostExecute(validatecode);
		if(activity.progressDialog4 != null && activity.progressDialog4.isShowing())
			activity.progressDialog4.dismiss();
		// Null is tested first, so getError is never called on a failed result.
		if(validatecode == null || !validatecode.getError().equals("0")){
			if(callback != null)
				callback.onFailure();
		}else{
			if(callback != null)
				callback.onSuccess();
		}
	}

	protected final void onPreExecute()
	{
		super.onPreExecute();
	}

	private ValidateCode requestValidateCode()
	{
		// Builds the form body; for example, a username of alice gives "username=alice".
		StringBuffer stringbuffer = (new StringBuffer()).append((new StringBuilder("username=")).append(username).toString());
		ValidateCode validatecode;
		try 
		{
			String json = HttpUtils.post(MainApplication.getInstance(), ApiUrls.sendPhoneCodeUrl(), stringbuffer.toString());
			Log.i("FindPasswordActivity", (new StringBuilder("ValidateCode json data:")).append(json).toString()); 
			validatecode = (ValidateCode)(new CommonResultParser()).parseResult(json, (new VerifyCodeTypeToken(this)).getType());
			Log.i("FindPasswordActivity", (new StringBuilder("ValidateCode json data error:")).append(validatecode.getError()).toString());
			if(validatecode != null)
				validatecode.getError().equals("0");
		}
		catch(Exception exception)
		{
			// Any exception from the request or parsing leaves the result null, which
			// onPostExecute reports through onFailure.
			exception.printStackTrace();
			validatecode = null;
		}
		return validatecode;
	}

	private final VerifyCodeCallback callback;
	final FindPasswordActivity activity;
	private final String username;


	FetchVerifyCodeTask(FindPasswordActivity findpasswordactivity, String s, VerifyCodeCallback verifycodecallback)
	{
		super();
		activity = findpasswordactivity;
		username = s;
		callback = verifycodecallback;
	}
}
