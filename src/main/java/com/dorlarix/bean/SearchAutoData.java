/*
 * One search history entry holding its text; setContent returns the entry itself so calls can
 * chain.
 */
package com.dorlarix.bean;

/** One entry of the search history list. */
public class SearchAutoData {
	private String content;

	public String getContent() {
		return content;
	}

	public SearchAutoData setContent(String content) {
		this.content = content;
		return this;
	}
}
