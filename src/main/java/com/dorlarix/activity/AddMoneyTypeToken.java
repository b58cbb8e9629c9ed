/*
 * Gson type token describing the AddMoney bean for deserialization, keeping a reference to the
 * RechargeTask that created it.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.AddMoney;

final class AddMoneyTypeToken extends TypeToken<AddMoney> {
	final RechargeTask owner;

	AddMoneyTypeToken(RechargeTask rechargeSubmitTask) {
		owner = rechargeSubmitTask;
	}
}
