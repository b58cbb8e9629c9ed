/*
 * Gson TypeToken subclass whose getType() yields CommonResult, used to parse the after-sale reply.
 */
package com.dorlarix.adapter;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CommonResult;

final class AfterSaleTypeToken extends TypeToken<CommonResult>
{
    final AfterSaleTask task;

    AfterSaleTypeToken(AfterSaleTask task)
    {
        this.task = task;
    }
}
