/*
 * Holds an order as three lists, so even a single order or shipment arrives as a list. OrderData
 * has the status, ids, prices, pay type, consignee address, postscript and add time. DeliveryData
 * has the express number and company, and GoodsData has each item's name, picture and add time.
 * All values are strings and there are no setters, so the bean is read-only after parsing.
 */
package com.dorlarix.bean;

import java.util.ArrayList;

/** The order of order_detail, read by OrderDetailParser. */
public class OrderDetailBean {
	private ArrayList<OrderData> order_data;
	private ArrayList<DeliveryData> delivery_data;
	private ArrayList<GoodsData> goods_data;

	public ArrayList<OrderData> getOrder_data() {
		return order_data;
	}

	public ArrayList<DeliveryData> getDelivery_data() {
		return delivery_data;
	}

	public ArrayList<GoodsData> getGoods_data() {
		return goods_data;
	}

	public static class OrderData {
		private String order_status;
		private String order_id;
		private String order_sn;
		/**
		 * order_status and order_status_id are separate keys; nothing here relates one to the
		 * other.
		 */
		private String order_status_id;
		private String mall_price;
		/**
		 * order_amount, mall_price and kill_price are separate strings; no total is computed here.
		 */
		private String order_amount;
		private String kill_price;
		private String pay_type;
		private String true_name;
		private String mobile;
		/**
		 * provice is spelled as in AddressListItem.Data.
		 */
		private String provice;
		private String city;
		private String district;
		private String detail_address;
		private String postscript;
		private String add_time;

		public String getOrder_status() {
			return order_status;
		}

		public String getOrder_id() {
			return order_id;
		}

		public String getOrder_sn() {
			return order_sn;
		}

		public String getOrder_status_id() {
			return order_status_id;
		}

		public String getMall_price() {
			return mall_price;
		}

		public String getOrder_amount() {
			return order_amount;
		}

		public String getKill_price() {
			return kill_price;
		}

		public String getPay_type() {
			return pay_type;
		}

		public String getTrue_name() {
			return true_name;
		}

		public String getMobile() {
			return mobile;
		}

		public String getProvice() {
			return provice;
		}

		public String getCity() {
			return city;
		}

		public String getDistrict() {
			return district;
		}

		public String getDetail_address() {
			return detail_address;
		}

		public String getPostscript() {
			return postscript;
		}

		public String getAdd_time() {
			return add_time;
		}
	}

	public static class DeliveryData {
		private String express_order_sn;
		private String express_company;

		public String getExpress_order_sn() {
			return express_order_sn;
		}

		public String getExpress_company() {
			return express_company;
		}
	}

	public static class GoodsData {
		private String goods_name;
		private String default_pic;
		/**
		 * Each goods entry has its own add_time, apart from the order's.
		 */
		private String add_time;

		public String getGoods_name() {
			return goods_name;
		}

		public String getDefault_pic() {
			return default_pic;
		}

		public String getAdd_time() {
			return add_time;
		}
	}
}
