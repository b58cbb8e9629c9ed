/*
 * Draws a vertical picker by rebuilding all its child rows whenever the adapter, the visible count
 * or the current index changes. buildRows asks the adapter for one view per visible slot centred
 * on currentItem, uses blank rows past either end, and dims every row but the centre. onTouchEvent
 * turns vertical drag distance into whole-row steps and passes them to setCurrentItem, which
 * clamps the index, rebuilds and notifies the changing listeners.
 */
package com.dorlarix.view.wheelcity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dorlarix.view.wheelcity.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: a column of rows from its adapter with the current item in the middle and its
 * neighbours above and below (blank rows past either end). Dragging up or down by a row's height
 * moves the current item by one; each change is told to the changing listeners.
 */
public class WheelView extends LinearLayout {

	/** Rows shown when setVisibleItems gives fewer than one. */
	private static final int DEFAULT_VISIBLE_ITEMS = 3;

	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	private int currentItem;
	private WheelViewAdapter adapter;
	/**
	 * Called in the order added; a listener added twice is called twice.
	 */
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	/**
	 * The Y from which the next step is measured, moved by whole rows only, not the Y of the last
	 * event.
	 */
	private float lastY;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setVisibleItems(int count) {
		visibleItems = count > 0 ? count : DEFAULT_VISIBLE_ITEMS;
		buildRows();
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		adapter = viewAdapter;
		buildRows();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Moves to index, kept inside the adapter's items; listeners hear of a real change only. */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		// With 5 items, 7 becomes 4 and -2 becomes 0; a clamp that lands on the current item
		// changes nothing and notifies no one.
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			// Rows are rebuilt before listeners run, so a listener reading the wheel sees the new
			// rows.
			buildRows();
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
		}
	}

	private void buildRows() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		// With visibleItems 5 and currentItem 1, half is 2 and the slots run -1 to 3, slot -1
		// being blank. With an even count the extra row falls above the centre: 4 rows around item
		// 1 cover -1 to 2.
		int half = visibleItems / 2;
		for (int i = currentItem - half; i < currentItem - half + visibleItems; i++) {
			// convertView is always null here, so every rebuild creates fresh views.
			View row = i >= 0 && i < adapter.getItemsCount() ? adapter.getItem(i, null, this)
					: adapter.getEmptyItem(null, this);
			row.setAlpha(i == currentItem ? 1f : 0.4f);
			addView(row);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			// The first row's height is the step size; before layout it is 0 and drags are
			// ignored.
			int rowHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
			if (rowHeight > 0) {
				// The cast truncates toward zero, so only whole rows count: with 60-pixel rows an
				// upward drag of 150 pixels gives 2 steps and lastY moves by 120, leaving 30
				// pixels toward the next step. Dragging up moves to a later item.
				int rows = (int) ((lastY - event.getY()) / rowHeight);
				if (rows != 0) {
					lastY -= rows * rowHeight;
					setCurrentItem(currentItem + rows);
				}
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
