/*
 * Shows a web page inside a WebView: onCreate reads a title and link from the launching intent,
 * copies the app's session cookie into the WebView's cookie store for that link, then loads it.
 * The back key walks the page history before leaving, and loadJavaScript injects a bundled script
 * into the current page. openCeilingPriceOrLogin sends the user on by login state. A login started
 * from here comes back through onActivityResult, which copies the cookie again and reloads the
 * same link so the page sees the new session.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlarix.app.MainApplication;
import com.dorlarix.net.HttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class JsWebviewActivity extends BaseActivity {

	private LinearLayout actionLayout;
	private Button actionButton;
	WebView webView;
	String TAG = "JsWebviewActivity";
	String title;
	private String link = "";

	TextView titleView;
	
	String goodsId;
	String specIdComb;
	
	String ninjaId;
	
	WebViewClient webViewClient = new JsWebViewClient(this);
	WebChromeClient webChromeClient = new JsWebviewChromeClient(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.webview_layout);
		
		webView = (WebView)findViewById(R.id.wb);
		actionButton = (Button)findViewById(R.id.button_action);
		actionLayout = (LinearLayout)findViewById(R.id.action_layout);
		
		webView.requestFocus();
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.4.2; SC02F Build/KOT49H) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36 MicroMessenger/6.1.0.66_r1062275.542 NetType/WIFI");
		// Cache mode 2 is WebSettings.LOAD_NO_CACHE, so every load goes to the network instead of
		// the WebView cache.
		webView.getSettings().setCacheMode(2);
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(webChromeClient);
		
		titleView = (TextView)findViewById(R.id.webViewTitle);
		if(getIntent()!=null){
			 String titleText = getIntent().getStringExtra("title");
			 // A missing "link" extra replaces the empty default with null, and then nothing is
			 // loaded; onActivityResult repeats the same null check.
			 link = getIntent().getStringExtra("link");
			 
			 goodsId = getIntent().getStringExtra("goods_id");
			 specIdComb = getIntent().getStringExtra("spec_id_comb");
			 
			 ninjaId = getIntent().getStringExtra("ninja_id");
			 Log.i("weibo", "jsninja_id -----------"+ninjaId);
			 
			 if (titleText!=null) {
				titleView.setText(titleText);
			}
			 
			 if (link!=null) {
				 // The cookie has to be in place before loadUrl, or the first request goes out
				 // without the session.
				 syncCookies(this, link);
				 webView.loadUrl(link);
			}
		}
		
		actionButton.setOnClickListener(new WebBackListener(this));
		actionLayout.setOnClickListener(new WebBackButtonListener(this));
	
	}
	
	 private static void syncCookies(Context context, String url) {
	       
	    	 // createInstance has to run before CookieSyncManager.getInstance on the last line,
	    	 // which fails otherwise.
	    	 CookieSyncManager.createInstance(context);          
	    	  CookieManager cookieManager = CookieManager.getInstance(); 
	    	  cookieManager.setAcceptCookie(true);
	    	  // Every stored cookie is dropped first, so afterwards only the session cookie from
	    	  // HttpUtils is present for the url.
	    	  cookieManager.removeAllCookie();
	    	  cookieManager.setCookie(url, HttpUtils.getCookie(MainApplication.getInstance()));
	    	  CookieSyncManager.getInstance().sync();        
	    }
	
	final boolean loadJavaScript() {

		boolean ret = false;
		String jsFileName = "wish_js_bridge.js";
		String jsContent = null;

		try {

			// Reads the whole asset in 4 KB chunks and decodes it as UTF-8. For example, a
			// 10,000-byte file arrives as 4096, 4096 and 1808 bytes before read returns -1.
			InputStream inputStream = webView.getContext().getAssets()
					.open(jsFileName);
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

			byte buf[] = new byte[1024 * 4];
			int len;

			while ((len = inputStream.read(buf, 0, buf.length)) != -1) {
				outputStream.write(buf, 0, len);
			}
			jsContent = new String(outputStream.toByteArray(), "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (jsContent == null) {
			Log.e(TAG, "loadJavaScript fail, jsContent is null");
		} else if (webView == null) {
			Log.e(TAG, "loadJavaScript, viewWV is null");
		} else {
			// The "javascript:" prefix makes loadUrl run the script in the current page rather
			// than navigate away.
			final String js = "javascript:" + jsContent;
			webView.loadUrl(js);
			ret = true;
		}
		return ret;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			// Back steps through the WebView's history first and leaves via returnToMain only at
			// the first page; the key is always consumed.
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				returnToMain();
			}
			return true;

		default:
			return super.onKeyDown(keyCode, event);

		}

	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		// Only resultCode -1 (RESULT_OK) matters and the request code is ignored, so any
		// sub-activity returning OK causes a reload with a freshly copied cookie.
		switch (arg1) {
		case -1:
			
			if (link!=null) {
				syncCookies(this, link);
				webView.loadUrl(link);
			}
			
			return;
		default:
			break;
		}
	}

	// Logged-in users go to phone binding or the ceiling price page, others to login
	void openCeilingPriceOrLogin() {
		// Counts as logged in only when the cookie is non-empty and login data exists; a mobile
		// value of "-1" selects PhoneNumberBinding. Login is started for result with type
		// "unguide", so its OK result reloads the page in onActivityResult.
		if (HttpUtils.getCookie(MainApplication.getInstance()) != null && !HttpUtils.getCookie(MainApplication.getInstance()).equals("")) {
			if (MainApplication.getInstance().getLoginData() != null) {
				if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
					startActivity(new Intent(this, PhoneNumberBinding.class));
				} else {
					startActivity(new Intent(this, CeilingPriceActivity.class));
				}
			} else {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("type", "unguide");
				startActivityForResult(intent, 0);
				Log.i("weibo", "-----cok1");
			}
		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("type", "unguide");
			startActivityForResult(intent, 0);
			Log.i("weibo", "-----cok");
		}
	}

}
