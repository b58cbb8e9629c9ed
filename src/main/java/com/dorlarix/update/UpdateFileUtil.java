/*
 * Recursive folder cleanup: each subfolder is emptied before it is deleted itself.
 */
package com.dorlarix.update;

import java.io.File;

/**
 * Files of the update download.
 */
final class UpdateFileUtil {

	/** Deletes the files in the folder at path (with their subfolders); the folder stays. */
	static void clearDirectory(String path) {
		File[] files = new File(path).listFiles();
		// listFiles gives null when path is no folder or cannot be read; nothing is deleted then.
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				clearDirectory(file.getPath());
			}
			// A folder deletes only once empty, which the recursive call above ensures.
			file.delete();
		}
	}
}
