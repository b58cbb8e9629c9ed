/*
 * Gson type token that gives CommonResultParser the CutShare type. It also holds the task that
 * created it.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CutShare;

final class CutShareTypeToken extends TypeToken<CutShare> {
    final CutShareTask task;

    CutShareTypeToken(CutShareTask cutsharetask) {
        task = cutsharetask;
    }
}
