/*
 * Static reader of the prolist answer: CommonResultParser fills a wrapper whose data field is the
 * category list.
 */
package com.dorlarix.parser;

import com.dorlarix.bean.ProductCategories;

import java.util.ArrayList;

/** Reads the prolist answer, {"error":"0","data":[categories]}. */
public class ProductCategoriesParser {

	/** The category tree, or null when the answer holds none. */
	public static ArrayList<ProductCategories> parseProductCategories(String json) {
		Answer answer = CommonResultParser.parseResult(json, Answer.class);
		// An empty data array comes back as an empty list, not null.
		return answer == null ? null : answer.data;
	}

	private static final class Answer {
		ArrayList<ProductCategories> data;
	}
}
