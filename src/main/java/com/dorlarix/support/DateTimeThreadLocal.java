package com.dorlarix.support;

import java.text.SimpleDateFormat;

/**
 * Gives each thread its own date-and-time SimpleDateFormat, since instances aren't thread-safe.
 */
final class DateTimeThreadLocal extends ThreadLocal<Object> {

	@Override
	protected final Object initialValue() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

}
