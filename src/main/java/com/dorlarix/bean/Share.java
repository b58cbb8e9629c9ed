/*
 * Gson target for the share_order answer; its data gives the title, image, link and text of a
 * shared order, each null when the answer leaves it out.
 */
package com.dorlarix.bean;

/** Answer of share_order: what sharing an order shows. */
public class Share {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String title;
		private String img;
		private String link;
		private String content;

		public String getTitle() {
			return title;
		}

		public String getImg() {
			return img;
		}

		public String getLink() {
			return link;
		}

		public String getContent() {
			return content;
		}
	}
}
