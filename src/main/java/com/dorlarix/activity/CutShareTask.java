/*
 * Fetches share content for a bargain item in the background, then shows the activity's share
 * popup with it. execute() takes four arguments: a goods id, a spec combination, an id that takes
 * priority over both, and the anchor view. fetchCutShare posts them as a form body and parses the
 * reply into CutShare. onPostExecute copies the title, image, link and description into the
 * activity's share fields, which the share click listeners read later. Any failure yields null,
 * which onPostExecute ignores.
 */
package com.dorlarix.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CutShare;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.net.HttpUtils;

public final class CutShareTask extends AsyncTask {
    final BaseActivity activity;
    /**
     * Set from the fourth execute argument on the background thread, then read in onPostExecute to
     * place the popup.
     */
    View anchor;

    protected final Object doInBackground(Object aobj[]) {
        return fetchCutShare(aobj);
    }

    protected final void onPostExecute(Object obj) {
        CutShare cutshare = (CutShare)obj;
        if(cutshare != null) {

            // A non-"0" error code is reported with the server message, and nothing else changes.
            if(cutshare != null && !cutshare.getError().equals("0")){
                Log.i("tracer", "login json +++---");
                Toast.makeText(activity, cutshare.getMsg(), Toast.LENGTH_SHORT).show();
			} else {
				activity.shareTitle = cutshare.getData().getTitle();
				activity.shareImg = cutshare.getData().getImg();
				activity.shareUrl = cutshare.getData().getNinja_url();;
				activity.shareDesc = cutshare.getData().getDesc();
				// The popup is shown only when it is not already visible, and it is created lazily
				// through createSharePopup the first time.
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
		            Log.i("tracer", (new StringBuilder("login json 1---")).append(cutshare.getData().getTitle()).toString());
		            Log.i("tracer", (new StringBuilder("login json 2---")).append(cutshare.getData().getImg()).toString());
		            Log.i("tracer", (new StringBuilder("login json 3---")).append(cutshare.getData().getNinja_url()).toString());
		            Log.i("tracer", (new StringBuilder("login json 3---")).append(cutshare.getData().getDesc()).toString());
				}
			}
            
        }
    }

    protected final void onPreExecute() {
    }

    public CutShareTask(BaseActivity baseactivity) {
    	anchor = null;
        activity = baseactivity;
    }
    
    private CutShare fetchCutShare(Object aobj[]) {
    	anchor = (View)aobj[3];
    	StringBuffer s1 = new StringBuffer();
    	// Example: the arguments ("5", "a", null, v) give the body "goods_id=5&spec_id_comb=a",
    	// while ("5", "a", "9", v) give just "ninja_id=9".
    	if(aobj[2] != null){
    		s1.append("ninja_id=" + aobj[2]);
    	}else{
			s1.append("goods_id=" + aobj[0]);
			if(aobj[1] != null){
				s1.append("&spec_id_comb=" + aobj[1]);
			}
    	}
        CutShare cutshare;
        try {
            String s = HttpUtils.doPost(MainApplication.getInstance(), (new StringBuilder(String.valueOf(""
                    + "http://m.store.example"))).append("/api2.php?action=ninja_init").toString(),s1.toString());
            Log.i("tracer", (new StringBuilder("login json data>>>>>>:")).append(s).toString());
    
            cutshare= (CutShare)(new CommonResultParser()).parseResult(s, (new CutShareTypeToken(this)).getType());  
            
        }
        catch(Exception exception) {
            exception.printStackTrace();
            cutshare = null;
        }
        return cutshare;
    }
}
