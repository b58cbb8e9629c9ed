/*
 * Gson TypeToken subclass whose getType yields CommonResult, telling the result parser what type
 * to build.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CommonResult;

//调用参数化后的TypeToken
final class PhonePrepareResultType extends TypeToken<CommonResult> {
	PhonePrepareResultType(final PhonePrepareTask task) {
		this.task = task;
	}

	final PhonePrepareTask task;
}
