/*
 * Asks the server once for an order's payment status, then closes the WebviewActivity and opens
 * PayResults. fetchPayStatus runs in the background, issues a GET with the task's order id and
 * parses the reply into PaymentResult. onPostExecute maps that result to a payresults value. Only
 * error "0" with data status "1" gives "successful_bide_kuai"; a null result, any other error or
 * any other status gives "fail". Every outcome passes the activity's orderType and orderId as
 * extras.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.PaymentResult;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;

final class WebviewActionTask extends AsyncTask {
	final WebviewActivity activity;
	/**
	 * Used only for the status query; the PayResults extras take activity.orderId instead.
	 */
	private final String orderId;
	
    WebviewActionTask(WebviewActivity aty,String order_id) {
        activity = aty;
        orderId = order_id;
    }

    protected final Object doInBackground(Object aobj[]) {
        return fetchPayStatus();
    }

    protected final void onPostExecute(Object obj) {
        PaymentResult paymentresult = (PaymentResult)obj;
        super.onPostExecute(paymentresult);
        if(paymentresult != null) {
        	Log.i("tracer", "result:"+paymentresult.getError());
        	Log.i("tracer", "result.getMsg()11111:"+paymentresult.getMsg());
        	if(paymentresult!= null && paymentresult.getError().equals("0")){
        		Log.i("tracer", "result.getData().getOrder_id():"+paymentresult.getData().getStatus());
        		// Any status other than "1", including "0" or an unexpected value, takes the
        		// failure branch.
        		if(paymentresult.getData().getStatus().equals("1")){
        			Log.i("tracer", "支付成功+++++++++"+activity.orderType);
        			//跳转到支出成功的画面
        			activity.finish();
        			// finish runs before startActivity on every path; finish only schedules the
        			// close, so PayResults still launches from this activity.
        			Intent payresult = new Intent(activity, PayResults.class);
        			payresult.putExtra("payresults", "successful_bide_kuai");
					payresult.putExtra("order_type", activity.orderType);
					payresult.putExtra("order_id", activity.orderId);
        			activity.startActivity(payresult);	
        		}else{
        			//支付失败
        			Log.i("tracer", "支付失败+++++++++"+activity.orderType);
        			activity.finish();
        			Intent payresult = new Intent(activity, PayResults.class);
        			payresult.putExtra("payresults", "fail");
					payresult.putExtra("order_type", activity.orderType);
					payresult.putExtra("order_id", activity.orderId);
        			activity.startActivity(payresult);
        		}
        	}else{
        		Log.i("tracer", "result.getMsg():"+paymentresult.getMsg()+ "order_type="+activity.orderType);
        		//支付失败
    			activity.finish();
    			Intent payresult = new Intent(activity, PayResults.class);
    			payresult.putExtra("payresults", "fail");
				payresult.putExtra("order_type", activity.orderType);
				payresult.putExtra("order_id", activity.orderId);
    			activity.startActivity(payresult);
        	}
        	
        } else {
        	//支付失败
        	activity.finish();
        	Intent payresult = new Intent(activity, PayResults.class);
        	payresult.putExtra("payresults", "fail");
        	payresult.putExtra("order_type", activity.orderType);
        	payresult.putExtra("order_id", activity.orderId);
        	activity.startActivity(payresult);
        }
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }
    
    
    private PaymentResult fetchPayStatus() {
        PaymentResult paymentresult = null;
        try {
        	
            // The address is a fixed host and action with the order id appended as given under
            // order_id.
            String s = HttpUtils.doGet(MainApplication.getInstance(), (new StringBuilder(String.valueOf(""
                    + "http://m.store.example"
                    + "/api2.php?action=order_pay_status")))
                    .append("&order_id=").append(orderId).toString());
            Log.i("tracer", " json data:"+s);
            // A failed request or parse leaves paymentresult null, which onPostExecute reports as
            // "fail".
            paymentresult = (PaymentResult)(new CommonResultParser()).parseResult(s, (new PayStatusTypeToken(this)).getType());
            
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        return paymentresult;
    }
}
