package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Record;

final class RecordTypeToken extends TypeToken<Record> {
	final RecordLoadTask owner;

	RecordTypeToken(RecordLoadTask recordLoadTask) {
		owner = recordLoadTask;
	}
}
