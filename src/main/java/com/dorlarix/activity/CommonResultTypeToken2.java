package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CommonResult;

final class CommonResultTypeToken2 extends TypeToken<CommonResult> {
    final SaveAddressTask task;

    CommonResultTypeToken2(SaveAddressTask saveaddresstask) {
        task = saveaddresstask;
    }
}
