/*
 * Loads one order's details in the background and fills OrderDetailActivity's views with them.
 * onPreExecute shows a non-cancelable loading dialog. doInBackground posts order_id from
 * activity.orderId to the order_detail action and parses the reply into an OrderDetailBean.
 * onPostExecute dismisses the dialog, then either toasts a failure when the bean is null or copies
 * fields from the first order, first delivery and first goods entries onto the screen. The
 * order_status_id picks which action button shows, pay_type picks the payment label, and the task
 * also writes activity.payOrderInfo, startTime, endTime and two static title views.
 */
package com.dorlarix.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.OrderDetailBean;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.OrderDetailParser;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.widgets.WishProgressDialog;

//订单详情的加载逻辑
final class OrderDetailTask extends AsyncTask {
	
	/**
	 * Every view and field the task reads or writes lives on this activity or, for the two title
	 * views, on its class.
	 */
	final OrderDetailActivity activity;

    OrderDetailTask(OrderDetailActivity activity)
    {
    	super();
        this.activity = activity;
    }
    
	//执行线程之前
	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		// A fresh dialog is created on each run and kept in progressDialog9, so onPostExecute
		// dismisses that same instance.
		activity.progressDialog9 = new WishProgressDialog(activity, activity.getResources().getString(R.string.loading));
		activity.progressDialog9.setIndeterminate(false);
		activity.progressDialog9.setCancelable(false);
		if(activity.progressDialog9 != null && !activity.progressDialog9.isShowing()){
			activity.progressDialog9.show();
			
	    }
	}
	
	@Override
	protected final Object doInBackground(Object... params)
	{
		// Runs off the main thread. Null comes back when loading throws.
		OrderDetailBean orderDetailBean = loadOrderDetail();
		
		return orderDetailBean;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// result is what doInBackground returned: the parsed bean, or null when loading threw.
		OrderDetailBean orderDetailBean = (OrderDetailBean) result;
		// Dismissal comes first, so the dialog also closes on the failure path.
		if(activity.progressDialog9 != null && activity.progressDialog9.isShowing()){
			activity.progressDialog9.dismiss();
	    }
		
		if(orderDetailBean == null)
		{
		    Toast.makeText(activity.activity, "获取数据失败", Toast.LENGTH_LONG).show();
			return;
		}
		else
		{
			Log.i("abbott", "Order_status"+orderDetailBean.getOrder_data().get(0).getOrder_status());
			Log.i("abbott", "orderid"+orderDetailBean.getOrder_data().get(0).getOrder_id());
			Log.i("abbott", "getMall_price"+orderDetailBean.getOrder_data().get(0).getMall_price());
			// Only the first entry of order_data is read anywhere below; any further orders are
			// ignored.
			activity.orderNumberText.setText(orderDetailBean.getOrder_data().get(0).getOrder_sn());
			activity.statusText.setText(orderDetailBean.getOrder_data().get(0).getOrder_status());
			
			//根据订单状态显示按钮
			activity.payButton.setVisibility(View.GONE);
			// Status "0" is the only case that shows the pay button, labelled 去支付, together with
			// the address layout and the price fields.
			if(orderDetailBean.getOrder_data().get(0).getOrder_status_id().equals("0"))
			{
				activity.payButton.setText("去支付");
				activity.payButton.setVisibility(View.VISIBLE);
				activity.addressLayout.setVisibility(View.VISIBLE);
				activity.expressText.setText("￥"+CommonUtil.formatHundredths(orderDetailBean.getOrder_data().get(0).getMall_price()));
				activity.expressNoText.setText("￥"+ CommonUtil.formatHundredths(orderDetailBean.getOrder_data().get(0).getOrder_amount()));
				//账户余额
				int  m = Integer.parseInt(MainApplication.getInstance().getLoginData().getAccount_balance());
				//订单总价
				int  n = Integer.parseInt(orderDetailBean.getOrder_data().get(0).getOrder_amount());
				// m and n come from Integer.parseInt, so balance and amount must be plain integer
				// strings, or NumberFormatException is thrown on the main thread. A balance
				// strictly above the amount puts the amount in couponText and ￥0 in discountText;
				// otherwise, ties included, it is the other way round. Example: m=500 and n=300
				// give couponText ￥ plus 300 formatted, and discountText ￥0; m=300 and n=300 give
				// couponText ￥0.
				if(m>n)
				{
					activity.couponText.setText("￥"+ CommonUtil.formatHundredths(orderDetailBean.getOrder_data().get(0).getOrder_amount()));
					activity.discountText.setText("￥"+ "0");
				}else
				{
					activity.couponText.setText("￥"+ "0");
					activity.discountText.setText("￥"+ CommonUtil.formatHundredths(orderDetailBean.getOrder_data().get(0).getOrder_amount()));
				}
				
			}
			else if(orderDetailBean.getOrder_data().get(0).getOrder_status_id().equals("2"))
			{
				activity.secondActionButton.setText("取消订单");
				activity.secondActionButton.setVisibility(View.VISIBLE);
			}
			else if(orderDetailBean.getOrder_data().get(0).getOrder_status_id().equals("6"))
			{
				activity.cancelButton.setText("申请售后");
				activity.cancelButton.setVisibility(View.VISIBLE);
			}
			else if(orderDetailBean.getOrder_data().get(0).getOrder_status_id().equals("5"))
			{
				activity.confirmButton.setText("确认收货");
				activity.confirmButton.setVisibility(View.VISIBLE);
			}
			else
			{
				// Any status id other than 0, 2, 5 or 6 hides all four buttons. The matched
				// branches only show their own button; the pay button is hidden beforehand and
				// the others stay as they were.
				activity.payButton.setVisibility(View.GONE);
				activity.secondActionButton.setVisibility(View.GONE);
				activity.cancelButton.setVisibility(View.GONE);
				activity.confirmButton.setVisibility(View.GONE);
			}
			
			Log.d("abbott", "order_invoice_info:"+orderDetailBean.getOrder_data().get(0).getPay_type());

			
			//支付方式
			if(orderDetailBean.getOrder_data().get(0).getPay_type().toString() != null)
			{
				// A known pay_type code sets the label in addressText; an unmatched code leaves
				// addressText as it was.
				if(orderDetailBean.getOrder_data().get(0).getPay_type().toString().equals("1"))
				{
					activity.addressText.setText("支付宝");
				}else if(orderDetailBean.getOrder_data().get(0).getPay_type().toString().equals("10"))
				{
					activity.addressText.setText("余额");
				}
				else if(orderDetailBean.getOrder_data().get(0).getPay_type().toString().equals("11"))
				{
					activity.addressText.setText("余额+支付宝");
				}
				else if(orderDetailBean.getOrder_data().get(0).getPay_type().toString().equals("13"))
				{
					activity.addressText.setText("余额+快钱");
				}
				else if(orderDetailBean.getOrder_data().get(0).getPay_type().toString().equals("3"))
				{
					activity.addressText.setText("快钱");
				}
				else if(orderDetailBean.getOrder_data().get(0).getPay_type().toString().equals("4"))
				{
					activity.addressText.setText("微信");
				}
				else if(orderDetailBean.getOrder_data().get(0).getPay_type().toString().equals("4"))
				{
					activity.addressText.setText("微信+余额");
				}
				// The raw pay_type string is stored on the activity whatever its value, matched or
				// not.
				activity.payOrderInfo = orderDetailBean.getOrder_data().get(0).getPay_type().toString();	
			}
			// A null or empty delivery list hides the detail and shop layouts and titles the
			// section 支付; otherwise the first delivery's express number and company are shown.
			if(orderDetailBean.getDelivery_data()==null||orderDetailBean.getDelivery_data().size()==0)
			{
				activity.detailLayout.setVisibility(View.GONE);
				activity.shopLayout.setVisibility(View.GONE);
				activity.totalText.setText("支付");
			}else
			{
				activity.detailLayout.setVisibility(View.VISIBLE);
				activity.shopLayout.setVisibility(View.VISIBLE);
				activity.shippingText.setText(orderDetailBean.getDelivery_data().get(0).getExpress_order_sn());
				activity.timeText.setText(orderDetailBean.getDelivery_data().get(0).getExpress_company());
				activity.totalText.setText("支付及配送方式");
			}
			
			//商品价格
			if(orderDetailBean.getOrder_data().get(0).getKill_price() == null)
			{
				activity.quantityText.setText("商品价格：");
				//没有kill_price时显示市场价减1
				activity.sellerText.setText(String.valueOf(CommonUtil.parseHundredths(orderDetailBean.getOrder_data().get(0).getMall_price())-1).toString());
			}else if("0".equals(orderDetailBean.getOrder_data().get(0).getKill_price())){
				activity.quantityText.setText("商品价格：");
				activity.sellerText.setText(String.valueOf(CommonUtil.parseHundredths(orderDetailBean.getOrder_data().get(0).getMall_price())-1).toString());
			}else {
				activity.quantityText.setText("商品价格：");				
				// The price is shown as the raw parseHundredths number, with no ￥ prefix and no
				// formatHundredths.
				activity.sellerText.setText(String.valueOf(CommonUtil.parseHundredths(orderDetailBean.getOrder_data().get(0).getKill_price())).toString());
			
			}
			
			activity.priceText.setText(orderDetailBean.getOrder_data().get(0).getTrue_name());
			activity.phoneText.setText(orderDetailBean.getOrder_data().get(0).getMobile());
			
			// orderAmountTitle and orderStatusTitle are static on OrderDetailActivity, so they are
			// set through the class, not through this task's activity reference.
			OrderDetailActivity.orderAmountTitle.setText(CommonUtil.formatHundredths(orderDetailBean.getOrder_data().get(0).getOrder_amount()));
			// Going by the code, startTime receives the parsed order amount and endTime the parsed
			// kill price.
			activity.startTime = CommonUtil.parseHundredths(orderDetailBean.getOrder_data().get(0).getOrder_amount());
			activity.endTime = CommonUtil.parseHundredths(orderDetailBean.getOrder_data().get(0).getKill_price());
			
			//收货地址
			activity.receiverText.setText(orderDetailBean.getOrder_data().get(0).getProvice()
		        +orderDetailBean.getOrder_data().get(0).getCity()
		        +orderDetailBean.getOrder_data().get(0).getDistrict()
		        +orderDetailBean.getOrder_data().get(0).getDetail_address());
			
			
			//订单备注
            if (orderDetailBean.getOrder_data().get(0).getPostscript()==null||orderDetailBean.getOrder_data().get(0).getPostscript().equals("")) {
            	// Only a non-empty postscript makes headerLayout visible and fills remarkText.
            	activity.headerLayout.setVisibility(View.GONE);
			} else {
				activity.headerLayout.setVisibility(View.VISIBLE);
				activity.remarkText.setText(orderDetailBean.getOrder_data().get(0).getPostscript());
			}
            
            // The goods name and the product image both come from the first goods_data entry.
            OrderDetailActivity.orderStatusTitle.setText(orderDetailBean.getGoods_data().get(0).getGoods_name());
            
            //产品图片
			ImageLoader.getInstance().displayImage(orderDetailBean.getGoods_data().get(0).getDefault_pic(), activity.productImage, activity.imageOptions, activity.imageLoadingListener);
			
			//下单时间
			if(orderDetailBean.getGoods_data().get(0).getAdd_time() != null)
			{
				// Runs only when the first goods entry has an add_time; the text shown is the
				// order entry's add_time, formatted by CommonUtil.formatTimestampSeconds.
				String addTime = CommonUtil.formatTimestampSeconds(orderDetailBean.getOrder_data().get(0).getAdd_time());
				activity.productNameText.setText(addTime);
			}
		}
		
	}
	
	/**
	 * Builds the body order_id=<activity.orderId>, sends it with HttpUtils.request to the
	 * order_detail action and parses the reply with OrderDetailParser; it runs on the background
	 * thread and touches no views.
	 */
	private OrderDetailBean loadOrderDetail() 
	{
		StringBuffer params = new StringBuffer();		
		params.append("order_id="+activity.orderId);
		
		OrderDetailBean bean = null;
		// Any exception is swallowed and null is returned.
		try {
			
			String url = "https://m.auction.example"+"/api2.php?action=order_detail";
			String result  = HttpUtils.request(MainApplication.getInstance(), url, params.toString());
			
			OrderDetailParser parser = new OrderDetailParser();
			bean = parser.parseOrderDetail(result);
			Log.d("abbott", "login json data error detal:" + result);
			
			// These logs call get(0) after the bean is assigned. An empty order list throws here,
			// and null is returned.
			Log.d("abbott", "必得价："+bean.getOrder_data().get(0).getKill_price());
			Log.d("abbott", "市场价："+bean.getOrder_data().get(0).getMall_price());
			Log.d("abbott", "时间："+bean.getOrder_data().get(0).getAdd_time());
		} catch (Exception e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}

}
