/*
 * Holds the top-price goods under data, beside error and msg: status, short_title, begin_price and
 * offical_price as strings, info_id, the goods picture and the consignees.
 */
package com.dorlarix.bean;

import java.util.ArrayList;

/** Answer of get_adduser_info: the top-price goods and the user's consignees. */
public class CeilingPrice extends CommonResult {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String status;
		private String short_title;
		private String begin_price;
		private String offical_price;
		private String info_id;
		private GoodsInfo goods_info;
		/**
		 * Each consignee reuses the fields and Parcelable code of AddressListItem.Data, so it can
		 * be passed on like an address from the list.
		 */
		private ArrayList<ConsigneeIn> consigneeInfo;

		public String getStatus() {
			return status;
		}

		public String getShort_title() {
			return short_title;
		}

		public String getBegin_price() {
			return begin_price;
		}

		public String getOffical_price() {
			return offical_price;
		}

		public String getInfo_id() {
			return info_id;
		}

		public GoodsInfo getGoods_info() {
			return goods_info;
		}

		public ArrayList<ConsigneeIn> getConsigneeInfo() {
			return consigneeInfo;
		}

		public static class GoodsInfo {
			private String default_pic;

			public String getDefault_pic() {
				return default_pic;
			}
		}

		/** A consignee, with the fields of an address of the address list. */
		public static class ConsigneeIn extends AddressListItem.Data {
		}
	}
}
