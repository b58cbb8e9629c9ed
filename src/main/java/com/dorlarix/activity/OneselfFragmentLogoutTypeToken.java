/*
 * Captures Logout as a Gson TypeToken type, so OneselfFragmentLogoutTask can pass it to
 * CommonResultParser.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Logout;

final class OneselfFragmentLogoutTypeToken extends TypeToken<Logout> {
    final OneselfFragmentLogoutTask task;

    OneselfFragmentLogoutTypeToken(OneselfFragmentLogoutTask oneselffragmentlogouttask) {
        super();
        task = oneselffragmentlogouttask;
    }
}
