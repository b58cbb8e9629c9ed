/*
 * Gives the JSON parser the MarioActivityListItem type for MarioListTask's paged request; the task
 * reference is only stored.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.MarioActivityListItem;

final class MarioListItemTypeToken extends
		TypeToken<MarioActivityListItem> {
	final MarioListTask task;

	MarioListItemTypeToken(MarioListTask task) {
		super();
		this.task = task;
	}
}
