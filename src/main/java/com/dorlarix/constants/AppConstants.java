/*
 * Public static fields, not final, so any class can read or assign them without an instance.
 */
package com.dorlarix.constants;

/**
 * Local image files that a share may attach. No code writes such a file, so both stay null and a
 * share carries the image URL set beside them.
 */
public final class AppConstants {
	public static String imagePath;
	public static String extraImagePath;
}
