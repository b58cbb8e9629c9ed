/*
 * Click listener that finishes the FindPasswordActivity it was built with, closing the
 * password-recovery screen and showing the screen beneath it.
 */
package com.dorlarix.activity;

import android.view.View;

/////////////////////////////////////////////////返回事件监听器//////////////////////////////////////////////////////////////

final class FindPasswordBackListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		activity.finish();
	}

	FindPasswordBackListener(FindPasswordActivity findpasswordactivity)
	{
		super();
		activity = findpasswordactivity;
	}

	final FindPasswordActivity activity;
}
