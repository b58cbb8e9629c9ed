/*
 * Subclassing TypeToken lets RegisterTask give the parser the full Register type at runtime.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Register;

final class RegisterTypeToken extends TypeToken<Register> {
    final RegisterTask task;
    RegisterTypeToken(RegisterTask registertask) {
        task = registertask;
    }
}
