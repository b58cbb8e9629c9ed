/*
 * Gson type token describing the Record bean for deserialization, keeping a reference to the
 * LoadRecordsTask that created it.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Record;

final class RecordTypeToken extends TypeToken<Record> {
	final LoadRecordsTask owner;

	RecordTypeToken(LoadRecordsTask recordLoadTask) {
		owner = recordLoadTask;
	}
}
