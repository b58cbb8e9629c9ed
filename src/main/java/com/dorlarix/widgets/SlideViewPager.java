/*
 * A ViewPager that pauses and resumes an outside page-turning loop, found through its tag, around
 * touches; it does not turn pages itself.
 */
package com.dorlarix.widgets;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import java.util.List;

/**
 * The home banner pager over a list of items. Its tag holds the handler that turns its pages
 * (message 0 every 3 s); while a finger is down that loop pauses, and it starts again on release
 * when there is more than one item.
 */
public class SlideViewPager<T> extends ViewPager {

	private final List<T> items;

	public SlideViewPager(Context context, List<T> items) {
		super(context);
		this.items = items;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Without a Handler in the tag touches go straight to ViewPager.
		if (getTag() instanceof Handler) {
			Handler handler = (Handler) getTag();
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				handler.removeMessages(0);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Removing before sending keeps only one pending message 0, so repeated releases
				// don't speed up the loop; with one item or none the loop stays stopped.
				handler.removeMessages(0);
				if (items != null && items.size() > 1) {
					handler.sendEmptyMessageDelayed(0, 3000);
				}
				break;
			default:
				break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
