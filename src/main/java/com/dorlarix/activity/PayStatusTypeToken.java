/*
 * Gson type token that tells CommonResultParser to build a PaymentResult. It also keeps the
 * WebviewActionTask that created it.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.PaymentResult;

final class PayStatusTypeToken extends TypeToken<PaymentResult> {
    final WebviewActionTask task;

    PayStatusTypeToken(WebviewActionTask paystatustask) {
        task = paystatustask;
    }
}
