/*
 * Handles pull gestures on the choiceness grid. Pulling down resets hasMoreData and reloads the
 * first page. Pulling up either runs a RefreshDelayTask or pages forward, wrapping back to the
 * first page when none remain.
 */
package com.dorlarix.activity;

import android.util.Log;
import android.view.View;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dorlarix.support.CommonUtil;

/**
 * 
 * 精选GridView刷新监听
 * 
 */
final class ChoicenessGridRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    
    final ChoicenessFragment fragment;

    ChoicenessGridRefreshListener(ChoicenessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh(final PullToRefreshBase<GridView> refreshView) {
        Log.i("weibo", "a-------------");
        // Pull-down also hides headerView and shows emptyView once the reload has started.
        fragment.hasMoreData = true;
        fragment.loadFirstPage();
        fragment.headerView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 加载更多
     */
    @Override
    public final void onPullUpToRefresh(final PullToRefreshBase<GridView> refreshView) {
        String label ="最近更新时间：" + CommonUtil.formatTimestampMinutes(System.currentTimeMillis() + "");
        ILoadingLayout footerLoadingView = refreshView.mFooterLayout;
        footerLoadingView.setLastUpdatedLabel(label);
        // On page 2, a pull-up runs RefreshDelayTask with flag 0 instead of loading anything.
        if (fragment.currentPage == 2) {
            new RefreshDelayTask(fragment, (byte) 0).execute();
        } else {
            // 每页20条，计算总页数
            if (fragment.itemCount % 20 == 0) {
                fragment.loadedCount = fragment.itemCount / 20;
            } else {
                fragment.loadedCount = fragment.itemCount / 20 + 1;
            }

            // With loadedCount 3, currentPage 1 advances to 2; at 2 the else branch reloads the
            // first page and sets hasMoreData true.
            if (fragment.currentPage < fragment.loadedCount - 1) {
                fragment.currentPage++;
                fragment.hasMoreData = false;
                ChoicenessFragment.loadNextPage(fragment);
            } else {
                fragment.hasMoreData = true;
                fragment.loadFirstPage();
            }
        }
    }

}
