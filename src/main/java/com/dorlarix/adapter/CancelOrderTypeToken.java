package com.dorlarix.adapter;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CommonResult;

/**
 * Gson TypeToken subclass whose getType() yields CommonResult for parsing the cancel reply. The
 * task field is only stored.
 */
final class CancelOrderTypeToken extends TypeToken<CommonResult> {

    final CancelOrderTask task;

    CancelOrderTypeToken(final CancelOrderTask task) {
        this.task = task;
    }
}
