/*
 * Callers compare error with "0" as a string, as OrderRequestTask does; no setters exist, so the
 * parser fills both fields.
 */
package com.dorlarix.bean;

/**
 * The answer every action sends: error "0" on success, else msg tells the user why. Beans whose
 * callers read these two extend this class.
 */
public class CommonResult {
	private String error;
	private String msg;

	public String getError() {
		return error;
	}

	public String getMsg() {
		return msg;
	}
}
