/*
 * Reacts to pulls on the choiceness scroll view, and both directions call
 * fragment.loadInitialData. Pull-down first stamps the header with the current time, while pull-up
 * also shows headerView and hides emptyView.
 */
package com.dorlarix.activity;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dorlarix.support.CommonUtil;

/**
 *
 * 精选页面刷新监听器
 *
 */
final class ChoicenessScrollRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {


    final ChoicenessFragment fragment;

    ChoicenessScrollRefreshListener(ChoicenessFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onPullDownToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
        String label = "最近更新时间：" + CommonUtil.formatTimestampMinutes(System.currentTimeMillis() + "");
        ILoadingLayout mHeaderLoadingView = refreshView.mHeaderLayout;
        mHeaderLoadingView.setLastUpdatedLabel(label);
        fragment.loadInitialData();
    }

    @Override
    public final void onPullUpToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
        // The visibility change here is the reverse of the grid listener's pull-down, which hides
        // headerView and shows emptyView.
        fragment.loadInitialData();
        fragment.headerView.setVisibility(View.VISIBLE);
        fragment.emptyView.setVisibility(View.GONE);
    }

}
