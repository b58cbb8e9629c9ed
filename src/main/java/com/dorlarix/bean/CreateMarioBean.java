/*
 * Holds the share block of a new top-price activity directly under data, beside error and msg:
 * title, image, description and the mario_url link.
 */
package com.dorlarix.bean;

/** Answer of mario_create: the share of a new top-price activity. */
public class CreateMarioBean extends CommonResult {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String title;
		private String img;
		private String mario_url;
		private String desc;

		public String getTitle() {
			return title;
		}

		public String getImg() {
			return img;
		}

		public String getMario_url() {
			return mario_url;
		}

		public String getDesc() {
			return desc;
		}
	}
}
