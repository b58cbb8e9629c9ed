/*
 * Shows a web page inside a fragment. The layout with its WebView is inflated first. Once the host
 * activity exists, the WebView gets the app's session cookie, JavaScript, zoom, storage and cache
 * settings, and then loads the URL held as the application's session key. The constructor builds
 * two client objects that hold a reference back to this fragment. loadJavaScript reads a bundled
 * script from assets and injects it into the current page, so it needs onActivityCreated to have
 * run first; before that the WebView field is null.
 */
package com.dorlarix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.net.HttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ActivityFragment extends Fragment {

    String logTag = "ActivityFragment";
    private WebView webView;
    WebViewClient webViewClient;
    WebChromeClient webChromeClient;
    
    public ActivityFragment() {
        // Each fragment instance builds its own client pair, and both clients hold this fragment
        // so they can reach its members.
        webViewClient = new FragmentWebViewClient(this);
        webChromeClient = new JsBridgeChromeClient(this);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, 
        ViewGroup container,
        Bundle savedInstanceState) {
        
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and this view is what getView() returns later.
        return inflater.inflate(R.layout.activity_fragment, container, false);
    }
    
    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webView = (WebView) getView().findViewById(R.id.webView1);
        // The key (the tips page of areas) is null until the choiceness tab has loaded areas.
        if ((String.valueOf(MainApplication.getInstance().getSessionKey()).startsWith("http://")) ) {
            String cookieString = HttpUtils.getCookie(MainApplication
                .getInstance());
            String url = MainApplication.getInstance().getSessionKey();
            CookieSyncManager.createInstance(getActivity());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Every existing cookie is cleared and synced before the session cookie is set, so
            // afterwards the store holds just what is set below.
            cookieManager.removeSessionCookie();
            cookieManager.removeExpiredCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
            // A domain attribute is appended to the cookie string, so the cookie is tied to that
            // domain and not only to the page's own host.
            cookieManager.setCookie(url,cookieString + ";domain=m.shop.example");
            CookieSyncManager.getInstance().sync();
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        // 加载图片
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
 
        final String cacheDirPath = getActivity().getApplicationContext()
                .getDir("databases", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setDatabasePath(cacheDirPath);
 
        // 设置Application Caches 缓存目录
        webView.getSettings()
                .setAppCacheMaxSize(1024 * 1024 * 8);
        // The size limit set just above is 1024 * 1024 * 8 = 8,388,608 bytes, and both storage
        // directories come from getDir in app-private storage.
        final String appCacheDirPath = getActivity()
                .getApplicationContext().getDir("appcache", Context.MODE_PRIVATE).getPath();
        // LOAD_NO_CACHE makes every resource load skip the HTTP cache and go to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCachePath(appCacheDirPath);
        webView.getSettings().setAllowFileAccess(true);
        webView.loadUrl(MainApplication.getInstance().getSessionKey());
        webView.setWebViewClient(this.webViewClient);
        webView.setWebChromeClient(this.webChromeClient);
    }


    
    final boolean loadJavaScript() {
        boolean isOk = false;
        String jsContent = null;

        try {
            AssetManager am = getActivity().getAssets();
            // The whole asset is read into memory in 4096-byte chunks; any open or read failure is
            // printed and leaves jsContent null, which the checks below turn into a false result.
            InputStream is = am.open("wish_js_bridge.js");
            ByteArrayOutputStream os = new ByteArrayOutputStream();

            byte[] buffer = new byte[4096];
            int readLen = 0;
            while( (readLen = is.read(buffer, 0, buffer.length)) != -1) {
                os.write(buffer, 0, readLen);
            }
            
            jsContent = new String(os.toByteArray(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (jsContent == null) {
            Log.e(logTag, "loadJavaScript fail, jsContent is null");
        }  else if (webView == null) {
            Log.e(logTag, "loadJavaScript, viewWV is null");
        } else {
            // A javascript: URL runs the script in the page currently shown, and true means the
            // script was handed to the WebView, not that it ran successfully.
            webView.loadUrl("javascript:" + jsContent);
            isOk = true;
        }

        return isOk;
    }


}
