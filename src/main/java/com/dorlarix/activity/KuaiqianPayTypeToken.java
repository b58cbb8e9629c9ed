/*
 * Captures PayTasy as a Gson TypeToken, so getType() describes PayTasy to the parser.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.PayTasy;

final class KuaiqianPayTypeToken extends TypeToken<PayTasy> {
    final SubmitBidPayTask task;
    KuaiqianPayTypeToken(SubmitBidPayTask task) { this.task = task; }
}
