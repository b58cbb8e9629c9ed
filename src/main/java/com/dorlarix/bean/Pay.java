/*
 * Returns the new order's id under data.order_id, beside error and msg.
 */
package com.dorlarix.bean;

/** Answer of step02: the order placed. */
public class Pay extends CommonResult {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String order_id;

		public String getOrder_id() {
			return order_id;
		}
	}
}
