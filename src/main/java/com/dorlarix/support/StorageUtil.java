/*
 * Reports on external storage and holds fixed file-extension lists. getSdCardPath is the single
 * check that the others build on: it returns a path only when storage is mounted and writable.
 * isSdCardMounted, getAvailableSize and getAppCachePath all depend on that result.
 */
package com.dorlarix.support;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public final class StorageUtil {
	
	/** 图片文件后缀数据项 */
	public static final String[] imageExtensions = { ".png", ".gif", ".jpg",
			".jpeg", ".bmp" };

	/** 音频文件后缀数据项 */
	public static final String[] audioExtensions = { ".mp3", ".wav", ".ogg",
			".midi", ".wma" };

	/** 网页文件后缀数据项 */
	public static final String[] webExtensions = { ".html", ".htm", ".php" };

	/** 压缩文件后缀数据项 */
	public static final String[] archiveExtensions = { ".jar", ".zip", ".rar", ".gz" };

	/** 视频文件后缀数据项 */
	public static final String[] videoExtensions =  { ".mp4", ".rm", ".mpg", ".avi", ".mpeg" };

    /** 用来获取用户 SD 卡的可用空间 */
    public static long getAvailableSize() {
		// -1 marks "no writable storage", so it is distinct from a genuine 0 bytes free.
		long size = -1;

		if (isSdCardMounted()) {
			File sdcardDir = Environment.getExternalStorageDirectory();

			StatFs stat = new StatFs(sdcardDir.getPath());
			long bs = stat.getBlockSize();
			long blockSize = bs;
			long availBlocks = stat.getAvailableBlocks();
			long availableBlocks = availBlocks;

			// Free bytes are block size times free blocks, e.g. 4096 × 1000 = 4,096,000.
			size = blockSize * availableBlocks;
		}

		return size;
	}

    /** 判断手机是否已经插入 SD 卡且可以读写 */
    public static boolean isSdCardMounted() {
        if (null != getSdCardPath()) {
            return true;
        }
        return false;
    }
	
	/** 获取应用程值缓存的目录 */
	public static String getAppCachePath() {
		// Callers should check isSdCardMounted first; without writable storage, the null path is
		// rendered as the text "null".
		return getSdCardPath() + "/wish";
	}

	/** 获取SD卡的目录路径功能 */
	private static String getSdCardPath() {
		boolean exist = Environment.MEDIA_MOUNTED.equals(
                Environment.getExternalStorageState());
		if (exist && Environment.getExternalStorageDirectory().canWrite()) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			return sdcardDir.getPath();
		}
		return null;		
	}
}
