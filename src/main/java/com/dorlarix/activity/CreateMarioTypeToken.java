/*
 * Gives the JSON parser the full CreateMarioBean type for CreateMarioTask's reply; the task
 * reference is only stored.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CreateMarioBean;

final class CreateMarioTypeToken extends
		TypeToken<CreateMarioBean> {
	final CreateMarioTask task;

	CreateMarioTypeToken(CreateMarioTask task) {
		super();
		this.task = task;
	}
}
