/*
 * Logs a user in by posting unionid, nickname and device token to ApiUrls.weixinLoginTestUrl, then
 * routes the UI by the parsed Login result. onPreExecute posts ShowLoginProgressRunnable.
 * doInBackground calls loadLoginData on a worker thread, which on success also stores the login
 * data in the activity, in MainApplication and in PreferenceStore. onPostExecute posts
 * DismissLoginProgressRunnable and then opens PhoneNumberBinding, finishes or opens MainActivity,
 * or posts an error or failure toast. All UI work goes through activity.handler, so the posted
 * runnables run in the order they were posted.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.Login;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.PreferenceStore;

final class LoginTask extends AsyncTask {
    final LoginActivity activity;
    private final String deviceToken;
    private final String nickname;
    private final String unionId;

    LoginTask(LoginActivity loginActivity, String unionId, String nickname, String deviceToken) {
        activity = loginActivity;
        this.unionId = unionId;
        this.nickname = nickname;
        this.deviceToken = deviceToken;
    }

    protected final Object doInBackground(Object... params) {
        return loadLoginData();
    }

    /**
     * Error "0" counts as success. Any other code shows the server's msg, and a null result, from
     * a network, parse or other exception, shows the generic failure toast.
     */
    protected final void onPostExecute(Object obj) {
        Login login = (Login) obj;
        super.onPostExecute(login);
        activity.handler.post(new DismissLoginProgressRunnable(this));
        if (login != null && login.getError().equals("0")) {
            // A successful login whose mobile is "-1" opens PhoneNumberBinding and leaves this
            // activity open. If data is null or uid is blank, neither branch runs and only the
            // dialog is dismissed.
            if (login.getData() != null && !CommonUtil.isBlank(login.getData().getUid().toString()) && login.getData().getMobile().equals("-1")) {
                Log.i("weibo", "setResult(RESULT_OK)");
                activity.startActivity(new Intent(activity, PhoneNumberBinding.class));
            } else if (login.getData() != null && !CommonUtil.isBlank(login.getData().getUid().toString()) && !login.getData().getMobile().equals("-1")) {
                // For any other mobile the exit flag is cleared. A caller of type "guide" then
                // gets MainActivity started; a null or other loginType gets result -1 and this
                // activity finishes.
                PreferenceStore.saveExitFlag(activity, false);
                Log.i("weibo", "typeSource--" + activity.loginType);
                if (activity.loginType == null || !activity.loginType.equals("guide")) {
                    activity.setResult(-1);
                    activity.finish();
                    return;
                }
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
        } else if (login != null) {
            activity.handler.post(new ShowLoginErrorRunnable(this, login));
        } else if (login == null || login.equals("")) {
            activity.handler.post(new ShowLoginFailureRunnable(this));
        }
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        // Posted rather than shown directly, so the show is queued on the handler ahead of the
        // dismiss that onPostExecute posts later.
        activity.handler.post(new ShowLoginProgressRunnable(this));
    }

    private Login loadLoginData() {
        // Builds a form body such as
        // unionid=u1&nickname=Ann%20Lee&device_token=t9&push_type=jpush. Uri.encode escapes "&"
        // and "=" inside values, so a nickname cannot add or split parameters.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("unionid=" + Uri.encode(unionId));
        stringBuffer.append("&nickname=" + Uri.encode(nickname));
        stringBuffer.append("&device_token=" + Uri.encode(deviceToken));
        stringBuffer.append("&push_type=jpush");
        Log.i("weibo", "para" + stringBuffer.toString());
        Login login = null;
        try {
            HttpUtils.init(MainApplication.getInstance());
            PreferenceStore.saveCookie(activity, "");
            String json = HttpUtils.post(MainApplication.getInstance(), ApiUrls.weixinLoginTestUrl(), stringBuffer.toString());
            Log.i("weibo", "login json data:" + json);
            // LoginTypeToken supplies the Login type to the parser. A parse exception lands in the
            // catch and leaves login null.
            login = (Login) new CommonResultParser().parseResult(json, new LoginTypeToken(this).getType());
            if (login != null && login.getError().equals("0")) {
                // On error "0" the data is stored here on the worker thread, before onPostExecute
                // runs. The certificate array is saved only when a non-blank uid is present.
                activity.loginData = login.getData();
                MainApplication.getInstance().setLoginData(login.getData());
                if (MainApplication.getInstance().getLoginData() != null && !CommonUtil.isBlank(MainApplication.getInstance().getLoginData().getUid().toString())) {
                    PreferenceStore.saveCertificate(MainApplication.getInstance(),
                            new String[]{activity.loginData.getUid(), activity.loginData.getNickname(), activity.loginData.getAccount_balance(), activity.loginData.getLast_login_time(), activity.loginData.getMobile()});
                }
            }
        } catch (Exception e) {
            // The exception is only printed. A failure after parsing, such as while saving, still
            // returns the parsed login.
            e.printStackTrace();
        }
        return login;
    }
}
