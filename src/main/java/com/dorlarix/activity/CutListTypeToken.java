/*
 * Lets CutListLoadTask pass the CutActivityListItem type to CommonResultParser through Gson's
 * TypeToken.getType(); the task is kept in a field.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.CutActivityListItem;

final class CutListTypeToken extends TypeToken<CutActivityListItem> {
	CutListTypeToken(CutListLoadTask ordercutactivitytask) {
		task = ordercutactivitytask;
	}

	final CutListLoadTask task;
}
