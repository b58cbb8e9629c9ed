/*
 * Mutable record of one stored message: every field has a getter and a setter, id is an int and
 * read is a boolean. A new instance therefore starts at 0 and unread, and setRead(true) marks it
 * read.
 */
package com.dorlarix.bean;

/** A push message kept on the device (not JSON). */
public class MessageInfo {
	private int id;
	private String title;
	private String desc;
	private String url;
	private String time;
	private boolean read;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}
}
