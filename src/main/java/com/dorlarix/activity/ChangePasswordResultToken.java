/*
 * Gson TypeToken subclass yielding the CommonResult type for parsing the password reply; it holds
 * the ChangePasswordTask that builds it.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CommonResult;

/**
 *
 * 自定义TypeToken
 *
 */
final class ChangePasswordResultToken extends
        TypeToken<CommonResult> {

    final ChangePasswordTask task;

    ChangePasswordResultToken(ChangePasswordTask task) {
        super();
        this.task = task;
    }
}
