/*
 * Captures FindPwd as a Gson TypeToken type, so FindPwdTask can pass it to CommonResultParser when
 * it parses the reply.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.FindPwd;

/**
 * 解析找回密码结果所用的类型.
 */
final class FindPwdTypeToken extends TypeToken<FindPwd> {
    final FindPwdTask task;

    FindPwdTypeToken(FindPwdTask findpwdtask) {
        super();
        task = findpwdtask;
    }
}
