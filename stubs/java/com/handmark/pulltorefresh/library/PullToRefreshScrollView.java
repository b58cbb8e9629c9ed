// Stand-in for the pull-to-refresh library's ScrollView variant (see PullToRefreshBase): the
// child a layout gives it goes into the ScrollView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {
    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView view = new ScrollView(context, attrs);
        // Unlike the library, which gives this ScrollView its own scrollview id, the stub leaves
        // it with no id.
        view.setId(View.NO_ID);
        return view;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView view = getRefreshableView();
        View child = view.getChildAt(0);
        return child == null || view.getScrollY() + view.getHeight() >= child.getHeight();
    }
}
