/*
 * Captures HotActivity as a generic type so CommonResult2Parser can build a HotActivity from the
 * list JSON.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.HotActivity;

final class HotActivityTypeToken
	extends TypeToken<HotActivity>
{

	HotActivityTypeToken(LoadHotActivityTask loadhotactivitytask)
	{
		super();
		task = loadhotactivitytask;
	}

	final LoadHotActivityTask task;
}
