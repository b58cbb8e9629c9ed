/*
 * A Handler that runs the line-turning loop of an AutoHorzontalScrollTextView, reading and writing
 * the view's fields directly. Each message slides both child lines up by one line height; when the
 * slide ends it advances startDatas, rebuilds the two lines and schedules the next message after
 * PAUSE. The loop stops when a message finds isScroll false or either line missing.
 */
package com.dorlarix.widgets;

import android.os.Handler;
import android.os.Message;

/**
 * Turns an AutoHorzontalScrollTextView one line up: the shown line (preView) leaves at the top
 * while the next one comes in from below, in defaultDuration ms. Then the view holds the next
 * two lines and the turn repeats every few seconds. The last entry repeats the first, so after
 * it the view starts again from the first without a jump.
 */
final class ScrollHandler extends Handler {

	private static final int PAUSE = 3000;

	final AutoHorzontalScrollTextView view;

	ScrollHandler(AutoHorzontalScrollTextView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!view.isScroll || view.preView == null || view.nextView == null) {
			return;
		}
		float height = view.preView.getHeight();
		view.preView.animate().translationY(-height).setDuration(view.defaultDuration);
		view.nextView.animate().translationY(-height).setDuration(view.defaultDuration)
				.withEndAction(new Runnable() {
					@Override
					public void run() {
						view.startDatas++;
						// With 4 entries startDatas goes 1, 2, then 3 equals size - 1 and wraps to
						// 0.
						if (view.startDatas >= view.datas.size() - 1) {
							view.startDatas = 0;
						}
						view.removeAllViews();
						view.genericTextView(view.startDatas + 2);
						view.preView = view.getChildAt(0);
						view.nextView = view.getChildAt(1);
						// Scheduling from the end action makes the pause start only after the
						// slide completes.
						sendEmptyMessageDelayed(0, PAUSE);
					}
				});
	}
}
