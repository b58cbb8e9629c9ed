/*
 * Keeps only data.account_balance, a string; without CommonResult, error and msg are not kept.
 */
package com.dorlarix.bean;

/** Answer of cashbalance. */
public class Balance {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String account_balance;

		public String getAccount_balance() {
			return account_balance;
		}
	}
}
