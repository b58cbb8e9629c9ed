// Stand-in for the pull-to-refresh library's base view (com.handmark.pulltorefresh.library),
// views built in code. A header, the refreshable view and a footer stacked vertically: pulling
// down at the top past the threshold and letting go calls onPullDownToRefresh, pulling up at the
// end calls onPullUpToRefresh; onRefreshComplete() ends the refresh. Unlike the library,
// mHeaderLayout and mFooterLayout are public, as the app reads them. Children a layout gives this
// view go into the refreshable view.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public LoadingLayout mHeaderLayout;
    public LoadingLayout mFooterLayout;
    private final T mRefreshableView;
    private OnRefreshListener2<T> mOnRefreshListener;
    private final int mTouchSlop;
    private final float mThreshold;
    private float mStartY;
    private int mPull; // 1 pulling down, -1 pulling up, 0 neither
    private boolean mRefreshing;
    private boolean mBuilt;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The release point is a fixed 64 dp here; the library compares the pull with the size of
        // the header or footer instead.
        mThreshold = 64 * context.getResources().getDisplayMetrics().density;
        mHeaderLayout = new LoadingLayout(context, true);
        mFooterLayout = new LoadingLayout(context, false);
        mRefreshableView = createRefreshableView(context, attrs);
        mHeaderLayout.setVisibility(GONE);
        mFooterLayout.setVisibility(GONE);
        addView(mHeaderLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mBuilt = true;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its start, so a pull down refreshes. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the refreshable view shows its end, so a pull up asks for more. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            public void setLastUpdatedLabel(CharSequence label) {
                mHeaderLayout.setLastUpdatedLabel(label);
                mFooterLayout.setLastUpdatedLabel(label);
            }
        };
    }

    /**
     * Hides both layouts at once; the library scrolls them back out smoothly.
     */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeaderLayout.reset();
        mFooterLayout.reset();
        mHeaderLayout.setVisibility(GONE);
        mFooterLayout.setVisibility(GONE);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!mBuilt) {
            super.addView(child, index, params);
        } else if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("the refreshable view takes no children");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event);
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    private void track(MotionEvent event) {
        float dy = event.getY() - mStartY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = event.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0 && !mRefreshing) {
                    mPull = dy > mTouchSlop && isReadyForPullStart() ? 1 : dy < -mTouchSlop && isReadyForPullEnd() ? -1 : 0;
                }
                if (mPull != 0) {
                    LoadingLayout layout = mPull > 0 ? mHeaderLayout : mFooterLayout;
                    // The layout is only shown here; the library scrolls the header or footer into
                    // view with the finger, slowed by a friction factor.
                    layout.setVisibility(VISIBLE);
                    layout.pulled(dy * mPull > mThreshold);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull != 0) {
                    release(dy * mPull > mThreshold && event.getActionMasked() == MotionEvent.ACTION_UP);
                }
                mPull = 0;
                break;
        }
    }

    private void release(boolean refresh) {
        LoadingLayout layout = mPull > 0 ? mHeaderLayout : mFooterLayout;
        if (!refresh) {
            layout.setVisibility(GONE);
            return;
        }
        mRefreshing = true;
        layout.refreshing();
        if (mOnRefreshListener != null) {
            if (mPull > 0) {
                mOnRefreshListener.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    public static interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public static interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }
}
