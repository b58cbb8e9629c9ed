/*
 * Gson TypeToken subclass whose getType() tells CancelOrderTask to parse the reply as
 * CommonResult.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CommonResult;

final class CancelOrderResultType extends TypeToken<CommonResult> {
    final CancelOrderTask parent;
    
    CancelOrderResultType(CancelOrderTask cancelordertask) {
        super();
        parent = cancelordertask;
    }
}
