/*
 * Keeps link navigation inside the embedded browser: every URL a page tries to open is loaded into
 * the WebView that asked for it.
 */
package com.dorlarix.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 加载URL的webviewClient.
 */
final class WebViewUrlClient extends WebViewClient {
    final ActivityWebviewActivity activity;

    private WebViewUrlClient(ActivityWebviewActivity activitywebviewactivity) {
        super();
        activity = activitywebviewactivity;
    }

    /**
     * Package-visible constructor that only delegates to the private one.
     */
    WebViewUrlClient(ActivityWebviewActivity activitywebviewactivity, byte b) {
        this(activitywebviewactivity);
    }

    /**
     * 访问URL资源.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        webview.loadUrl(url);
        // Returning true tells the WebView that the host has handled the URL, so the WebView does
        // not also pass it to another app.
        return true;
    }
}
