/*
 * Hosts a WebView for pages opened through an Intent, either loading the url extra as an address
 * (data_type "2") or rendering it as HTML. For http addresses, the app's login cookie is first
 * copied into the WebView cookie store. The back key and back button store a record for certain
 * page titles and finish, except on the payment title, where a confirmation dialog decides.
 * PayWebViewClient and PayWebChromeClient receive this activity, and handlePayResult turns pay
 * callback URLs into a PayResults screen. onActivityResult reloads the page with freshly synced
 * cookies when a child activity returns RESULT_OK.
 */
package com.dorlarix.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 网页处理的Activity
 */

public class WebviewActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private Button backButton;
    private LinearLayout bottomLayout;
    TextView titleText;
    /**
     * Tag used by loadBridgeScript's error logs.
     */
    String logTag = "WebviewActivity";

    /**
     * url holds either an address or raw HTML, depending on dataType.
     */
    private String url = "", dataType = "";
    /**
     * orderId and orderType are forwarded to PayResults by handlePayResult.
     */
    String orderId = "", orderType = "", extraText = "";

    /**
     * Both clients are built with this activity when the instance is constructed, before onCreate
     * runs.
     */
    WebViewClient webViewClient = new PayWebViewClient(this);
    WebChromeClient webChromeClient = new PayWebChromeClient(this);

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        webView = (WebView) findViewById(R.id.webvew);
        backButton = (Button) findViewById(R.id.button_back);
        bottomLayout = (LinearLayout) findViewById(R.id.backLayout);
        titleText = (TextView) this.findViewById(R.id.textview_webview);

        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            dataType = intent.getStringExtra("data_type");
            orderId = intent.getStringExtra("order_id");
            String textString = intent.getStringExtra("title");
            if (textString != null) {
                titleText.setText(textString);
                // Opening the payment title also sends a broadcast with the action "发送广播".
                if (textString.equals("快钱支付")) {
                    Intent myIntent = new Intent("发送广播");
                    myIntent.putExtra("yaner", "发送广播，相当于在这里传送数据");
                    sendBroadcast(myIntent);
                }
            }

            // orderType starts as "", so this check passes and the order_type extra is read.
            if (orderType != null) {
                orderType = intent.getStringExtra("order_type");
            }
        }

        bottomLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Uses a fixed mobile browser user agent string rather than the device default.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.4.2; SC02F Build/KOT49H) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 " + "Chrome/30.0.0.0 Mobile Safari/537.36 MicroMessenger/6.1.0.66_r1062275.542 "
                + "NetType/WIFI");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Database and app-cache files live in private app directories; the cache cap is 1024 *
        // 1024 * 8 = 8,388,608 bytes.
        String dir = this.getApplicationContext().getDir("databases", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setDatabasePath(dir);
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = this.getApplicationContext().getDir("appcache", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setAppCachePath(appCacheDir);
        // File access is off, and LOAD_NO_CACHE makes pages load from the network instead of the
        // HTTP cache.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (url.startsWith("http://")) {
            syncCookies(this, url);
        }

        // Any data_type other than "2" renders url as HTML text with a null base URL.
        if (dataType.equals("2")) {
            webView.loadUrl(url);
            Log.d("devlog", "url" + url);
        } else {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
            Log.d("devlog", "url" + url);
        }
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
    }

    /**
     * Reads the asset wish_js_bridge.js in 4096-byte chunks, decodes it as UTF-8 and runs it in
     * the page through a javascript: URL. Returns false when reading fails or webView is null, and
     * true once the script has been handed to the WebView.
     */
    final boolean loadBridgeScript() {
        String jsContent = null;
        try {
            InputStream is = getAssets().open("wish_js_bridge.js");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (; ; ) {
                int count = is.read(buffer, 0, buffer.length);
                if (count == -1) {
                    break;
                }
                baos.write(buffer, 0, count);
            }
            jsContent = new String(baos.toByteArray(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsContent == null) {
            Log.e(logTag, "loadJavaScript fail, jsContent is null");
            return false;
        }
        if (webView == null) {
            Log.e(logTag, "loadJavaScript, viewWV is null");
            return false;
        }
        webView.loadUrl("javascript:" + jsContent);
        return true;
    }

    /**
     * 物理键盘 返回结束页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // goBack runs, but for every title except the payment one, the activity finishes right
        // after.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            // Each known title stores its own record: "1901" for the FAQ title and "1801" for the
            // user-agreement title.
            if (titleText.getText().equals("常见问题")) {
                RecordOp.insertToDB(this, new BaseRecord("1901", System.currentTimeMillis(), "http://m.auction.example/web/qanda2.html", "", "", "", "", "V0106", "V18"));
            } else if (titleText.getText().equals("微价用户协议")) {
                RecordOp.insertToDB(this, new BaseRecord("1801", System.currentTimeMillis(), "http://m.auction.example/web/qanda2.html", "", "", "", "", "V0106", "V19"));
            } else if (titleText.getText().equals("快钱支付")) {

                RecordOp.insertToDB(this, new BaseRecord("2901", System.currentTimeMillis(), "http://m.auction.example/web/qanda2.html", "", "", "", "", "V06", "V30"));
                back();
                // Returning false skips finish, so the confirmation dialog decides whether the
                // page closes.
                return false;

            }
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every call drops all WebView cookies before setting the app's cookie for url, so cookies
     * left by earlier pages never survive. sync() pushes the change to the WebView.
     */
    private static void syncCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();

        // 先删除在添加
        cookieManager.setCookie(url, HttpUtils.getCookie(MainApplication.getInstance()));
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Asks for confirmation; OrderDoneClickListener handles confirm and NoOpDialogClickListener
     * handles cancel.
     */
    private void back() {
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("您确认退出?").setPositiveButton("确定", new OrderDoneClickListener(this)).setNegativeButton("取消", new NoOpDialogClickListener(this)).show();
    }

    /**
     * Acts only on URLs under the pay callback prefix. One containing "status=1" opens PayResults
     * with "successful_bide_kuai", and any other opens it with "fail". Both paths finish this page
     * and forward orderType and orderId.
     */
    protected final void handlePayResult(String url) {
        if (url.startsWith("http://m.auction.example/web/pay")) {
            if (url.startsWith("http://m.auction.example/web/pay") && url.contains("status=1")) {
                // 支付成功
                Log.d("devlog", "chenggong===" + orderType);
                finish();
                Intent resultIntent = new Intent(WebviewActivity.this, PayResults.class);
                resultIntent.putExtra("payresults", "successful_bide_kuai");
                resultIntent.putExtra("order_type", orderType);
                resultIntent.putExtra("order_id", orderId);
                startActivity(resultIntent);

            } else {
                // 支付失败
                finish();
                Intent resultIntent = new Intent(WebviewActivity.this, PayResults.class);
                resultIntent.putExtra("payresults", "fail");
                resultIntent.putExtra("order_type", orderType);
                resultIntent.putExtra("order_id", orderId);
                startActivity(resultIntent);
                Log.d("devlog", "shibai===" + orderType);
            }
        }


    }

    @Override
    public void onClick(View v) {
        // The bottom layout and the back button share one handler.
        switch (v.getId()) {
            case R.id.backLayout:
            case R.id.button_back:

                if (titleText.getText().equals("常见问题")) {
                    RecordOp.insertToDB(this, new BaseRecord("1901", System.currentTimeMillis(), "http://m.auction.example/web/qanda2.html", "", "", "", "", "V0106", "V18"));
                } else if (titleText.getText().equals("微价用户协议")) {
                    RecordOp.insertToDB(this, new BaseRecord("1801", System.currentTimeMillis(), "http://m.auction.example/web/qanda2.html", "", "", "", "", "V0106", "V19"));
                } else if (titleText.getText().equals("快钱支付")) {
                    RecordOp.insertToDB(this, new BaseRecord("2901", System.currentTimeMillis(), "http://m.auction.example/web/qanda2.html", "", "", "", "", "V06", "V30"));
                    back();
                    // The break skips finish, leaving the close to the confirmation dialog.
                    break;
                }
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * 以给定参数启动后台任务
     */
    static void startActionTask(WebviewActivity activity, String s) {
        // Runs WebviewActionTask for s, passing a single empty string as the execute argument.
        new WebviewActionTask(activity, s).execute(new String[]{""});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is ignored; any RESULT_OK resyncs cookies, even for HTML content, then
        // reloads the same way onCreate did.
        switch (resultCode) {
            case RESULT_OK:
                syncCookies(this, url);
                if (dataType.equals("2")) {
                    webView.loadUrl(url);
                } else {
                    webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 已登录时进入顶价页面（未绑定手机号先绑定），未登录时跳转登录页
     */
    static void openCeilingPrice(WebviewActivity activity) {
        // A missing or empty cookie, or missing login data, both send the user to LoginActivity
        // with type "unguide" via request code 0, so a RESULT_OK return reloads this page.
        if (HttpUtils.getCookie(MainApplication.getInstance()) != null && !HttpUtils.getCookie(MainApplication.getInstance()).equals("")) {
            if (MainApplication.getInstance().getLoginData() != null) {
                if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
                    activity.startActivity(new Intent(activity, PhoneNumberBinding.class));
                } else {
                    activity.startActivity(new Intent(activity, CeilingPriceActivity.class));
                }
            } else {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("type", "unguide");
                activity.startActivityForResult(intent, 0);
                Log.i("weibo", "-----cok1");
            }
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("type", "unguide");
            activity.startActivityForResult(intent, 0);
            Log.i("weibo", "-----cok");
        }
    }
}
