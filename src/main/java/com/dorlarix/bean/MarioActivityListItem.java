/*
 * One page of top-price activities: allCount holds the total as a string and data the page's
 * entries. Each entry carries the goods name, amount and picture, the expiry, mario_status, the
 * mario and order ids, and a share block of title, image, link and description.
 */
package com.dorlarix.bean;

import java.util.ArrayList;

/** A page of get_mario_info: the user's top-price activities. */
public class MarioActivityListItem {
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
		private String goods_amount;
		private String expire_time;
		/**
		 * mario_status is a string whose values this class does not interpret.
		 */
		private String mario_status;
		private String goods_img;
		private String mario_id;
		private String order_id;
		private String title;
		private String img;
		private String url;
		private String desc;

		public String getGoods_name() {
			return goods_name;
		}

		public String getGoods_amount() {
			return goods_amount;
		}

		public String getExpire_time() {
			return expire_time;
		}

		public String getMario_status() {
			return mario_status;
		}

		public String getGoods_img() {
			return goods_img;
		}

		public String getMario_id() {
			return mario_id;
		}

		public String getOrder_id() {
			return order_id;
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
