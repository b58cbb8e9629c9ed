package com.dorlarix.parser;

/** Reads an answer the way CommonResultParser does. */
public class ResultParser extends CommonResultParser<Object> {
}
