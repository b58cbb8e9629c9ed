/*
 * Turns JavaScript alerts in the web view into a command bridge. An alert text starting with
 * "wish_js_bridge_" carries JSON that names a function and its params, and onJsAlert opens product
 * details, the ceiling-price screen or login to match. Every alert, bridged or not, is cancelled
 * so that no native dialog appears.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;

final class PayWebChromeClient extends WebChromeClient {
    final WebviewActivity activity;

    PayWebChromeClient(WebviewActivity weibViewAcy) {
        activity = weibViewAcy;
    }

    public final boolean onJsAlert(WebView webview, String s, String s1, JsResult jsresult) {
        Log.i(activity.logTag, (new StringBuilder("onJsAlert---------------")).append(s1).toString());
        if(s1.startsWith("wish_js_bridge_")) {
            // The prefix is 15 characters long, so "wish_js_bridge_{\"func\":\"topPrice\"}" leaves
            // the JSON object {"func":"topPrice"}.
            String s2 = s1.substring(15, s1.length());
            // Malformed JSON, a missing func or goodid, or an unknown func drops the command
            // without notice.
            try {
                JSONObject jsonobject = new JSONObject(s2);
                String s3 = jsonobject.getString("func");
                if(s3.equals("goodsDetail")) {
                    JSONObject jsonobject1 = jsonobject.getJSONObject("params");
                    String s4 = jsonobject1.getString("goodid");
                    String s5 = null;
                    // The product name is optional: a missing key is swallowed, and an empty name
                    // is not passed on.
                    try {
                        s5 = jsonobject1.getString("goodname");
                    } catch(Exception exception1) { }
                    Intent intent = new Intent();
                    intent.putExtra("goods_id", s4);
                    if(s5 != null && !s5.equals(""))
                        intent.putExtra("name", s5);
                    intent.putExtra("fromview_id", "V03");
                    intent.setClass(activity, ProductDetailInfoActivity.class);
                    activity.startActivity(intent);
                } else if(s3.equals("topPrice")) {
                    WebviewActivity.openCeilingPrice(activity);
                } else if(s3.equals("needLogin")) {
                    Intent intent1 = new Intent(activity, LoginActivity.class);
                    intent1.putExtra("type", "unguide");
                    // Started for a result with request code 0, so the activity can react when
                    // login returns.
                    activity.startActivityForResult(intent1, 0);
                    Log.i("weibo", "-----cok1");
                }
            } catch(Exception exception) {
            }
        }
        // Cancelling the result completes the page's alert() call, and returning true tells the
        // WebView not to show its own dialog.
        jsresult.cancel();
        return true;
    }

    public final boolean onJsConfirm(WebView webview, String s, String s1, JsResult jsresult) {
        return super.onJsConfirm(webview, s, s1, jsresult);
    }

    public final boolean onJsPrompt(WebView webview, String s, String s1, String s2, JsPromptResult jsprompt) {
        return super.onJsPrompt(webview, s, s1, s2, jsprompt);
    }

    public final boolean onJsTimeout() {
        return super.onJsTimeout();
    }
}
