/*
 * Back button for JsWebviewActivity. It first sets the result to -1 (RESULT_OK), then steps back
 * through the web history while it can, otherwise returning to the main screen.
 */
package com.dorlarix.activity;

import android.view.View;

// 返回按钮点击事件监听器
final class WebBackButtonListener implements View.OnClickListener {
	final JsWebviewActivity activity;

	WebBackButtonListener(JsWebviewActivity jswebviewactivity) {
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
