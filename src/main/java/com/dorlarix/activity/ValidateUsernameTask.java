/*
 * Asks the server, in the background, to send a phone verification code for a username.
 * checkUsername posts the username, parses the JSON reply into a ValidateCode bean and reports
 * true only when the error field is "0". Every other outcome, including a network or parse
 * exception, yields false. The callback is kept alongside the username and the activity.
 */
package com.dorlarix.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.ValidateCode;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;

final class ValidateUsernameTask extends AsyncTask {
    private final String username;
    private final ValidateCallback callback;
    final RegistrationActivity activity;

    ValidateUsernameTask(RegistrationActivity registrationactivity, String s, ValidateCallback validatecallback) {
        activity = registrationactivity;
        username = s;
        callback = validatecallback;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return checkUsername();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Boolean boolean1 = (Boolean)obj;
        super.onPostExecute(boolean1);
        if (boolean1 != null)
            boolean1.booleanValue();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    private Boolean checkUsername() {
        // Starting at false means every failure path returns false rather than null.
        Object obj = Boolean.valueOf(false);
        // The body is a single form field. For example, username 13800000000 gives
        // username=13800000000.
        StringBuffer stringbuffer = (new StringBuffer()).append((new StringBuilder()).append("username=").append(username).toString());
        try {
            String s = HttpUtils.post(MainApplication.getInstance(), ApiUrls.sendPhoneCodeUrl(), stringbuffer.toString());
            Log.i("RegistrationActivity", (new StringBuilder()).append("ValidateCode json data:").append(s).toString());
            CommonResultParser commonresultparser = new CommonResultParser();
            ValidateCodeTypeToken validatecodetypetoken = new ValidateCodeTypeToken(this);
            ValidateCode validatecode = (ValidateCode)commonresultparser.parseResult(s, validatecodetypetoken.getType());
            Log.i("RegistrationActivity", (new StringBuilder()).append("ValidateCode json data error:").append(validatecode.getError()).toString());
            // A null bean, or any error value other than "0", leaves the result false.
            if (validatecode != null && validatecode.getError().equals("0"))
                obj = Boolean.valueOf(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return ((Boolean) (obj));
    }
}
