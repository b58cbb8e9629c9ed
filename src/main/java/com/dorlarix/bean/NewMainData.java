/*
 * Groups the parts of the home page: lists of banners, content entries and slogans, the news as
 * plain strings, and one show link. Any part that is not filled stays null.
 */
package com.dorlarix.bean;

import java.util.List;

/** The home page: banners, goods, news, slogans and the show link. */
public class NewMainData {
	private List<NewMainDataBanner> banner;
	private List<NewMainDataContent> content;
	private List<String> news;
	private List<NewMainDataSlogan> slogan;
	private NewMainDataShow show;

	public List<NewMainDataBanner> getBanner() {
		return banner;
	}

	public List<NewMainDataContent> getContent() {
		return content;
	}

	public List<String> getNews() {
		return news;
	}

	public List<NewMainDataSlogan> getSlogan() {
		return slogan;
	}

	public NewMainDataShow getShow() {
		return show;
	}
}
