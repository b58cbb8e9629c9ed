/*
 * Gson TypeToken subclass whose getType() tells PayInfoTask to parse the reply as PayTasy.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.PayTasy;

final class PayInfoResultType extends TypeToken<PayTasy> {
    final PayInfoTask parent;
    
    PayInfoResultType(PayInfoTask payinfotask) {
        super();
        parent = payinfotask;
    }
}
