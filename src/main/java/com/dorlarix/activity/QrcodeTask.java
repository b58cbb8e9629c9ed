/*
 * Sends a scanned QR code URL to the server to be checked. When the server accepts it with type
 * "1", the task opens that URL in WebviewActivity; otherwise it shows a toast. The URL is fixed at
 * construction, form-encoded for the request in the background, and passed unencoded to the web
 * view.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import java.net.URLEncoder;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.Flick;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.ToastUtil;

final class QrcodeTask extends
		AsyncTask<String, Integer, Flick> {
	private final String url;
	final MipcaActivityCapture activity;

	QrcodeTask(MipcaActivityCapture activity, String url) {
		super();
		this.activity = activity;
		this.url = url;
	}

	@Override
	protected final Flick doInBackground(String[] p) {
		return fetchQrcodeResult();
	}

	@Override
	protected final void onPostExecute(Flick result) {
		Flick flick = result;
		super.onPostExecute(flick);
		// A null result, from a network or parse failure, ends here with no message.
		if (flick == null) {
			return;
		}
		if (flick.getData() != null) {
			Log.i("devlog", "result:" + flick.getData().getType());
			Log.i("devlog", "result:" + flick.getData().getUrl());
		}
		// Error "0" with type "1" opens the web view with data_type "2" and a fixed title. Any
		// other type shows a fixed toast, and a non-"0" error shows the server's msg.
		if (flick != null && flick.getError().equals("0")) {
			if (flick.getData().getType().equals("1")) {
				Intent intent = new Intent(activity, WebviewActivity.class);
				intent.putExtra("url", this.url);
				intent.putExtra("data_type", "2");
				intent.putExtra("title", "二维码");
				activity.startActivity(intent);
			} else {
				ToastUtil.showToast(activity, "该二维码无法成立");
			}
		} else {
			ToastUtil.showToast(activity, flick.getMsg());
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	private Flick fetchQrcodeResult() {
		Flick flick = null;
		StringBuffer stringBuffer = new StringBuffer();
		try {
			// Encoding the URL as UTF-8 keeps characters such as & or = inside it from splitting
			// the form body.
			stringBuffer.append("url=" + URLEncoder.encode(url, "UTF-8"));
			String json = HttpUtils
					.post(MainApplication.getInstance(), "http://m.shop.example"
							+ "/api2.php?action=qrcode", stringBuffer.toString());
			Log.i("devlog", "findPwd json data:" + json);
			flick = new CommonResultParser().parseResult(json,
					new FlickTypeToken(this).getType());
			Log.i("devlog", "findPwd json data error:" + flick.getError());
			if (flick != null && flick.getError().equals("0")) {
			}
		} catch (Exception e) {
			// Any exception, including one raised after parsing, resets the result to null.
			e.printStackTrace();
			flick = null;
		}
		return flick;
	}
}
