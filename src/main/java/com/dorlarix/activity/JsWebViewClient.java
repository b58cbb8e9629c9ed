/*
 * WebView client for JsWebviewActivity. It keeps the default WebView behaviour for navigation,
 * page start and errors, and calls the activity's loadJavaScript after a page finishes loading.
 */
package com.dorlarix.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/////////////////////////////////////////网页加载监听，加载完成后执行JavaScript/////////////////////////////////////////////////////////////
final class JsWebViewClient
	extends WebViewClient
{

	public final boolean shouldOverrideUrlLoading(WebView webview, String url)
	{
		return super.shouldOverrideUrlLoading(webview, url);
	}

	public final void onPageStarted(WebView webview, String url, Bitmap bitmap)
	{
		super.onPageStarted(webview, url, bitmap);
	}

	/**
	 * Runs after the default handling on every finished load, so the script is applied again to
	 * each new page and after back navigation.
	 */
	public final void onPageFinished(WebView webview, String url)
	{
		super.onPageFinished(webview, url);
		activity.loadJavaScript();
	}

	public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
	{
		super.onReceivedError(webview, errorCode, description, failingUrl);
	}

	JsWebViewClient(JsWebviewActivity jswebviewactivity)
	{
		super();
		activity = jswebviewactivity;
	}

	final JsWebviewActivity activity;
}
