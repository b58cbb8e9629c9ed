/*
 * Holds the share block of a new bargain activity directly under data, beside error and msg:
 * title, image, description and the ninja_url link.
 */
package com.dorlarix.bean;

/** Answer of ninja_init: the share of a new bargain activity. */
public class CutShare extends CommonResult {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String title;
		private String img;
		private String ninja_url;
		private String desc;

		public String getTitle() {
			return title;
		}

		public String getImg() {
			return img;
		}

		public String getNinja_url() {
			return ninja_url;
		}

		public String getDesc() {
			return desc;
		}
	}
}
