/*
 * An instance method that hands the answer and type straight to CommonResultParser.parseResult,
 * with the same null results.
 */
package com.dorlarix.parser;

import java.lang.reflect.Type;

/** Reads an answer the way CommonResultParser does. */
public class CommonResult2Parser {

	public Object parseResult2(String json, Type type) {
		return CommonResultParser.parseResult(json, type);
	}
}
