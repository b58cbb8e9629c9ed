/*
 * Loads one page of orders (page size 20) for OrderListActivity and refreshes its list. execute
 * takes two strings: the order status and the page index. In the background, the page is fetched
 * and parsed, then merged into a new list that is assigned to activity.orderItems, and
 * activity.itemCount is updated from the reported total. activity.loading, set by the caller,
 * chooses between appending and refresh-merging. onPostExecute dismisses the dialog, hands
 * orderItems to the adapter, shows the empty layout when the list is empty and sets the scroll
 * position.
 */
package com.dorlarix.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.OrderListItem;
import com.dorlarix.bean.OrderListItem.Data;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;
import java.util.List;

//异步加载的逻辑
final class OrderListLoadTask extends AsyncTask<String, Void, Object>
{
	
	final OrderListActivity activity;
    
	OrderListLoadTask(OrderListActivity activity) {
		this.activity =activity;
	}

	@Override
	protected final Object doInBackground(String... params) {
		@SuppressWarnings("unchecked")
		List<OrderListItem.Data> orderListItemList = loadOrderList((String[])params);	
		return orderListItemList;
	}
	
	//执行线程之前
	@Override
	protected final void onPreExecute() 
	{
		activity.progressDialog10 = new WishProgressDialog(activity, activity.getResources().getString(R.string.loading));
		activity.progressDialog10.setIndeterminate(false);
		activity.progressDialog10.setCancelable(false);
		if(activity.progressDialog10 != null && !activity.progressDialog10.isShowing()){
			activity.progressDialog10.show();
		    }
		super.onPreExecute();
		if (activity.orderItems != null&&activity.orderItems.equals("")) {
		}
	}

	
	@SuppressWarnings("unchecked")
	@Override
	protected final void onPostExecute(Object result) {
	
		// result is activity.orderItems, the whole merged list, not just the new page.
		List<OrderListItem.Data> orderListItemList = (List<OrderListItem.Data>) result;
		if(activity.progressDialog10 != null && activity.progressDialog10.isShowing()){
			
			activity.progressDialog10.dismiss();
			
	    }
		Log.d("abbott", "orderListItemList.size():"+orderListItemList.size());
		// Loading replaces orderItems, so the adapter is given the current list, empty or not.
		activity.adapter.orders = activity.orderItems;
		activity.adapter.notifyDataSetChanged();
		// Example for the non-empty case: currentPage 3, itemCount 100 and not refreshing give
		// 3*20=60 < 100, so the selection is (3-1)*20-1 = 39, the last row of page 2.
		if(orderListItemList == null || orderListItemList.size() == 0)
		{
			activity.emptyLayout.setVisibility(View.VISIBLE);
			Log.d("abbott", "orderListItemList.size()1:"+orderListItemList.size());
		}else
		{
			//刷新或已到最后一页时回到顶部，否则定位到新加载的一页
			if(activity.loading|| activity.currentPage*20>=activity.itemCount)
			{
				((ListView)activity.refreshableListView.getRefreshableView()).setSelection(0);
				
			}else
			{
				((ListView)activity.refreshableListView.getRefreshableView()).setSelection((activity.currentPage-1)*20-1);
			}
		}
		// Runs on every path, so the pull-to-refresh indicator always stops.
		activity.refreshableListView.onRefreshComplete();
	}

	/**
	 * p[0] goes into the POST body as order_status; p[1] and the fixed size 20 go into the query
	 * string.
	 */
	private List<OrderListItem.Data> loadOrderList(String... p) {
		
		StringBuffer params = new StringBuffer();
		//订单状态
		params.append("&order_status="+p[0]);
		Log.i("OrderListActivity", "login p[0]:"+p[0]);
		try {
			MainApplication app = MainApplication.getInstance();
			
			String url = "https://m.auction.example"+"/api2.php?action=order_list&pageindex="+p[1]+"&pagesize=20";
			String result  = HttpUtils.request(app, url, params.toString());
			Log.i("abbott", "login json data:" + result);
			Log.i("abbott", "login p[0]:"+p[0]);
			CommonResultParser parser = new CommonResultParser();
			OrderListItem data = parser.parseResult(result, new OrderListTypeToken(this).getType());
			// Pull-up appends the page to a copy of orderItems, and the copy then replaces the
			// field.
			if(!activity.loading){
			    ArrayList<Data> appendList = new ArrayList<Data>(activity.orderItems);
			    for(Data orderList : data.getData()){
			    	appendList.add(orderList);
			    }
			    activity.orderItems = appendList;
			}else{
			    //刷新时用新数据替换前20条，保留其后已加载的数据
				ArrayList<Data> threeList = data.getData();
			    ArrayList<Data> endlessList = new ArrayList<Data>();

				if (threeList != null&&threeList.size()>0) {
					for (int i = 0; i < threeList.size(); i++) {
						endlessList.add(threeList.get(i));
					}
					if (activity.orderItems != null&&activity.orderItems.size()>20) {
						for (int i = 20; i < activity.orderItems.size(); i++) {
							endlessList.add(activity.orderItems.get(i));
						}
					}
				}
				activity.orderItems = endlessList;
				
			}
			
			//data.getAllCount() 是记录的总条数
			if(data!=null&&data.getAllCount()!=null&&!data.getAllCount().equals(""))
			{
				// A total of 0 or below leaves itemCount as it was; a non-numeric total sets it to
				// 0.
				try
				{
					int itemCount = Integer.parseInt(data.getAllCount());
					if(itemCount > 0)
					{
						activity.itemCount = itemCount;
					}
				}
				catch(Exception e)
				{
					activity.itemCount = 0;
				}
			}
		
		} catch (Exception e) {
				e.printStackTrace();
		}
		
		// Also returned after any exception, so a failed request hands back the list as it stood.
		return activity.orderItems;
	}



}
