/*
 * Logs the user out in the background for OneselfActivity. requestLogout GETs the logout URL and
 * parses the reply into Logout through OneselfActivityLogoutTypeToken. On an error of "0",
 * onPostExecute wipes the stored login state, removes the WeChat account, shows the logged-out
 * view and scrolls to the top. Any other non-null reply shows an exit-failure toast, and a null
 * result does nothing. The activity is always reached through listener.activity.
 */
package com.dorlarix.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.melrezo.android.R;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.Logout;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.PreferenceStore;
import com.dorlarix.support.ToastUtil;

import java.lang.reflect.Type;

/**
 * 使用退出后台的异步执行线程.
 */
final class OneselfActivityLogoutTask extends AsyncTask {
    final OneselfActivityLogoutConfirmListener listener;

    OneselfActivityLogoutTask(OneselfActivityLogoutConfirmListener oneselfactivitylogoutconfirmlistener) {
        super();
        listener = oneselfactivitylogoutconfirmlistener;
    }

    /**
     * 异步线程后台的执行.
     */
    @Override
    protected final Object doInBackground(Object aobj[]) {
        return requestLogout();
    }

    /**
     * 请求成功后的处理.
     */
    @Override
    protected final void onPostExecute(Object obj) {
        Logout logout = (Logout)obj;
        super.onPostExecute(logout);
        if (logout != null && logout.getError().equals("0")) {
            // The cookie is cleared in the app config, the HTTP client, the preference store and
            // the WebView cookie store, so no later native request or web page is still signed in.
            MainApplication.getInstance().saveConfig("cookie", "");
            PreferenceStore.saveExitFlag(listener.activity, true);
            HttpUtils.clearCookies(MainApplication.getInstance());
            PreferenceStore.saveCookie(listener.activity, "");
            // createInstance has to run before CookieSyncManager.getInstance below, which needs an
            // existing instance.
            CookieSyncManager.createInstance(listener.activity);
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            MainApplication.getInstance().clearWebCache();
            // Null login data makes other screens, such as the add-address save, treat the user as
            // logged out.
            MainApplication.getInstance().setLoginData(null);

            Log.i("weibo", "weibo--------exit---");
            PreferenceStore.saveWexinInfo(listener.activity, null);
            Platform platform = ShareSDK.getPlatform(listener.activity,
                    Wechat.NAME);
            // The WeChat account bound through ShareSDK is removed only while it is still valid.
            if (platform.isValid()) {
                platform.removeAccount(true);
            }
            // 页面恢复到跳转登录页面之前状态
            listener.activity.showLoggedOutView();
            // 滚动到顶部
            listener.activity.scrollView.post(new OneselfActivityScrollToTopRunnable(this));
        } else if (logout != null) {
            // The server answered but did not confirm logout, so every stored login value is kept.
            ToastUtil.showToast(listener.activity, listener.activity.getResources().getString(R.string.login_exit_exception));
        }
    }

    /**
     * 执行异步线程前的步骤.
     */
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    // 发送退出申请，接收服务端返回结果
    private Logout requestLogout() {
        Logout logout = null; 
        try {
            String result = HttpUtils.doGet(MainApplication.getInstance(), ApiUrls.loginOutUrl());
            Type type = (new OneselfActivityLogoutTypeToken(this)).getType();
            logout = (Logout) new CommonResultParser().parseResult(result, type);
            if (logout != null) {
                if (logout.getError().equals("0")); // 0：成功
            }
        } catch (Exception e) {
            // A thrown exception is printed, and whatever logout holds at that point is returned.
            e.printStackTrace();
        }
        return logout;
    }
}
