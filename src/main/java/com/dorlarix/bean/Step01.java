/*
 * Gson target for the step01 answer, extending the common result with the goods, its markdown and
 * the consignee list. The nested classes mirror the JSON's keys, so a field's name is its key.
 */
package com.dorlarix.bean;

import java.util.ArrayList;

/** Answer of step01: the goods being bought, its markdown and the user's consignees. */
public class Step01 extends CommonResult {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private GoodsInfo goodsInfo;
		private MarkdownInfo markdown_info;
		/**
		 * Null when the key is absent, so a reader must check it before iterating.
		 */
		private ArrayList<ConsigneeInfo> consigneeInfo;

		public GoodsInfo getGoodsInfo() {
			return goodsInfo;
		}

		public MarkdownInfo getMarkdown_info() {
			return markdown_info;
		}

		public ArrayList<ConsigneeInfo> getConsigneeInfo() {
			return consigneeInfo;
		}

		public static class GoodsInfo {
			private String default_pic;
			private String name;
			private String goods_id;

			public String getDefault_pic() {
				return default_pic;
			}

			public String getName() {
				return name;
			}

			public String getGoods_id() {
				return goods_id;
			}
		}

		public static class MarkdownInfo {
			/**
			 * Kept as the string the server sends, not as a number.
			 */
			private String amount;
			private String desc;

			public String getAmount() {
				return amount;
			}

			public String getDesc() {
				return desc;
			}
		}

		/** A consignee, with the fields of an address of the address list. */
		public static class ConsigneeInfo extends AddressListItem.Data {
		}
	}
}
