/*
 * Back listener for JsWebviewActivity. It sets the result to -1 (RESULT_OK), goes back one page
 * while the web history allows, and otherwise returns to the main screen.
 */
package com.dorlarix.activity;

import android.view.View;

// 返回按钮点击事件监听器
final class WebBackListener implements View.OnClickListener {
	final JsWebviewActivity activity;

	WebBackListener(JsWebviewActivity jswebviewactivity) {
		super();
		activity = jswebviewactivity;
	}

	public final void onClick(View view) {
		activity.setResult(-1);
		if (activity.webView != null && activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			activity.returnToMain();
		}
	}
}
