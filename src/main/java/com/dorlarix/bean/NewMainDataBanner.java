/*
 * Holds one banner's title, link and banner value, all strings as sent.
 */
package com.dorlarix.bean;

/** A banner of the home page. */
public class NewMainDataBanner {
	private String title;
	private String link;
	private String banner;

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getBanner() {
		return banner;
	}
}
