/*
 * Captures the full Balance type so the JSON parser in BalanceTask can deserialize the reply; the
 * task reference is only stored.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Balance;

final class BalanceTypeToken extends TypeToken<Balance> {
	final BalanceTask task;

	BalanceTypeToken(BalanceTask task) {
		super();
		this.task = task;
	}
}
