/*
 * One page of bargain activities: allCount holds the total as a string and data the page's
 * entries. Each entry joins the goods name, picture and prices, the expiry fields, the order and
 * ninja ids, and a share block of title, image, link and description.
 */
package com.dorlarix.bean;

import java.util.ArrayList;

/** A page of get_ninja_info: the user's bargain activities. */
public class CutActivityListItem {
	private String allCount;
	private ArrayList<Data> data;

	public String getAllCount() {
		return allCount;
	}

	public ArrayList<Data> getData() {
		return data;
	}

	public static class Data {
		private String goods_name;
		private String cut_price;
		private String mall_price;
		/**
		 * expire_time and expire are separate keys, both kept as strings.
		 */
		private String expire_time;
		private String order_id;
		private String expire;
		private String goods_img;
		private String ninja_id;
		private String title;
		private String img;
		private String url;
		private String desc;

		public String getGoods_name() {
			return goods_name;
		}

		public String getCut_price() {
			return cut_price;
		}

		public String getMall_price() {
			return mall_price;
		}

		public String getExpire_time() {
			return expire_time;
		}

		public String getOrder_id() {
			return order_id;
		}

		public String getExpire() {
			return expire;
		}

		public String getGoods_img() {
			return goods_img;
		}

		public String getNinja_id() {
			return ninja_id;
		}

		public String getTitle() {
			return title;
		}

		public String getImg() {
			return img;
		}

		public String getUrl() {
			return url;
		}

		public String getDesc() {
			return desc;
		}
	}
}
