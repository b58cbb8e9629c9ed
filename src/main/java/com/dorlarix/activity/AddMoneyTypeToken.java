package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.AddMoney;

final class AddMoneyTypeToken extends TypeToken<AddMoney> {
	final RechargeSubmitTask owner;

	AddMoneyTypeToken(RechargeSubmitTask rechargeSubmitTask) {
		owner = rechargeSubmitTask;
	}
}
