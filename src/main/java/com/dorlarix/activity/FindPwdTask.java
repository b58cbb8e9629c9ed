/*
 * Sends a new password for the find-password flow in the background and reports the outcome on the
 * UI thread. onPreExecute shows the activity's progressDialog7. doInBackground form-encodes the
 * username, code and both passwords, posts them to the findpwd action, and parses the reply into
 * FindPwd through FindPwdTypeToken. onPostExecute dismisses the dialog. An error of "0" shows a
 * success toast, opens login with the username filled in, and finishes this screen. Any other
 * reply shows the server message, and a null result shows nothing.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.FindPwd;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.ToastUtil;

import java.lang.reflect.Type;
import java.net.URLEncoder;

/**设置新密码的后台获取.
 */
final class FindPwdTask extends AsyncTask {
    final NewPasswordActivity activity;
    //确认密码
    private final String confirmPassword;
    //用户名
    private final String username;
    //验证码
    private final String code;
    //新密码
    private final String newPassword;

    /**
     * The arguments are username, code, new password and confirm password in that order; swapping
     * them sends values under the wrong field names.
     */
    FindPwdTask(NewPasswordActivity newpasswordactivity, String s, String s1, String s2, String s3) {
        super();
        activity = newpasswordactivity;
        username = s;
        code = s1;
        newPassword = s2;
        confirmPassword = s3;
    }
    /**
     * 请求后台的方法.
     */
    @Override
    protected final Object doInBackground(Object aobj[]) {
        return requestFindPwd();
    }
    /**
     * 请求完成后的结果处理.
     */
    @Override
    protected final void onPostExecute(Object obj) {
        FindPwd findpwd = (FindPwd)obj;
        super.onPostExecute(findpwd);
      //关闭进度ProgressDialog
        if(activity.progressDialog7 != null && activity.progressDialog7.isShowing())
        	activity.progressDialog7.dismiss();
        // The dialog is dismissed before this check, so it closes on success, on failure and on a
        // null result alike.
        if(findpwd != null && findpwd.getError().equals("0"))
        {
        	ToastUtil.showToast(activity, activity.getResources().getString(R.string.findpwd_newpassword_success_tip));
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("username", username);
            intent.putExtra("type", "unguide");
            activity.startActivity(intent);
            // finish removes the new-password screen, so back does not return to it once login is
            // open.
            activity.finish();
        } else if(findpwd != null)
        {
        	ToastUtil.showToast(activity, findpwd.getMsg());
        }
    }
    /**
     * 在请求后台前执行的步操作,通常是显示进度ProgressDialog.
     */
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        //显示进度ProgressDialog.
        if(activity.progressDialog7 != null && !activity.progressDialog7.isShowing())
        	activity.progressDialog7.show();
    }
    /**
     *进行后台的任务请求,返回请求结果到findpwd
     */
    private FindPwd requestFindPwd() {
        StringBuffer stringbuffer;
        FindPwd findpwd;
        stringbuffer = new StringBuffer();
        findpwd = null;
        try
        {
            // Each value is URL-encoded as UTF-8, so characters such as & or = in a password
            // cannot split the form body.
            stringbuffer.append("username=" + URLEncoder.encode(username, "UTF-8")).append("&code=" + URLEncoder.encode(code, "UTF-8")).append("&new_pwd=" + URLEncoder.encode(newPassword, "UTF-8")).append("&confirm_pwd=" + URLEncoder.encode(confirmPassword, "UTF-8"));
            String s = HttpUtils.doPost(MainApplication.getInstance(), (new StringBuilder(String.valueOf("https://m.service.example"))).append("/api2.php?action=findpwd").toString(), stringbuffer.toString());
            Log.i("NewPasswordActivity", "findPwd json data:" + s);
            CommonResultParser commonresultparser = new CommonResultParser();
            // The TypeToken subclass gives CommonResultParser the FindPwd type to parse into.
            Type type = (new FindPwdTypeToken(this)).getType();
            findpwd = (FindPwd)commonresultparser.parseResult(s, type);
            Log.i("NewPasswordActivity", (new StringBuilder("findPwd json data error:")).append(findpwd.getError()).toString());
            if(findpwd != null)
            {
                if(findpwd.getError().equals("0"))
                {
                    return findpwd;
                }
            }
        }
        catch(Exception exception)
        {
            // Any exception while encoding, posting or parsing is printed and turns the result
            // into null, which onPostExecute handles by showing nothing.
            exception.printStackTrace();
            findpwd = null;
        }
        // A parsed reply whose error is not "0" is still returned, so its message can be shown as
        // a toast.
        return findpwd;
    }
}
