package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Pay;

/**
 * Subclassing TypeToken keeps Pay as the runtime type for parseResult. task is only stored.
 */
final class PayTypeToken extends TypeToken<Pay> {
    final SubmitOrderTask task;
    PayTypeToken(SubmitOrderTask task) { this.task = task; }
}
