/*
 * Subclassing TypeToken lets ValidateUsernameTask give the parser the full ValidateCode type at
 * runtime.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.ValidateCode;

final class ValidateCodeTypeToken extends TypeToken<ValidateCode> {
    final ValidateUsernameTask task;
    ValidateCodeTypeToken(ValidateUsernameTask validateusernametask) {
        task = validateusernametask;
    }
}
