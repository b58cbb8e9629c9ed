/*
 * Gives the JSON parser the Flick type for QrcodeTask's reply; the task reference is only kept as
 * a field.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Flick;

final class FlickTypeToken extends TypeToken<Flick> {
	final QrcodeTask task;

	FlickTypeToken(QrcodeTask task) {
		super();
		this.task = task;
	}
}
