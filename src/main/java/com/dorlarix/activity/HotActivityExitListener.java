/*
 * Click listener that also finishes its HotActivityListActivity, giving a second control that
 * leaves the hot-activity list the same way.
 */
package com.dorlarix.activity;

import android.view.View;

////////////////////////////////////////////////返回事件监听器///////////////////////////////////////////////////
final class HotActivityExitListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		activity.finish();
	}

	HotActivityExitListener(HotActivityListActivity hotactivitylistactivity)
	{
		super();
		activity = hotactivitylistactivity;
	}

	final HotActivityListActivity activity;
}
