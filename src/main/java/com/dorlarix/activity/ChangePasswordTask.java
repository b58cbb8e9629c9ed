/*
 * Submits a password change on a background thread and reports the outcome with a toast. The three
 * password fields are read from the listener's activity, URL-encoded into a form body and posted
 * to the change-password endpoint, and the JSON reply is parsed into a CommonResult. Any failure
 * becomes null, so the UI step only tells success from failure.
 */
package com.dorlarix.activity;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CommonResult;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;

import java.lang.reflect.Type;

/**
 * 
 * 提交修改密码请求
 * 
 */
final class ChangePasswordTask extends AsyncTask {

    /**
     * Supplies the activity used both for reading the input fields and as the toast context.
     */
    final ChangePasswordSubmitListener listener;

    ChangePasswordTask(ChangePasswordSubmitListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected final Object doInBackground(final Object... arg0) {
        return sendChangePasswordRequest();
    }

    @Override
    protected final void onPostExecute(final Object resultData) {
        CommonResult result = (CommonResult) resultData;
        // Null already covers exceptions and any error code other than "0", since the background
        // method returns null for both.
        if (result == null || !result.getError().equals("0")) {
            Toast.makeText(listener.activity, "修改失败", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(listener.activity, "修改成功", Toast.LENGTH_SHORT).show();
        }

    }

    private CommonResult sendChangePasswordRequest() {
        StringBuffer params = new StringBuffer();
        // Each value is encoded so characters such as & or = inside a password cannot split the
        // form body.
        params.append("old_pwd=" + Uri.encode(listener.activity.oldPasswordInput.getText().toString())).append("&new_pwd=" + Uri.encode(listener.activity.newPasswordInput.getText().toString()))
        .append("&confirm_pwd=" + Uri.encode(listener.activity.confirmPasswordInput.getText().toString()));
        try {
            String url = "https://m.auction.example" + "/api2.php?action=changepwd";
            String json = HttpUtils.doPost(MainApplication.getInstance(), url, params.toString());
            Log.i("ChangePasswordActivity", "login json data:" + json);
            // Gives the parser the declared target type for the reply.
            Type type = new ChangePasswordResultToken(this).getType();
            CommonResult result = (CommonResult) new CommonResultParser().parseResult(json, type);
            if (result == null || !result.getError().equals("0")) {
                return null;
            }else {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
