/*
 * One page of goods: allCount is the total as a string, and data holds this page's goods. Each has
 * an id, a name, kill and mall prices as strings, and a picture.
 */
package com.dorlarix.bean;

import java.util.ArrayList;

/** A page of goods: index_goods, search and goods_list. */
public class Choiceness {
	private String allCount;
	private ArrayList<Data> data;

	public String getAllCount() {
		return allCount;
	}

	public ArrayList<Data> getData() {
		return data;
	}

	public static class Data {
		private String goods_id;
		private String name;
		private String kill_price;
		private String mall_price;
		private String default_pic;

		public String getGoods_id() {
			return goods_id;
		}

		public String getName() {
			return name;
		}

		public String getKill_price() {
			return kill_price;
		}

		public String getMall_price() {
			return mall_price;
		}

		public String getDefault_pic() {
			return default_pic;
		}
	}
}
