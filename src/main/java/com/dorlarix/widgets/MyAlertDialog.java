/*
 * Wraps a Dialog whose content is the toast_view_alertdialog layout. builder() must run before any
 * setter or show, because it inflates the layout, finds the title, content group and buttons, and
 * creates the dialog they fill. Every setter returns this so calls chain, and each button's
 * listener is wrapped so the dialog closes after it runs.
 */
package com.dorlarix.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrezo.android.R;

/**
 * A dialog with a title, a custom view and two buttons, built by chained calls:
 * {@code new MyAlertDialog(context).builder().setTitle(..).setView(..).setPositiveButton(..).show()}.
 * A button runs its listener, then closes the dialog.
 */
public class MyAlertDialog {

	private final Context context;
	private Dialog dialog;
	private TextView titleText;
	private LinearLayout viewGroup;
	private Button negativeButton;
	private Button positiveButton;

	public MyAlertDialog(Context context) {
		this.context = context;
	}

	public MyAlertDialog builder() {
		// Inflated without a parent, so the root's layout parameters from the XML are not applied.
		View view = LayoutInflater.from(context).inflate(R.layout.toast_view_alertdialog, null);
		titleText = (TextView) view.findViewById(R.id.txt_title);
		viewGroup = (LinearLayout) view.findViewById(R.id.dialog_Group);
		negativeButton = (Button) view.findViewById(R.id.btn_neg);
		positiveButton = (Button) view.findViewById(R.id.btn_pos);
		dialog = new Dialog(context);
		// Window features must be requested before setContentView; the layout draws its own title
		// instead.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		return this;
	}

	public MyAlertDialog setTitle(String title) {
		titleText.setText(title);
		return this;
	}

	public MyAlertDialog setView(View view) {
		// Clearing first means a second setView replaces the first rather than stacking under it.
		viewGroup.removeAllViews();
		viewGroup.addView(view);
		return this;
	}

	public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
		negativeButton.setText(text);
		// A null listener is accepted: the button then only closes the dialog.
		negativeButton.setOnClickListener(new ButtonClickListener(listener));
		return this;
	}

	public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
		positiveButton.setText(text);
		positiveButton.setOnClickListener(new ButtonClickListener(listener));
		return this;
	}

	public void show() {
		dialog.show();
	}

	private final class ButtonClickListener implements View.OnClickListener {
		private final View.OnClickListener listener;

		ButtonClickListener(View.OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onClick(v);
			}
			// Dismissal comes after the listener, so the listener can still read the dialog's
			// views.
			dialog.dismiss();
		}
	}
}
