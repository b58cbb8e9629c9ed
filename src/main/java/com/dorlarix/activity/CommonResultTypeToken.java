/*
 * Captures CommonResult as a generic type so a Gson-based parser knows which class to build from
 * JSON.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CommonResult;

final class CommonResultTypeToken
	extends TypeToken<CommonResult>
{

	CommonResultTypeToken(VerifyPhoneCodeTask verifyphonecodetask)
	{
		super();
		task = verifyphonecodetask;
	}

	final VerifyPhoneCodeTask task;
}
