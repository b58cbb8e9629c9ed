/*
 * Gson TypeToken subclass whose getType() tells ConfirmReceiptTask to parse its reply as
 * CommonResult.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CommonResult;

final class ConfirmReceiptResultType extends TypeToken<CommonResult> {
    final ConfirmReceiptTask parent;
    
    ConfirmReceiptResultType(ConfirmReceiptTask confirmreceipttask) {
        super();
        parent = confirmreceipttask;
    }
}
