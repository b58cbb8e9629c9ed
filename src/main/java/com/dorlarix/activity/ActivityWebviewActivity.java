/*
 * Shows one in-app browser page: onCreate configures a WebView with JavaScript, zoom, storage and
 * an app cache, puts the application's cookie into the WebView cookie store for the shop domain,
 * and then loads url. Links stay inside this WebView, and the back key steps back through its
 * history before the activity's default handling.
 */
package com.dorlarix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.net.HttpUtils;

public class ActivityWebviewActivity extends BaseActivity {
private Button backButton;
private LinearLayout backLayout;
	private WebView webView;
	/**
	 * This is both the first page loaded and the URL the cookie is set against.
	 */
	String url = "http://www.shop.example";

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wapwebview_activity);
		webView = (WebView) findViewById(R.id.webView1);
		backButton = (Button) this.findViewById(R.id.buttonWebviewBack);
		backLayout = (LinearLayout) this.findViewById(R.id.buttonWebviewBackLayout);
		// The button and the layout around it each get a close listener holding this activity, so
		// a tap on either one is handled.
		backButton.setOnClickListener(new WebviewCloseListener(this));
		backLayout.setOnClickListener(new ActivityWebviewCloseListener(this));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		// 加载图片
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);

		final String cacheDirPath = getApplicationContext()
				.getDir("databases", Context.MODE_PRIVATE).getPath();
		webView.getSettings().setDatabasePath(cacheDirPath);

		// 设置Application Caches 缓存目录
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		final String appCacheDirPath = getApplicationContext()
				.getDir("appcache", Context.MODE_PRIVATE).getPath();
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setAppCachePath(appCacheDirPath);
		webView.getSettings().setAllowFileAccess(true);
		// This setting comes after LOAD_DEFAULT, so it is the mode in effect: cached copies are
		// used when present, even if stale, and the network is used only otherwise.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		String cookieString = HttpUtils.getCookie(MainApplication
				.getInstance());

		// The sync manager is created before sync() is called, and syncing right after setCookie
		// stores the cookie before the first page request.
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// A cookie string "sid=1" is stored as "sid=1;domain=shop.example".
		cookieManager.setCookie(url,cookieString + ";domain=shop.example");
		CookieSyncManager.getInstance().sync();
		webView.loadUrl(url);
		webView.setWebViewClient(new WebViewUrlClient());
	
	}

	/**
	 * WebViewClient是处理开启WebView的通知事项和请求事项的
	 */
	private class WebViewUrlClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
			// Loading the new URL here and returning true keeps each followed link in this
			// WebView.
			view.loadUrl(urlNewString);
			return true;
		}
	}

	/**
	 * 表示在按下返回按钮时，如果WebView可以返回的话就返回上次浏览页，而不是退到上一个Activity页
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while the WebView has history; otherwise the key goes to the
		// default handler.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
