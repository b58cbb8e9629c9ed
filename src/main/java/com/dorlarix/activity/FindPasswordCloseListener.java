/*
 * Click listener that finishes its FindPasswordActivity, closing the password-recovery screen just
 * as the back control does.
 */
package com.dorlarix.activity;

import android.view.View;

///////////////////////////////////////////////////关闭事件监听器//////////////////////////////////////////////////////////////

final class FindPasswordCloseListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		activity.finish();
	}

	FindPasswordCloseListener(FindPasswordActivity findpasswordactivity)
	{
		super();
		activity = findpasswordactivity;
	}

	final FindPasswordActivity activity;
}
