/*
 * Two levels: each Data is a section with type, style, tilte and subtitle, holding ChildData
 * entries of id, title, subtitle, image and link. tips_url sits beside the list at the top.
 */
package com.dorlarix.bean;

import java.util.ArrayList;

/** Answer of areas: the recommended slides, activities and categories. */
public class ChoiceRecommendItem {
	private String tips_url;
	private ArrayList<Data> data;

	public String getTips_url() {
		return tips_url;
	}

	public ArrayList<Data> getData() {
		return data;
	}

	public static class Data {
		/**
		 * type and style are strings set by the server; this class does not interpret them.
		 */
		private String type;
		private String style;
		private String tilte;
		private String subtitle;
		private ArrayList<ChildData> data;

		public String getType() {
			return type;
		}

		public String getStyle() {
			return style;
		}

		public String getTilte() {
			return tilte;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public ArrayList<ChildData> getData() {
			return data;
		}

		public static class ChildData {
			private String id;
			private String title;
			private String subtitle;
			private String img;
			private String link;

			public String getId() {
				return id;
			}

			public String getTitle() {
				return title;
			}

			/**
			 * ChildData title and subtitle have setters, so their text can be replaced after
			 * parsing; the other fields are read-only.
			 */
			public void setTitle(String title) {
				this.title = title;
			}

			public String getSubtitle() {
				return subtitle;
			}

			public void setSubtitle(String subtitle) {
				this.subtitle = subtitle;
			}

			public String getImg() {
				return img;
			}

			public String getLink() {
				return link;
			}
		}
	}
}
