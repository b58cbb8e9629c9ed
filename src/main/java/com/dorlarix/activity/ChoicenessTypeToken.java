/*
 * Lets ChoicenessLoadTask pass the Choiceness type to CommonResultParser through Gson's
 * TypeToken.getType(); the task is kept in a field.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Choiceness;

final class ChoicenessTypeToken extends TypeToken<Choiceness> {
	ChoicenessTypeToken(ChoicenessLoadTask choicenessLoadTask) {
		task = choicenessLoadTask;
	}

	final ChoicenessLoadTask task;
}
