/*
 * Gson type token that tells the parser to build a CommonResult. The SaveAddressTask it stores is
 * not read here.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CommonResult;

final class SaveAddressTypeToken extends TypeToken<CommonResult> {
    final SaveAddressTask task;

    SaveAddressTypeToken(SaveAddressTask saveaddresstask) {
        task = saveaddresstask;
    }
}
