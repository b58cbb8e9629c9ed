/*
 * Gson type token that gives CommonResultParser the Share type. It holds the ShareTask that
 * created it.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Share;

final class ShareTypeToken extends TypeToken<Share> {
    final ShareTask task;

    ShareTypeToken(ShareTask sharetask) {
        task = sharetask;
    }
}
