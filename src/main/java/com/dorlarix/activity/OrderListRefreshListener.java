/*
 * Drives OrderListLoadTask from the pull-to-refresh list, always passing
 * OrderListActivity.listType as the status. Pull-down stamps the last-updated label, sets loading
 * to true and reloads page 1. Pull-up loads the next page with loading false; past the last page,
 * it shows a toast and reloads page 1 with loading true.
 */
package com.dorlarix.activity;

import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.melrezo.android.R;
import com.dorlarix.support.CommonUtil;

//下拉刷新和上拉加载的逻辑
final class OrderListRefreshListener implements OnRefreshListener2<ListView> {
	
	final OrderListActivity activity;

	OrderListRefreshListener(OrderListActivity activity)
	{
		this.activity =activity;
		
	}
	
	@Override
	public final void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		
		String label = "最近更新时间："+CommonUtil.formatTimestampMinutes(System.currentTimeMillis()+"");
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		activity.loading = true;
		//加载下拉的数据
		new OrderListLoadTask(activity).execute(new String[]{OrderListActivity.listType+"","1"});
		
	}

	//上拉加载
	@Override
	public final void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// pageCount is itemCount/20 rounded up: 45 items give 2+1 = 3 pages, and 40 give exactly
		// 2. currentPage is raised before the task starts.
		if(activity.itemCount%20==0){
			activity.pageCount = activity.itemCount/20;
		}else
			activity.pageCount = activity.itemCount/20+1;
			
		if(activity.currentPage < activity.pageCount)
		{
			activity.loading = false;
			activity.currentPage++;
			new OrderListLoadTask(activity).execute(new String[]{OrderListActivity.listType+"", activity.currentPage+""});
		}
		else
		{
			activity.loading = true;
			//当页面达到上限时候重新返回第一页
			Toast.makeText(activity, activity.getResources().getString(R.string.is_last_page), Toast.LENGTH_SHORT).show();
			new OrderListLoadTask(activity).execute(new String[]{OrderListActivity.listType+"", "1"});
		}

	}

}
