/*
 * Wraps the home page under the answer's data key.
 */
package com.dorlarix.bean;

/** Answer of new_home_page. */
public class NewMainDataParent {
	private NewMainData data;

	public NewMainData getData() {
		return data;
	}
}
