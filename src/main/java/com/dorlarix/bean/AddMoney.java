/*
 * Adds only wallet_id to the error and msg that every answer carries.
 */
package com.dorlarix.bean;

/** Answer of ready_add_money: the wallet entry to recharge. */
public class AddMoney extends CommonResult {
	private String wallet_id;

	public String getWallet_id() {
		return wallet_id;
	}
}
