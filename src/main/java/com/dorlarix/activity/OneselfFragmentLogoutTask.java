/*
 * Logs the user out in the background for OneselfFragment. requestLogout GETs the logout URL and
 * parses the reply into Logout. On an error of "0", onPostExecute clears every stored login trace,
 * removes the WeChat account, shows the login view and scrolls to the top. Any other non-null
 * reply shows an exit-failure toast. Unlike the activity version, the whole result step is skipped
 * when the fragment no longer has a host activity.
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

final class OneselfFragmentLogoutTask extends AsyncTask {
    final OneselfFragmentLogoutConfirmListener listener;

    OneselfFragmentLogoutTask(OneselfFragmentLogoutConfirmListener oneselffragmentlogoutconfirmlistener) {
        super();
        listener = oneselffragmentlogoutconfirmlistener;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return requestLogout();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Logout logout = (Logout)obj;
        super.onPostExecute(logout);
        // The task can outlive the fragment's attachment, and then getActivity is null; every step
        // below needs a Context, so nothing runs, not even the cookie clearing.
        if (listener.fragment.getActivity() == null) {
            return;
        }
        if (logout != null && logout.getError().equals("0")) {
            // The cookie is cleared in the app config, the HTTP client, preferences and the
            // WebView store, so neither native requests nor web pages stay signed in.
            MainApplication.getInstance().saveConfig("cookie", "");
            PreferenceStore.saveExitFlag(listener.fragment.getActivity(), true);
            HttpUtils.clearCookies(MainApplication.getInstance());
            PreferenceStore.saveCookie(listener.fragment.getActivity(), "");
            // createInstance must come before CookieSyncManager.getInstance below, which needs an
            // existing instance.
            CookieSyncManager.createInstance(listener.fragment.getActivity());
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            MainApplication.getInstance().clearWebCache();
            // Null login data is what other screens check to treat the user as logged out.
            MainApplication.getInstance().setLoginData(null);

            Log.i("weibo", "weibo--------exit---");
            PreferenceStore.saveWexinInfo(listener.fragment.getActivity(), null);
            Platform platform = ShareSDK.getPlatform(listener.fragment.getActivity(),
                    Wechat.NAME);
            if (platform.isValid()) {
                platform.removeAccount(true);
            }
            // post queues the scroll on the view's message queue, so it runs after the work now in
            // progress, including the view change just made.
            listener.fragment.showLoginView();
            listener.fragment.scrollView.post(new OneselfFragmentScrollToTopRunnable(this));
        } else if (logout != null) {
            ToastUtil.showToast(listener.fragment.getActivity(), listener.fragment.getResources().getString(R.string.login_exit_exception));
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    // 发送退出申请，接收服务端返回结果
    private Logout requestLogout() {
        Logout logout = null; 
        try {
            String result = HttpUtils.doGet(MainApplication.getInstance(), ApiUrls.loginOutUrl());
            Type type = (new OneselfFragmentLogoutTypeToken(this)).getType();
            logout = (Logout) new CommonResultParser().parseResult(result, type);
            if (logout != null) {
                if (logout.getError().equals("0")); // 0：成功
            }
        } catch (Exception e) {
            // A thrown exception is printed, and logout is returned as it stands, null if parsing
            // never finished.
            e.printStackTrace();
        }
        return logout;
    }
}
