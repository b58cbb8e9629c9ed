/*
 * Supplies Gson with the CommonResult type through a TypeToken subclass, keeping the task that
 * created it.
 */
package com.dorlarix.adapter;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CommonResult;

/**
 * Subclassing lets Gson read CommonResult from the generic superclass at runtime.
 */
final class CommonResultTypeToken extends TypeToken<CommonResult> {
	final SetDefaultAddressTask owner;

	CommonResultTypeToken(SetDefaultAddressTask setDefaultAddressTask) {
		owner = setDefaultAddressTask;
	}
}
