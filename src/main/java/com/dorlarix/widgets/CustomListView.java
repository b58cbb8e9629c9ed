/*
 * A ListView that reads the widgets_leftlist_img_width dimension into a field when built and
 * otherwise behaves as ListView.
 */
package com.dorlarix.widgets;
import com.melrezo.android.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListView extends ListView {

    private int leftlist_img_width;


    /**
     * The constructor used when inflating from XML; it passes defStyle 0 on to the three-argument
     * one.
     */
    public CustomListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // getDimension returns pixels for the current density; the int cast truncates any
        // fraction.
        leftlist_img_width=(int)
                        context.getResources().getDimension(R.dimen.widgets_leftlist_img_width);

    }

    /**
     * Only delegates to ListView.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
    }
}
