/*
 * Gson type token that tells the parser to build a Choiceness. The SearchTask it keeps is not read
 * here.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.Choiceness;

final class SearchTypeToken extends TypeToken<Choiceness> {
    final SearchTask task;
    SearchTypeToken(SearchTask searchtask) {
        task = searchtask;
    }
}
