/*
 * A ProgressDialog that shows its own layout and puts the message given at construction into the
 * product_msg text view.
 */
package com.dorlarix.widgets;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.melrezo.android.R;

/**
 * The app's loading dialog: a spinner with the given message (layout wish_progress_dialog).
 */
public class WishProgressDialog extends ProgressDialog {

	private final String message;

	public WishProgressDialog(Context context, String message) {
		super(context);
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate so this layout replaces the standard progress content.
		setContentView(R.layout.wish_progress_dialog);
		((TextView) findViewById(R.id.product_msg)).setText(message);
	}
}
