package com.dorlarix.adapter;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CommonResult;

/**
 * Gson TypeToken subclass whose getType() yields CommonResult for parsing the receipt reply. The
 * task field is only stored.
 */
final class ConfirmReceiptTypeToken extends TypeToken<CommonResult> {

    final ConfirmReceiptTask task;

    ConfirmReceiptTypeToken(ConfirmReceiptTask task) {
        this.task = task;
    }

}
