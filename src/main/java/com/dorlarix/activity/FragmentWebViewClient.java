/*
 * WebViewClient for ActivityFragment that injects the fragment's JavaScript after every page
 * finishes loading; the other overrides only defer to WebViewClient's default behaviour.
 */
package com.dorlarix.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class FragmentWebViewClient extends WebViewClient {

    final ActivityFragment fragment;
    FragmentWebViewClient(ActivityFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Injection happens only once a page has finished, so the script runs against the loaded
        // document and again after each later page load.
        super.onPageFinished(view, url);
        // 注入js
        fragment.loadJavaScript();
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
