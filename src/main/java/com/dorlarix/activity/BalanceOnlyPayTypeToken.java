/*
 * Subclass of Gson's TypeToken that fixes PayTasy as the type getType() returns at runtime.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.PayTasy;

final class BalanceOnlyPayTypeToken extends TypeToken<PayTasy> {
    final SubmitBidPayTask task;
    BalanceOnlyPayTypeToken(SubmitBidPayTask task) { this.task = task; }
}
