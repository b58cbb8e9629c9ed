/*
 * Checks the entered phone code against the server off the UI thread. onPreExecute shows a new
 * non-cancelable progress dialog. doInBackground requests the phone_code_test action with the
 * URL-encoded code and parses a CommonResult; on success it also stores the activity's phoneNumber
 * as the login mobile. onPostExecute dismisses the dialog and opens MainActivity when the error is
 * "0". For any other error it shows the server message, and when no result came back it shows the
 * verify_code_faild toast.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CommonResult;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.ToastUtil;
import com.dorlarix.widgets.WishProgressDialog;

import java.net.URLEncoder;

//////////////////////////////////////////// 校验手机验证码异步请求////////////////////////////////////////////
final class VerifyPhoneCodeTask extends AsyncTask
{

	protected final Object doInBackground(Object params[])
	{
		return requestPhoneVerify();
	}

	protected final void onPostExecute(Object result)
	{
		CommonResult commonresult = (CommonResult)result;
		super.onPostExecute(commonresult);
		if(activity.progressDialog != null && activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		// Null is tested before getError, so a failed request never reaches getMsg and instead
		// falls to the last branch.
		if(commonresult != null && commonresult.getError().equals("0"))
		{
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
		}
		else if(commonresult != null)
		{
			Toast.makeText(activity, commonresult.getMsg(), Toast.LENGTH_SHORT).show();
		}else if(commonresult == null || commonresult.equals("")){
			ToastUtil.showToast(activity, activity.getResources().getString(R.string.verify_code_faild).toString());
		}
	}

	protected final void onPreExecute()
	{
		super.onPreExecute();
		String s = activity.getResources().getString(R.string.load_ing);
		// A new dialog is created on every run and stored in the activity field, which
		// onPostExecute later dismisses.
		activity.progressDialog = new WishProgressDialog(activity, s);
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCancelable(false);
		if(activity.progressDialog != null)
		{
			boolean flag = !activity.progressDialog.isShowing();
			if(flag)
				activity.progressDialog.show();
		}
	}

	private CommonResult requestPhoneVerify()
	{
		CommonResult commonresult = null;
		try
		{
			// Encoding the code as UTF-8 stops characters such as & or spaces from breaking the
			// query; for example, "12 34" is sent as "12+34".
			String s = HttpUtils.get(MainApplication.getInstance(), 
					(new StringBuilder(String.valueOf("http://m.shop.example"))).append("/api2.php?action=phone_code_test&code=").append(URLEncoder.encode(String.valueOf(phoneCode), "UTF-8")).toString());
			Log.i("weibo", (new StringBuilder("getPhoneCode json data:")).append(s).toString());
			CommonResultParser commonresultparser = new CommonResultParser();
			CommonResultTypeToken commonresulttypetoken = new CommonResultTypeToken(this);
			commonresult = (CommonResult)commonresultparser.parseResult(s, commonresulttypetoken.getType());
			if(commonresult != null && commonresult.getError().equals("0") && activity.phoneNumber != null)
			{
				MainApplication.getInstance().getLoginData().setMobile(activity.phoneNumber);
			}
		}
		catch(Exception exception)
		{
			// Any exception leaves the result null, which onPostExecute turns into the
			// verify_code_faild toast.
			exception.printStackTrace();
		}
		return commonresult;
	}

	final InputVerificationCode activity;
	private final String phoneCode;


	VerifyPhoneCodeTask(InputVerificationCode inputverificationcode, String s)
	{
		super();
		activity = inputverificationcode;
		phoneCode = s;
	}
}
