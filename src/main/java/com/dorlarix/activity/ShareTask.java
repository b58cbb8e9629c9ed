/*
 * Fetches share content for an order in the background, then shows the activity's share popup with
 * it. execute() takes the order id and the anchor view. fetchShare sends a GET request with the id
 * in the query and parses the reply into Share. onPostExecute copies the title, image, link and
 * content into the activity's share fields, which the share click listeners use.
 */
package com.dorlarix.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.Share;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.net.HttpUtils;

public final class ShareTask extends AsyncTask {
    final BaseActivity activity;
    /**
     * Set from the second execute argument in the background, then used in onPostExecute to place
     * the popup.
     */
    View anchor;

    protected final Object doInBackground(Object aobj[]) {
        return fetchShare(aobj);
    }

    protected final void onPostExecute(Object obj) {
        Share share = (Share)obj;
        if(share != null) {
        // A reply without data is only logged, and the share fields keep their previous values.
        if(share.getData() == null){
        	Log.i("tracer", (new StringBuilder("login json +++---")).toString());
        } else {
			activity.shareTitle = share.getData().getTitle();
			activity.shareImg = share.getData().getImg();
			activity.shareUrl = share.getData().getLink();
			activity.shareDesc = share.getData().getContent();
			// The popup opens only if it is not already visible, and it is created through
			// createSharePopup on first use.
			if(activity.sharePopup == null || !activity.sharePopup.isShowing()) {
	            if(activity.sharePopup != null) {
	                if(anchor.getId() == 0x7f060185)
	                	Log.i("tracer", "order_id +++---"+"share_ll");
	                else if(anchor.getId() == 0x7f060065)
	                	Log.i("tracer", "order_id +++---"+"share");
	                else
	                	Log.i("tracer", "order_id +++---"+"share----------");
	                activity.sharePopup.showAtLocation(anchor, 81, 0, 0);
	            } else {
	                activity.createSharePopup();
	                if(activity.sharePopup != null)
	                    activity.sharePopup.showAtLocation(anchor, 81, 0, 0);
	            }
	            Log.i("tracer", (new StringBuilder("login json 1---")).append(share.getData().getTitle()).toString());
	            Log.i("tracer", (new StringBuilder("login json 2---")).append(share.getData().getImg()).toString());
	            Log.i("tracer", (new StringBuilder("login json 3---")).append(share.getData().getLink()).toString());
	            Log.i("tracer", (new StringBuilder("login json 3---")).append(share.getData().getContent()).toString());
			}
		}
        }
    }

    protected final void onPreExecute() {
    }

    public ShareTask(BaseActivity baseactivity) {
    	anchor = null;
        activity = baseactivity;
    }

    private Share fetchShare(Object aobj[]) {
    	Share share = null;
        // Precondition: the second argument must be a non-null View, because its id is read before
        // the try block.
        anchor = (View)aobj[1];
        String s;

        if(anchor.getId() == 0x7f060185)
            Log.i("tracer", "order_id +++---"+"share_ll");
        else if(anchor.getId() == 0x7f060065)
        	Log.i("tracer", "order_id +++---"+"share");
        else
        	Log.i("tracer", "order_id +++---"+"share----------");

        StringBuffer s3 = new StringBuffer();
        s3.append((new StringBuilder("order_id=")).append(aobj[0]).toString());
        try {
            // Example: an order id of 42 produces a GET request to
            // "/api2.php?action=share_order&order_id=42" on the shop host.
            s = HttpUtils.doGet(MainApplication.getInstance(), (new StringBuilder(String.valueOf(""
        					+ "http://m.store.example"))).append("/api2.php?action=share_order")
        					.append("&order_id=").append(aobj[0]).toString());
        
            Log.i("tracer", (new StringBuilder("login json data>>>>>>:")).append(s).toString());

            share = (Share)(new CommonResultParser()).parseResult(s, (new ShareTypeToken(this)).getType());
        }
        catch(Exception exception) {
            exception.printStackTrace();
            share = null;
        }
        return share;
    }
}
