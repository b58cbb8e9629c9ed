/*
 * Returns a list's size, treating a null list as empty with size zero.
 */
package com.dorlarix.support;

import java.util.List;

public final class ListUtil {

	/** 获取列表大小，如果为空则返回0 */
	public static <V> int size(List<V> items) {
		return items == null ? 0 : items.size();
	}
	
}
