/*
 * Holds the title and link of the home page's single show entry.
 */
package com.dorlarix.bean;

/** The show link of the home page. */
public class NewMainDataShow {
	private String title;
	private String link;

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}
}
