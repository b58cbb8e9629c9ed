/*
 * Gson type token whose anonymous-style subclassing captures MarioReadyBuy, so getType returns it
 * for CommonResultParser.
 */
package com.dorlarix.adapter;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.MarioReadyBuy;

final class ReadyBuyTypeToken extends TypeToken<MarioReadyBuy> {
    final PrepareBuyTask task;

    ReadyBuyTypeToken(final PrepareBuyTask task) {
        this.task = task;
    }
}
