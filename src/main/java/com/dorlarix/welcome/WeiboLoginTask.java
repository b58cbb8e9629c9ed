/*
 * Logs in in the background with a union id, nickname and device token. doInBackground posts these
 * to the login URL and parses the reply into Login with Gson. On error code "0" it caches the data
 * in MainApplication and saves a certificate through PreferenceStore. onPostExecute then routes
 * the AppActivity on the main thread. A mobile of "-1" goes to PhoneNumberBinding, any other
 * successful login goes to MainActivity, and a non-zero error goes to WelcomeActivity. A null
 * result goes to WelcomeActivity with a server error toast.
 */
package com.dorlarix.welcome;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.melrezo.android.R;
import com.dorlarix.activity.MainActivity;
import com.dorlarix.activity.PhoneNumberBinding;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.Login;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.PreferenceStore;
import com.dorlarix.support.ToastUtil;

final class WeiboLoginTask extends AsyncTask<String, Void, Login> {
	private final String nickname;

	private final String deviceToken;
	private final String unionId;
	final AppActivity activity;

	WeiboLoginTask(AppActivity activity, String unionId, String nickname, String deviceToken) {
		this.activity = activity;
		
		this.unionId = unionId;
		this.nickname = nickname;
		this.deviceToken = deviceToken;
	}

	protected final Login doInBackground(String... paramArrayOfString) {
		// The strings passed to execute are ignored; all inputs come from the constructor.
		return requestLogin();
	}

	protected final void onPostExecute(Login result) {
		super.onPostExecute(result);
		
		// Success needs error "0" and a non-blank uid. A success with null data or a blank uid
		// starts no activity and leaves the splash open.
		if (result != null && result.getError().equals("0")) {
			if (result.getData() != null
					&& !CommonUtil.isBlank(result.getData().getUid().toString())) {
				if (result.getData().getMobile().equals("-1")) {
					// 跳转到绑定手机号码界面
					Log.i("weibo", "setResult(RESULT_OK)");
					Intent intent = new Intent(this.activity, PhoneNumberBinding.class);
					this.activity.startActivity(intent);
					this.activity.finish();

				} else if (!result.getData().getMobile().equals("-1")) {
					Intent intent = new Intent(activity, MainActivity.class);
					activity.startActivity(intent);
					activity.finish();
				}
			}
		} else if (result != null) {
			Intent intent = new Intent(this.activity, WelcomeActivity.class);
			this.activity.startActivity(intent);

			this.activity.finish();
		} else if ((result == null) || (result.equals(""))) {
			Intent intent = new Intent(this.activity, WelcomeActivity.class);
			this.activity.startActivity(intent);
			this.activity.finish();
			ToastUtil.showToast(this.activity, this.activity.getResources().getString(R.string.server_error)
					.toString());
		}
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}

	private Login requestLogin() {
		// Values are URL-encoded and appended, for example
		// "unionid=u1&nickname=Tom&device_token=t9&push_type=jpush".
		StringBuffer localStringBuffer = new StringBuffer();
		localStringBuffer.append("unionid=" + Uri.encode(this.unionId));
		localStringBuffer.append("&nickname=" + Uri.encode(this.nickname));
		localStringBuffer.append("&device_token=" + Uri.encode(this.deviceToken));
		localStringBuffer.append("&push_type=jpush");
		// The logged parameters include the union id and device token in plain form.
		Log.i("weibo", "appstart para" + localStringBuffer.toString());

		Login login = null;

		// Any exception, from the request or the parser, is printed and leaves login null, which
		// onPostExecute reports as a server error.
		try {
			HttpUtils.init(MainApplication.getInstance());
			PreferenceStore.saveCookie(this.activity, "");

			String resultString = HttpUtils.post(MainApplication.getInstance(),
					ApiUrls.weixinLoginTestUrl(), localStringBuffer.toString());

			Log.i("weibo", "login json data:" + resultString);
			CommonResultParser localCommonResultParser = new CommonResultParser();
			login = (Login) localCommonResultParser.parseResult(resultString, new LoginTypeToken(this).getType());
			if ((login != null) && (login.getError().equals("0"))) {
				// userData on the activity is written here on the background thread, and the
				// certificate below reads from it.
				this.activity.userData = login.getData();

				// 缓存登陆信息
				MainApplication.getInstance().setLoginData(login.getData());

				// The certificate array holds the uid, nickname, account balance, last login time
				// and mobile, in that order.
				if ((MainApplication.getInstance().getLoginData() != null)
						&& (!CommonUtil.isBlank(MainApplication.getInstance().getLoginData()
								.getUid().toString())))
					PreferenceStore.saveCertificate(MainApplication.getInstance(),
							new String[] { this.activity.userData.getUid(),
									this.activity.userData.getNickname(),
									this.activity.userData.getAccount_balance(),
									this.activity.userData.getLast_login_time(),
									this.activity.userData.getMobile() });
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return login;
	}
}
