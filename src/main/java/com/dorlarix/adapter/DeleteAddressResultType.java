/*
 * A Gson TypeToken subclass whose getType() yields CommonResult; DeleteAddressTask uses it to
 * parse the delete response.
 */
package com.dorlarix.adapter;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CommonResult;

final class DeleteAddressResultType extends TypeToken<CommonResult> {
    final DeleteAddressTask owner;

    DeleteAddressResultType(DeleteAddressTask deleteAddressTask) {
        owner = deleteAddressTask;
    }
}
