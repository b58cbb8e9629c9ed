/*
 * Click listener that finishes its HotActivityListActivity, closing the hot-activity list and
 * returning to the screen beneath it.
 */
package com.dorlarix.activity;

import android.view.View;

////////////////////////////////////////////////返回事件监听器///////////////////////////////////////////////////
final class HotActivityCloseListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		activity.finish();
	}

	HotActivityCloseListener(HotActivityListActivity hotactivitylistactivity)
	{
		super();
		activity = hotactivitylistactivity;
	}

	final HotActivityListActivity activity;
}
