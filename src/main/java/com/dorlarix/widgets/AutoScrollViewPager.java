/*
 * Adds timed page turning and tap detection to ViewPager with one Handler and one Runnable:
 * scrollStep turns a page and reposts itself, so it runs until its callbacks are removed.
 * dispatchTouchEvent cancels the pending step on press and reposts it on release or cancel once
 * auto scroll has been started, and the detach hook removes it so no step runs after the view
 * leaves its window.
 */
package com.dorlarix.widgets;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A banner pager: after startAutoScroll it turns to the next page every interval (back to the
 * first after the last) and pauses while a finger is down. A tap, a touch that does not move, is
 * reported to the OnSingleTouchListener.
 */
public class AutoScrollViewPager extends ViewPager {

	public interface OnSingleTouchListener {
		void onSingleTouch(View v);
	}

	/**
	 * Milliseconds between turns; a change applies from the next step scheduled.
	 */
	private long interval = 3000;
	private boolean autoScroll;
	private OnSingleTouchListener onSingleTouchListener;
	private float downX;
	private float downY;
	private final Handler handler = new Handler();
	private final Runnable scrollStep = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			if (adapter != null && adapter.getCount() > 1) {
				// With 4 pages, page 3 goes to (3 + 1) % 4 = 0. With one page or no adapter the
				// turn is skipped but the loop keeps reposting.
				setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
			}
			handler.postDelayed(this, interval);
		}
	};

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void startAutoScroll() {
		autoScroll = true;
		// Removing first leaves a single pending step, so repeated calls don't stack loops.
		handler.removeCallbacks(scrollStep);
		handler.postDelayed(scrollStep, interval);
	}

	public void setOnSingleTouchListener(OnSingleTouchListener listener) {
		onSingleTouchListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			handler.removeCallbacks(scrollStep);
			break;
		case MotionEvent.ACTION_UP:
			// A release within the system touch slop of the press on both axes counts as a tap; a
			// swipe is not reported.
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (onSingleTouchListener != null && Math.abs(ev.getX() - downX) < slop
					&& Math.abs(ev.getY() - downY) < slop) {
				onSingleTouchListener.onSingleTouch(this);
			}
			// fall through: the pause ends
		case MotionEvent.ACTION_CANCEL:
			// Nothing in this class clears autoScroll, so once started every release restarts the
			// timer.
			if (autoScroll) {
				startAutoScroll();
			}
			break;
		default:
			break;
		}
		// Every event still reaches ViewPager, so swiping works alongside the pause and tap
		// handling.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(scrollStep);
		super.onDetachedFromWindow();
	}
}
