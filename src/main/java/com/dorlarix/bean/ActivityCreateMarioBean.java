/*
 * Read-only view of the answer: error and msg come from CommonResult, then data.share_data holds
 * the title, image, link and description to share. Nothing in this class sets the private fields;
 * the parser fills them.
 */
package com.dorlarix.bean;

/** Answer of adduser_create: the share of a joined top-price activity. */
public class ActivityCreateMarioBean extends CommonResult {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private ShareData share_data;

		public ShareData getShare_data() {
			return share_data;
		}

		public static class ShareData {
			private String title;
			private String img;
			private String url;
			private String desc;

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
}
