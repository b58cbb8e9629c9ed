/*
 * Holds the PaySucessActivity passed in and calls its finish() on any click, just as
 * PaySuccessBackListener does.
 */
package com.dorlarix.activity;

import android.view.View;
import android.view.View.OnClickListener;

//点击后关闭当前页面
final class PaySuccessCloseListener implements OnClickListener {
	
	final PaySucessActivity activity;
	PaySuccessCloseListener(PaySucessActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();

	}

}
