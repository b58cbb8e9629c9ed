/*
 * Registers a phone account in the background and, on success, moves the user to login.
 * onPreExecute shows the activity's progress dialog. doInBackground posts the form-encoded phone,
 * password, nickname and code and parses the reply into a Register. onPostExecute hides the dialog
 * and acts on the result: an error value of "0" toasts the server message, opens LoginActivity
 * with the phone input's current text as "username" and finishes the activity. Any other parsed
 * result only toasts its message, and a null result shows nothing.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.Register;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.ToastUtil;

final class RegisterTask extends AsyncTask {
    private final String password;
    private final String phone;
    private final String code;
    final RegistrationActivity activity;

    /**
     * Arguments are, in order, the activity, phone, verification code and password; the phone is
     * also sent as the nickname.
     */
    RegisterTask(RegistrationActivity registrationactivity, String s, String code, String s1) {
        activity = registrationactivity;
        phone = s;
        this.code = code;
        password = s1;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return register();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Register register1 = (Register)obj;
        super.onPostExecute(register1);
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        Intent intent;
        if (register1 != null && register1.getError().equals("0")) {
            ToastUtil.showToast(activity, register1.getMsg());
            intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("username", activity.phoneInput.getText().toString());
            activity.startActivity(intent);
            activity.finish();
        } else if (register1 != null)
            ToastUtil.showToast(activity, register1.getMsg());
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        if (activity.progressDialog != null && !activity.progressDialog.isShowing())
            activity.progressDialog.show();
    }

    private Register register() {
        // Each value passes through Uri.encode so that characters such as & or = cannot split the
        // form body; for example, phone "123" and password "a&b" give
        // "reg_phone=123&reg_password=a%26b&nickname=123&code=...".
        StringBuffer stringbuffer = (new StringBuffer()).append((new StringBuilder()).append("reg_phone=").append(Uri.encode(phone)).toString()).append((new StringBuilder()).append("&reg_password=").append(Uri.encode(password)).toString()).append((new StringBuilder()).append("&nickname=").append(Uri.encode(phone)).toString()).append("&code=").append(Uri.encode(code));
        Register register1 = null;
        try {
            String s = HttpUtils.post(MainApplication.getInstance(), (new StringBuilder()).append("https://m.store.example").append("/api2.php?action=register3").toString(), stringbuffer.toString());
            Log.i("RegistrationActivity", (new StringBuilder()).append("register json data:").append(s).toString());
            CommonResultParser commonresultparser = new CommonResultParser();
            RegisterTypeToken registertypetoken = new RegisterTypeToken(this);
            register1 = (Register)commonresultparser.parseResult(s, registertypetoken.getType());
            Log.i("RegistrationActivity", (new StringBuilder()).append("register json data error:").append(register1.getError()).toString());
            if (register1 != null)
                register1.getError().equals("0");
        } catch (Exception exception) {
            exception.printStackTrace();
            register1 = null;
        }
        return register1;
    }
}
