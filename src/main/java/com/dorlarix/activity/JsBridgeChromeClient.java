/*
 * Turns JavaScript alerts from the ActivityFragment's web page into app commands instead of
 * dialogs. An alert whose text starts with the bridge prefix is parsed as JSON. A goodsDetail
 * command opens ProductDetailInfoActivity with the good's id and name taken from its params.
 * Confirm, prompt and timeout fall through to WebChromeClient's default handling.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;

final class JsBridgeChromeClient extends WebChromeClient {
	JsBridgeChromeClient(ActivityFragment activityfragment) {
		fragment = activityfragment;
	}

	final ActivityFragment fragment;

	@Override
	public final boolean onJsAlert(WebView webview, String s, String s1, JsResult jsresult) {
		Log.i(fragment.logTag, "onJsAlert---------------" + s1);
		// Alerts prefixed with the bridge marker carry a JSON command from the page
		if (s1.startsWith("wish_js_bridge_")) {
			// 15 is the length of the prefix, so the rest of the text is the JSON command.
			String s2 = s1.substring(15, s1.length());
			// Malformed JSON, missing keys or an unknown func end quietly, so a bad command opens
			// nothing.
			try {
				JSONObject jsonobject = new JSONObject(s2);

				if (jsonobject.getString("func").equals("goodsDetail")) {
					JSONObject jsonobject1 = jsonobject.getJSONObject("params");
					String goods_id = jsonobject1.getString("goodid");
					String goods_name = jsonobject1.getString("goodname");
					Intent intent = new Intent();
					intent.putExtra("goods_id", goods_id);
					intent.putExtra("name", goods_name);
					intent.putExtra("fromview_id", "V03");
					intent.setClass(fragment.getActivity(), ProductDetailInfoActivity.class);
					fragment.startActivity(intent);
				}
			} catch (Exception exception) {
			}
		}
		// Every alert, bridged or not, is cancelled and reported as handled, so the WebView shows
		// no dialog.
		jsresult.cancel();
		return true;
	}

	@Override
	public final boolean onJsConfirm(WebView webview, String s, String s1, JsResult jsresult) {
		return super.onJsConfirm(webview, s, s1, jsresult);
	}

	@Override
	public final boolean onJsPrompt(WebView webview, String s, String s1, String s2,
			JsPromptResult jspromptresult) {
		return super.onJsPrompt(webview, s, s1, s2, jspromptresult);
	}

	@Override
	public final boolean onJsTimeout() {
		return super.onJsTimeout();
	}
}
