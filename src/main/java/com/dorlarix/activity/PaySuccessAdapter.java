/*
 * Holds the pay-success screen and a context in final fields. It has no methods, so nothing here
 * reads them.
 */
package com.dorlarix.activity;

import android.content.Context;

/**
 * Made by PaySucessActivity.onCreate with the screen and its context; the screen keeps no
 * reference and calls nothing on it.
 */
final class PaySuccessAdapter {

	final PaySucessActivity activity;
	final Context context;

	PaySuccessAdapter(PaySucessActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
}
