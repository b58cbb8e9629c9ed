/*
 * Controls navigation in the payment web view by intercepting every link load. Only while the
 * title bar shows one fixed payment title is the URL loaded by hand, passed to handlePayResult and
 * stored in extraText. After each finished page, the activity's bridge script is loaded.
 */
package com.dorlarix.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorlarix.support.CommonUtil;

final class PayWebViewClient extends WebViewClient {
    final WebviewActivity activity;

    PayWebViewClient(WebviewActivity weibViewAcy) {
        activity = weibViewAcy;
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        Log.d("tracer", (new StringBuilder("should_url===")).append(s).toString());
        if(!CommonUtil.isBlank(activity.titleText.getText().toString()) && activity.titleText.getText().equals("\u5FEB\u94B1\u652F\u4ED8")) {
            webview.loadUrl(s);
            activity.handlePayResult(s);
            activity.extraText = s;
        }
        // Returning true always stops the WebView's own navigation, so under any other title a
        // clicked link leads nowhere.
        return true;
    }

    public final void onPageStarted(WebView webview, String s, Bitmap bitmap) {
        super.onPageStarted(webview, s, bitmap);
    }

    public final void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);
        activity.loadBridgeScript();
    }

    public final void onReceivedError(WebView webview, int i, String s, String s1) {
        super.onReceivedError(webview, i, s, s1);
    }
}
