/*
 * Subclassing TypeToken captures Step01 as a runtime Type, which SubmitBidLoadTask passes to
 * CommonResultParser.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Step01;

final class SubmitBidLoadTypeToken extends TypeToken<Step01> {
	final SubmitBidLoadTask loadTask;

	SubmitBidLoadTypeToken(SubmitBidLoadTask submitbidloadtask) {
		loadTask = submitbidloadtask;
	}
}
