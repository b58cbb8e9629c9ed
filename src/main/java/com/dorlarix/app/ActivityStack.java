/*
 * Keeps the open activities in one lazily created instance, which every static method reaches
 * through getInstance.
 */
package com.dorlarix.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that are open, oldest first: each BaseActivity pushes itself in onCreate and pops
 * itself in onDestroy; exitApp finishes them all.
 */
public final class ActivityStack {
	private static ActivityStack instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	private ActivityStack() {
	}

	/** Creates the stack once; later calls leave it as it is. */
	public static synchronized void init() {
		if (instance == null) {
			instance = new ActivityStack();
		}
	}

	public static ActivityStack getInstance() {
		init();
		return instance;
	}

	public static void push(Activity activity) {
		getInstance().activities.add(activity);
	}

	public static void pop(Activity activity) {
		// remove matches by equals, so popping an activity that was never pushed changes nothing.
		getInstance().activities.remove(activity);
	}

	public static List<Activity> getActivities() {
		// Returns the live list, not a copy.
		return getInstance().activities;
	}

	/** Finishes every open screen, newest first. */
	public static void exitApp(Context context) {
		// Iterating a copy keeps the loop apart from pops made by the finishing screens.
		List<Activity> open = new ArrayList<Activity>(getActivities());
		for (int i = open.size() - 1; i >= 0; i--) {
			open.get(i).finish();
		}
		// Empties the list at once, before those screens reach onDestroy.
		getActivities().clear();
	}
}
