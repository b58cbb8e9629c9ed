/*
 * Gson TypeToken subclass whose getType() tells AfterSaleTask to parse the reply as CommonResult.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CommonResult;

final class AfterSaleResultType extends TypeToken<CommonResult> {
    final AfterSaleTask parent;
    
    AfterSaleResultType(AfterSaleTask aftersaletask) {
        super();
        parent = aftersaletask;
    }
}
