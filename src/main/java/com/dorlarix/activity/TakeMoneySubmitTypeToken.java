/*
 * Subclassing TypeToken captures CommonResult as a runtime Type for the withdrawal reply parsed by
 * TakeMoneySubmitTask.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CommonResult;

final class TakeMoneySubmitTypeToken extends TypeToken<CommonResult> {
	final TakeMoneySubmitTask task;

	TakeMoneySubmitTypeToken(TakeMoneySubmitTask takemoneysubmittask) {
		task = takemoneysubmittask;
	}
}
