/*
 * The earlier handler is captured once, when getAppExceptionHandler first builds the instance.
 * Every later call returns that same instance with that same delegate.
 */
package com.dorlarix.app;

import android.util.Log;

/**
 * The crash handler the application installs: it logs an uncaught exception and hands it on to
 * the handler that was in place before, so the process ends as it would without it.
 */
public final class AppException implements Thread.UncaughtExceptionHandler {
	private static AppException handler;
	/**
	 * This is whatever default handler was set at first creation; when it is null, the exception
	 * is only logged.
	 */
	private final Thread.UncaughtExceptionHandler defaultHandler;

	private AppException(Thread.UncaughtExceptionHandler defaultHandler) {
		this.defaultHandler = defaultHandler;
	}

	/** One handler for the process, so installing it again does not chain it to itself. */
	public static synchronized Thread.UncaughtExceptionHandler getAppExceptionHandler() {
		if (handler == null) {
			handler = new AppException(Thread.getDefaultUncaughtExceptionHandler());
		}
		return handler;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Passing the throwable makes Log.e print its stack trace under the tag AppException.
		Log.e("AppException", "uncaught exception in " + thread.getName(), ex);
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
