/*
 * Gson type token for Login, which WeiboLoginTask passes to the parser to read the login reply.
 */
package com.dorlarix.welcome;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Login;

final class LoginTypeToken extends TypeToken<Login> {
	final WeiboLoginTask owner;

	LoginTypeToken(WeiboLoginTask paramWeiboLoginTask) {
		this.owner = paramWeiboLoginTask;
	}
}
