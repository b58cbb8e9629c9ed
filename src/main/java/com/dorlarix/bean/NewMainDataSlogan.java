/*
 * Holds one slogan as a title and its content text.
 */
package com.dorlarix.bean;

/** A slogan of the home page. */
public class NewMainDataSlogan {
	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
