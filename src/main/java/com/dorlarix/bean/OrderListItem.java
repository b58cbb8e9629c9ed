/*
 * One page of orders: allCount holds the total as a string and data the orders on this page. Each
 * order has an id, status, name, amount, kill price, add time, picture and pay_type.
 */
package com.dorlarix.bean;

import java.util.ArrayList;

/** A page of order_list. */
public class OrderListItem {
	private String allCount;
	private ArrayList<Data> data;

	public String getAllCount() {
		return allCount;
	}

	public ArrayList<Data> getData() {
		return data;
	}

	public static class Data {
		private String order_id;
		private String order_status;
		private String name;
		private String goods_amount;
		private String kill_price;
		private String add_time;
		private String default_pic;
		private String pay_type;

		public String getOrder_id() {
			return order_id;
		}

		public String getOrder_status() {
			return order_status;
		}

		/**
		 * order_status is the only field with a setter, so a row's status can change after parsing
		 * without reloading the page.
		 */
		public void setOrder_status(String order_status) {
			this.order_status = order_status;
		}

		public String getName() {
			return name;
		}

		public String getGoods_amount() {
			return goods_amount;
		}

		public String getKill_price() {
			return kill_price;
		}

		public String getAdd_time() {
			return add_time;
		}

		public String getDefault_pic() {
			return default_pic;
		}

		public String getPay_type() {
			return pay_type;
		}
	}
}
