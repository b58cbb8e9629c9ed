/*
 * Under data sit pay_type, pay_status and the two payment blocks. OrderRequestTask reads error,
 * pay_type and all six wxpay fields.
 */
package com.dorlarix.bean;

/** Answer of pay_app: how the order is paid (data2 for Alipay, wxpay for WeChat). */
public class PayTasy extends CommonResult {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String pay_type;
		/**
		 * pay_status is a string; this class does not interpret it.
		 */
		private String pay_status;
		private Data2 data2;
		private Wxpay wxpay;

		public String getPay_type() {
			return pay_type;
		}

		public String getPay_status() {
			return pay_status;
		}

		public Data2 getData2() {
			return data2;
		}

		public Wxpay getWxpay() {
			return wxpay;
		}

		public static class Data2 {
			private String subject;
			/**
			 * total_fee stays a string as sent; parse it before any arithmetic.
			 */
			private String total_fee;
			private String order_sn;

			public String getSubject() {
				return subject;
			}

			public String getTotal_fee() {
				return total_fee;
			}

			public String getOrder_sn() {
				return order_sn;
			}
		}

		/**
		 * OrderRequestTask copies these six values into a WxPayRequest. package_string becomes
		 * packageValue, and the others map to camel-case names, for example prepayid to prepayId.
		 */
		public static class Wxpay {
			private String partnerid;
			private String prepayid;
			private String noncestr;
			private String timestamp;
			private String package_string;
			private String sign;

			public String getPartnerid() {
				return partnerid;
			}

			public String getPrepayid() {
				return prepayid;
			}

			public String getNoncestr() {
				return noncestr;
			}

			public String getTimestamp() {
				return timestamp;
			}

			public String getPackage_string() {
				return package_string;
			}

			public String getSign() {
				return sign;
			}
		}
	}
}
