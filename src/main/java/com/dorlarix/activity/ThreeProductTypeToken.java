/*
 * Subclassing TypeToken captures Choiceness as a runtime Type for ThreeProductLoadTask's parsed
 * reply.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Choiceness;

final class ThreeProductTypeToken extends TypeToken<Choiceness> {

	final ThreeProductLoadTask task;

	ThreeProductTypeToken(ThreeProductLoadTask threeproductloadtask) {
		task = threeproductloadtask;
	}
}
