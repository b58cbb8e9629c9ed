/*
 * Holds the pay status as a string under data.status, so callers compare it with "1" as text.
 */
package com.dorlarix.bean;

/** Answer of order_pay_status (status "1": paid). */
public class PaymentResult extends CommonResult {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String status;

		public String getStatus() {
			return status;
		}
	}
}
