/*
 * Gson TypeToken subclass yielding the CeilingPrice type for parsing; it holds the
 * CeilingPriceLoadTask that builds it.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CeilingPrice;

/**
 *
 * 自定义TypeToken
 *
 */
final class CeilingPriceToken extends
        TypeToken<CeilingPrice> {

    final CeilingPriceLoadTask loadTask;

    CeilingPriceToken(CeilingPriceLoadTask loadTask) {
        super();
        this.loadTask = loadTask;
    }
}
