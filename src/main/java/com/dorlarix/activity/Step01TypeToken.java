/*
 * Gives the JSON parser the Step01 type for Step01LoadTask's reply; the task reference is only
 * stored.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Step01;

final class Step01TypeToken extends TypeToken<Step01> {
	final Step01LoadTask task;

	Step01TypeToken(Step01LoadTask task) {
		super();
		this.task = task;
	}
}
