/*
 * Turns a JSON answer into an object with Gson, for a Class or a TypeToken's Type; the parsers
 * beside it all go through parseResult.
 */
package com.dorlarix.parser;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a server answer into the bean that the caller's type token names. Callers create it both
 * raw and with the bean as type argument; parseResult is static so that either form returns the
 * caller's type.
 */
public class CommonResultParser<T> {

	/** Null for a null, empty or unreadable answer. */
	public static <R> R parseResult(String json, Type type) {
		try {
			// R is taken from the assignment, as in Step01 s = parseResult(json, Step01.class); a
			// new Gson per call shares no state between calls.
			return new Gson().fromJson(json, type);
		} catch (JsonParseException e) {
			return null;
		}
	}
}
