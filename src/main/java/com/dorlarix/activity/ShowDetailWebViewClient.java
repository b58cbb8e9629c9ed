/*
 * Controls page loading in the detail screen's web view. Link handling and page start fall through
 * to the default WebViewClient, and any load error is replaced by an error page bundled in the
 * app's assets.
 */
package com.dorlarix.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ShowDetailWebViewClient extends WebViewClient {
    final ShowDetailActivity activity;
    ShowDetailWebViewClient(ShowDetailActivity showdetailactivity) {
        activity = showdetailactivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        return super.shouldOverrideUrlLoading(webview, s);
    }

    @Override
    public final void onPageStarted(WebView webview, String s, Bitmap bitmap) {
        super.onPageStarted(webview, s, bitmap);
    }

    @Override
    public final void onPageFinished(WebView webview, String s) {
    }

    @Override
    public final void onReceivedError(WebView webview, int i, String s, String s1) {
        // The error page loads into the activity's detailWebView rather than the webview argument.
        activity.detailWebView.loadUrl("file:///android_asset/error.html");
    }
}
