/*
 * Captures ValidateCode as a generic type so that CommonResultParser, in FetchVerifyCodeTask,
 * builds a ValidateCode from the reply JSON.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.ValidateCode;

//////////////////////////验证码数据解析类型转换////////////////////////////////////////
final class VerifyCodeTypeToken extends TypeToken<ValidateCode>
{

	VerifyCodeTypeToken(FetchVerifyCodeTask fetchverifycodetask)
	{
		super();
		task = fetchverifycodetask;
	}

	final FetchVerifyCodeTask task;
}
