/*
 * Keeps one static map of custom share field values and reads them back as text or as a boolean,
 * with a default from the caller. Nothing in this class writes to the map.
 */
package cn.sharesdk.share;

import java.util.HashMap;

/**
 * Custom values of the share fields, by field name. A field with no custom value takes the
 * default its reader gives.
 */
public class CustomShareFieldsPage {
	private static HashMap<String, Object> fields = new HashMap<String, Object>();

	public static String getString(String key, String defaultValue) {
		Object value = fields.get(key);
		return value == null ? defaultValue : String.valueOf(value);
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		Object value = fields.get(key);
		// Any non-null value other than "true" in any letter case reads as false. For example,
		// "yes" gives false even when the default is true.
		return value == null ? defaultValue : Boolean.parseBoolean(String.valueOf(value));
	}
}
