/*
 * Coordinates two lists stacked in one RelativeLayout; initLayout must be called first to hand
 * over both lists and hide the right one. startSildingInAnimation shrinks the left list to a
 * quarter of the width and animates the right list's translation from the full width to that
 * quarter, then tells the finishing listener. scrollRight and extendLeftView each undo one half,
 * so returning to a single list takes both calls.
 */
package com.dorlarix.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

/**
 * The two lists of the category page, one over the other. The left list fills the page until a
 * category is picked; then it narrows to a strip and the right list (parentView, the sliding
 * part) slides in from the right edge over the rest. scrollRight slides it out again and
 * extendLeftView gives the left list the whole width back.
 */
public class AnimationSildingLayout extends RelativeLayout {

	public interface OnSildingFinishListener {
		void onSildingFinish();
	}

	/** The sliding part: the right list. */
	public View parentView;
	private View leftView;
	private OnSildingFinishListener onSildingFinishListener;

	public AnimationSildingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initLayout(ListView leftList, ListView rightList) {
		leftView = leftList;
		parentView = rightList;
		parentView.setVisibility(View.INVISIBLE);
	}

	public void setOnSildingFinishListener(OnSildingFinishListener listener) {
		onSildingFinishListener = listener;
	}

	/** Slides the right list in for the category at position of the left list. */
	public void startSildingInAnimation(int position) {
		// On a 1080-pixel-wide layout strip is 270: the right list starts just off screen at 1080
		// and stops at 270, covering the 810 pixels beside the strip. Before layout the width is 0
		// and nothing visibly moves.
		int strip = getWidth() / 4;
		leftView.getLayoutParams().width = strip;
		leftView.requestLayout();
		parentView.setVisibility(View.VISIBLE);
		parentView.setTranslationX(getWidth());
		// The listener field is read when the animation ends, so one set during the slide still
		// gets this call.
		parentView.animate().translationX(strip).withEndAction(new Runnable() {
			@Override
			public void run() {
				if (onSildingFinishListener != null) {
					onSildingFinishListener.onSildingFinish();
				}
			}
		});
	}

	public void scrollRight() {
		// The list stays VISIBLE, only translated past the right edge, and no listener is told.
		parentView.animate().translationX(getWidth());
	}

	public void extendLeftView() {
		leftView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
		leftView.requestLayout();
	}
}
