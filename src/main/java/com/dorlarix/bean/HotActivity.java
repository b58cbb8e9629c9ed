/*
 * Holds a banner and the activity's goods. Unlike the other goods beans, both prices are long
 * values, so 1990 cents reads as 19.90 only after dividing by 100.
 */
package com.dorlarix.bean;

import java.util.List;

/** Answer of area: one hot activity's banner and goods (prices in cents). */
public class HotActivity {
	private String banner;
	private List<Data> data;

	public String getBanner() {
		return banner;
	}

	public List<Data> getData() {
		return data;
	}

	public static class Data {
		private String goods_id;
		private String name;
		private String default_pic;
		private String mall_name;
		/**
		 * A missing price stays 0, the default for a long.
		 */
		private long kill_price;
		private long mall_price;

		public String getGoods_id() {
			return goods_id;
		}

		public String getName() {
			return name;
		}

		public String getDefault_pic() {
			return default_pic;
		}

		public String getMall_name() {
			return mall_name;
		}

		public long getKill_price() {
			return kill_price;
		}

		public long getMall_price() {
			return mall_price;
		}
	}
}
