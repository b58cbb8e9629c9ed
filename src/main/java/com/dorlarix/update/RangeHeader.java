/*
 * Builds an HTTP Range header asking for everything from rangeStart to the end, so a partial temp
 * file can be resumed; getElements returns null.
 */
package com.dorlarix.update;

import org.apache.http.Header;
import org.apache.http.HeaderElement;

final class RangeHeader implements Header {

	final UpdateDownloader downloader;
	private final long rangeStart;

	RangeHeader(UpdateDownloader downloader, long rangeStart) {
		this.downloader = downloader;
		this.rangeStart = rangeStart;
	}

	@Override
	public HeaderElement[] getElements() {
		return null;
	}

	@Override
	public String getName() {
		return "RANGE";
	}

	@Override
	public String getValue() {
		return "bytes=" + rangeStart + "-";
	}
}
