/*
 * One home page entry: goods_id, title, link, image, day and people as strings. It has four
 * description fields, description_1 to description_4, each with its own getter instead of a list.
 */
package com.dorlarix.bean;

/** A goods or link entry of the home page. */
public class NewMainDataContent {
	/**
	 * The class does not decide whether goods_id or link applies to an entry.
	 */
	private String goods_id;
	private String title;
	private String link;
	private String img;
	private String day;
	private String people;
	private String description_1;
	private String description_2;
	private String description_3;
	private String description_4;

	public String getGoods_id() {
		return goods_id;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getImg() {
		return img;
	}

	public String getDay() {
		return day;
	}

	public String getPeople() {
		return people;
	}

	public String getDescription_1() {
		return description_1;
	}

	public String getDescription_2() {
		return description_2;
	}

	public String getDescription_3() {
		return description_3;
	}

	public String getDescription_4() {
		return description_4;
	}
}
