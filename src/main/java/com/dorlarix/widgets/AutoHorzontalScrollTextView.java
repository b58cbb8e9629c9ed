/*
 * Builds one single-line, ellipsized TextView per row from a list of strings, stacks them
 * vertically, and can schedule a delayed message that starts scrolling between the first two rows.
 * Children are only created when the list constructor supplies data. The attribute constructors
 * leave the list null and add no rows. startScroll picks the first two children as the outgoing
 * and incoming views and posts message 0 after the given seconds. onRelease clears anything still
 * pending.
 */
package com.dorlarix.widgets;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 自动滚动组件
 */
public class AutoHorzontalScrollTextView extends ViewGroup {


    boolean isScroll;
    View nextView;
    int defaultDuration = 600;
    View preView;
    private Handler hanlder = new ScrollHandler(this);

    List<String> datas;
    int startDatas = 0;
    public AutoHorzontalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoHorzontalScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public AutoHorzontalScrollTextView(Context context, List<String> datas) {
        super(context);
        this.datas = datas;
        init(context);
    }

    public void setDefaultDuration(int time) {
        this.defaultDuration = time;
    }

    private void init(Context context) {

        // With one string a single row is built; with two or more, only the first two become
        // views.
        if (datas != null) {
            if (datas.size() > 1) {
                genericTextView(2);
            } else {
                genericTextView(1);
            }
        }
    }

    final void genericTextView(int count) {

        // Starts at startDatas, which is 0 here, so count 2 with three strings creates views for
        // indexes 0 and 1.
        for (int i = startDatas; i < count; i++) {
            TextView textView = new TextView(getContext());
            textView.setSingleLine();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
            textView.setTextColor(0xff666666);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(datas.get(i));
            addView(textView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxheight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final TextView child = (TextView) getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.AT_MOST));
            // Each pass overwrites maxheight, so it ends as the last child's measured height plus
            // its vertical padding.
            maxheight = child.getMeasuredHeight() + child.getPaddingTop() + child.getPaddingBottom();
        }
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxheight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lastHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Each child's top is the previous bottom: heights 40 and 40 give bounds 0–40 and
            // 40–80.
            view.layout(0, lastHeight, view.getMeasuredWidth(), (lastHeight += view.getMeasuredHeight()));
        }
    }

    public void startScroll(float second) {

        // Converts seconds to milliseconds; 1.5 becomes 1500, and the int cast drops any fraction.
        float ms = second * 1000;
        int childCount = getChildCount();
        if (childCount > 0) {
            preView = getChildAt(0);
        }

        if (childCount > 1) {
            nextView = getChildAt(1);
        }

        // Scrolling needs two rows; with fewer, no message is posted and isScroll is not set.
        if (preView != null && nextView != null) {
            hanlder.sendEmptyMessageDelayed(0, (int) ms);
            isScroll = true;
        }
    }

    public void onRelease(){
        // A null token removes every pending callback and message on this handler.
        hanlder.removeCallbacksAndMessages(null);
    }
}
