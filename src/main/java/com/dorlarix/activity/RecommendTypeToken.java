/*
 * Lets RecommendLoadTask pass the ChoiceRecommendItem type to CommonResultParser through Gson's
 * TypeToken.getType(); the task is kept in a field.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.ChoiceRecommendItem;

final class RecommendTypeToken extends TypeToken<ChoiceRecommendItem> {
	RecommendTypeToken(RecommendLoadTask recommendLoadTask) {
		task = recommendLoadTask;
	}

	final RecommendLoadTask task;
}
