/*
 * A plain HorizontalScrollView with only the XML-inflation constructor, so it is declared in
 * layouts and, like any scroll view, holds one direct child.
 */
package com.dorlarix.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A row of views that scrolls sideways (the recommend row of the payment-success screen).
 */
public class HorizontialListView extends HorizontalScrollView {

	public HorizontialListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
