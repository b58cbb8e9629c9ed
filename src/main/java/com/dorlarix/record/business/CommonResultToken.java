/*
 * Subclasses Gson's TypeToken so that getType() yields the CommonResult type, which StatisticData
 * passes to CommonResultParser.
 */
package com.dorlarix.record.business;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CommonResult;

final class CommonResultToken extends TypeToken<CommonResult> {
    final StatisticData statisticData;

    CommonResultToken(StatisticData statisticData) {
        this.statisticData = statisticData;
    }
}
