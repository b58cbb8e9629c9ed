/*
 * Subclasses Gson's TypeToken so that getType yields Login for CommonResultParser in LoginTask;
 * the task reference is only held.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Login;

final class LoginTypeToken extends TypeToken<Login> {
    final LoginTask task;

    LoginTypeToken(LoginTask loginTask) {
        this.task = loginTask;
    }
}
