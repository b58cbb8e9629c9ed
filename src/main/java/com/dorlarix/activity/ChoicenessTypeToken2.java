package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Choiceness;

final class ChoicenessTypeToken2 extends TypeToken<Choiceness> {
    final SearchTask task;
    ChoicenessTypeToken2(SearchTask searchtask) {
        task = searchtask;
    }
}
