/*
 * Captures Logout as a Gson TypeToken type, so OneselfActivityLogoutTask can pass it to
 * CommonResultParser when it parses the logout reply.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Logout;

/**
 * 解析退出结果所用的类型.
 */
final class OneselfActivityLogoutTypeToken extends TypeToken<Logout> {
    final OneselfActivityLogoutTask task;

    OneselfActivityLogoutTypeToken(OneselfActivityLogoutTask oneselfactivitylogouttask) {
        super();
        task = oneselfactivitylogouttask;
    }
}
