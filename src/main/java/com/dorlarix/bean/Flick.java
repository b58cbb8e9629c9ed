/*
 * Keeps type as a string, so callers compare it with "1" as text; url holds the address that type
 * opens.
 */
package com.dorlarix.bean;

/** Answer of qrcode: what a scanned code opens (type "1": a web page). */
public class Flick extends CommonResult {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String type;
		private String url;

		public String getType() {
			return type;
		}

		public String getUrl() {
			return url;
		}
	}
}
