/*
 * Sends a phone number to the server's phone prepare action and moves on to InputVerificationCode
 * when the reply reports success. onPreExecute shows a non-cancelable loading dialog kept in the
 * binding activity's progressDialog field, and doInBackground performs the request and parsing.
 * onPostExecute dismisses that dialog before acting on the result.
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

import java.lang.reflect.Type;
import java.net.URLEncoder;

// 提交手机号到服务器的异步任务，成功后跳转到验证码输入界面
final class PhonePrepareTask extends AsyncTask {
	private final String phoneNumber;

	PhonePrepareTask(final PhoneNumberBinding binding, final String phoneNumber) {
		this.binding = binding;
		this.phoneNumber = phoneNumber;
	}

	/**
	 * The binding activity is the Context for the dialog, the toasts and the intent, and it starts
	 * the next screen.
	 */
	final PhoneNumberBinding binding;

	
	/**
	 * 耗时操作：在这里请求服务器数据
	 */
	@Override
	protected final Object doInBackground(final Object... arg0) {
		return fetchPhonePrepare();
	}

	
	/**
	 * 表示获得服务器的数据完毕，接着要做什么了
	 * 在doinbackground完成之后会直接退回到主线程，在这里就可以直接对主线程UI显示之类进行操作
	 */
	@Override
	protected final void onPostExecute(final Object result) {
		final CommonResult commonResult = (CommonResult) result;
		super.onPostExecute(commonResult);

		if (binding.progressDialog != null && binding.progressDialog.isShowing()) {
			binding.progressDialog.dismiss();
		}
		// An error field of "0" is the success code; the number is passed on under the
		// "phonenumber" extra.
		if (commonResult != null && commonResult.getError().equals("0")) {
			// 获得请求成功，跳转到验证界面
			final Intent intent = new Intent(binding, InputVerificationCode.class);
			intent.putExtra("phonenumber",phoneNumber);
			binding.startActivity(intent);
		} else if (commonResult != null) {
			// Any other error code shows the server's message text.
			final Toast toast = Toast.makeText(binding,commonResult.getMsg(),Toast.LENGTH_SHORT);
			toast.show();
		} else if (commonResult == null || commonResult.equals("")) {
			ToastUtil.showToast(binding, binding.getResources().getString(R.string.common_error_msg).toString());
		}

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		binding.progressDialog = new WishProgressDialog(binding,binding.getResources().getString(R.string.common_loading));
		binding.progressDialog.setIndeterminate(false);
		binding.progressDialog.setCancelable(false);

		if (binding.progressDialog != null && !binding.progressDialog.isShowing()) {
			binding.progressDialog.show();
		}
	}

	
	private CommonResult fetchPhonePrepare() {
		CommonResult result = null;
		try {
			String json = "";
			json = HttpUtils.get(MainApplication.getInstance(), "http://m.shop.example"
					+ "/api2.php?action=phone_prepare_test&phone=" + URLEncoder.encode(this.phoneNumber, "UTF-8"));
			Log.i("weibo", "getPhonePrepare json data:" + json);
			final CommonResultParser resultParser = new CommonResultParser();
			final Type resultType = new PhonePrepareResultType(this).getType();
			result = resultParser.parseResult(json, resultType);
			if (result != null && result.getError().equals("0")) {
				// 获取用户数据成功
			}
		} catch (final Exception e) {
			// Failures are printed and the method returns null.
			e.printStackTrace();
		}
 

		return result;
	}
}
