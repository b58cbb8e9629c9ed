/*
 * Holds a goods page: top_type, title, links, image and pictures, three share blocks, black_list,
 * bid_way, the spec lists and the product. Nested classes group each part, and values stay
 * strings, string lists or string maps as sent. Only the product's prod_id and kill_price can be
 * set after parsing.
 */
package com.dorlarix.bean;

import java.util.ArrayList;
import java.util.HashMap;

/** The goods of goods_detail_phone, read by ProductDetailParser. */
public class ProductDetailsBeen {
	private String top_type;
	private String title;
	private String jump_url;
	private String goodsLink;
	private String img_url;
	private ArrayList<String> pictures;
	/**
	 * Three instances of one ShareData class, one per share target, each with its own title,
	 * image, content and link.
	 */
	private ShareData weixinshareData;
	private ShareData qqzoneshareData;
	private ShareData weiboshareData;
	/**
	 * black_list keeps ninja and mario as strings; this class does not interpret them.
	 */
	private BlackList black_list;
	private BidWay bid_way;
	/**
	 * specInfoList names each spec and its values; specComb holds the combination lists.
	 */
	private ArrayList<SpecInfo> specInfoList;
	private SpecComb specComb;
	private Product_Detail product;

	public String getTop_type() {
		return top_type;
	}

	public String getTitle() {
		return title;
	}

	public String getJump_url() {
		return jump_url;
	}

	public String getGoodsLink() {
		return goodsLink;
	}

	public String getImg_url() {
		return img_url;
	}

	public ArrayList<String> getPictures() {
		return pictures;
	}

	public ShareData getWeixinshareData() {
		return weixinshareData;
	}

	public ShareData getQqzoneshareData() {
		return qqzoneshareData;
	}

	public ShareData getWeiboshareData() {
		return weiboshareData;
	}

	public BlackList getBlack_list() {
		return black_list;
	}

	public BidWay getBid_way() {
		return bid_way;
	}

	public ArrayList<SpecInfo> getSpecInfoList() {
		return specInfoList;
	}

	public SpecComb getSpecComb() {
		return specComb;
	}

	public Product_Detail getProduct() {
		return product;
	}

	public static class ShareData {
		private String title;
		private String img;
		private String content;
		private String link;

		public String getTitle() {
			return title;
		}

		public String getImg() {
			return img;
		}

		public String getContent() {
			return content;
		}

		public String getLink() {
			return link;
		}
	}

	public static class BlackList {
		private String ninja;
		private String mario;

		public String getNinja() {
			return ninja;
		}

		public String getMario() {
			return mario;
		}
	}

	public static class BidWay {
		private String type;

		public String getType() {
			return type;
		}
	}

	public static class SpecInfo {
		private String spec_name;
		private String spec_id;
		/**
		 * Maps keys to value names. A HashMap keeps no order, so showing the values in a fixed
		 * order needs sorting first.
		 */
		private HashMap<String, String> spec_val_arr;

		public String getSpec_name() {
			return spec_name;
		}

		public String getSpec_id() {
			return spec_id;
		}

		public HashMap<String, String> getSpec_val_arr() {
			return spec_val_arr;
		}
	}

	public static class SpecComb {
		/**
		 * Each rule is a map of strings whose keys come from the answer.
		 */
		private ArrayList<HashMap<String, String>> bid_rule;
		private ArrayList<HashMap<String, String>> super_bid_rule;
		/**
		 * mall, prod_spec_comb, kill_price and prod_id are separate string lists, read as sent.
		 */
		private ArrayList<String> mall;
		private ArrayList<String> prod_spec_comb;
		private ArrayList<String> kill_price;
		private ArrayList<String> prod_id;

		public ArrayList<HashMap<String, String>> getBid_rule() {
			return bid_rule;
		}

		public ArrayList<HashMap<String, String>> getSuper_bid_rule() {
			return super_bid_rule;
		}

		public ArrayList<String> getMall() {
			return mall;
		}

		public ArrayList<String> getProd_spec_comb() {
			return prod_spec_comb;
		}

		public ArrayList<String> getKill_price() {
			return kill_price;
		}

		public ArrayList<String> getProd_id() {
			return prod_id;
		}
	}

	public static class Product_Detail {
		private String detail;
		private String attribute;
		private String name;
		/**
		 * goods_id and prod_id are separate ids, both kept as strings.
		 */
		private String goods_id;
		private String prod_id;
		private String kill_price;
		private String mall_price;
		private String title;
		/**
		 * downPriceNum is a string like the prices; convert it before comparing.
		 */
		private String downPriceNum;
		private String mall_name;

		public String getDetail() {
			return detail;
		}

		public String getAttribute() {
			return attribute;
		}

		public String getName() {
			return name;
		}

		public String getGoods_id() {
			return goods_id;
		}

		public String getProd_id() {
			return prod_id;
		}

		/**
		 * prod_id and kill_price are the only product fields with setters, so they can be changed
		 * after parsing without a new request.
		 */
		public void setProd_id(String prod_id) {
			this.prod_id = prod_id;
		}

		public String getKill_price() {
			return kill_price;
		}

		public void setKill_price(String kill_price) {
			this.kill_price = kill_price;
		}

		public String getMall_price() {
			return mall_price;
		}

		public String getTitle() {
			return title;
		}

		public String getDownPriceNum() {
			return downPriceNum;
		}

		public String getMall_name() {
			return mall_name;
		}
	}
}
