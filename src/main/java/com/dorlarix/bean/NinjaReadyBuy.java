/*
 * Holds what a bargain purchase needs under data, beside error and msg: user_price, goods_id,
 * spec_id_comb, prod_id and ninja_id, all as strings.
 */
package com.dorlarix.bean;

/** Answer of ninja_buy_prepare. */
public class NinjaReadyBuy extends CommonResult {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String user_price;
		private String goods_id;
		private String spec_id_comb;
		private String prod_id;
		private String ninja_id;

		public String getUser_price() {
			return user_price;
		}

		public String getGoods_id() {
			return goods_id;
		}

		public String getSpec_id_comb() {
			return spec_id_comb;
		}

		public String getProd_id() {
			return prod_id;
		}

		public String getNinja_id() {
			return ninja_id;
		}
	}
}
