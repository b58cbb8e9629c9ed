package com.dorlarix.support;

import java.text.SimpleDateFormat;

/**
 * Gives each thread its own date-only SimpleDateFormat, since instances aren't thread-safe.
 */
final class DateThreadLocal extends ThreadLocal<Object> {

	@Override
	protected final Object initialValue() {
		return new SimpleDateFormat("yyyy-MM-dd");
	}

}
