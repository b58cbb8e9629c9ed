/*
 * Turns a broadcast that carries a "json" string extra into a screen launch. It is the same extra
 * name JPushReceiver puts on the intent that fires when a notification is tapped. The extra is
 * unescaped and parsed, and its "func" field picks one of three branches: "gotoView", "activity"
 * or "goodsDetail". Each branch first checks its own required fields. It then writes a BaseRecord
 * through RecordOp and only after that starts the screen. A missing key or a malformed payload
 * throws inside the try, is swallowed, and nothing opens.
 */
package com.dorlarix.push;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorlarix.activity.JsWebviewActivity;
import com.dorlarix.activity.LetterActivity;
import com.dorlarix.activity.MainActivity;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.PreferenceStore;

import org.json.JSONObject;

public class JPushCustomReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String json = intent.getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            try {
                // Every backslash is dropped before parsing, so escaped quotes such as \" become
                // plain quotes that JSONObject can read.
                json = json.replace("\\", "");
                JSONObject jsonObj = new JSONObject(json);
                // getString throws when "func" is absent, and the catch below absorbs that, so
                // this empty check only catches a present but empty value.
                String func = jsonObj.getString("func");
                if(TextUtils.isEmpty(func)){
                	return;
                }
                if(func.equals("gotoView")){
                	String viewid = jsonObj.getString("viewid");
                	if(!TextUtils.isEmpty(viewid)){
                		// The record is inserted before the activity starts. The three branches
                		// differ only in the last field (V01, V03, V05); the "activity" branch
                		// also stores the url and the "goodsDetail" branch the good_id.
                		RecordOp.insertToDB(context,
                                new BaseRecord("0001",System.currentTimeMillis(),"","","","","","0001","V01"));
                		startGotoView(context, viewid);
                	}
                }else if(func.equals("activity")){
                	String title = jsonObj.getString("title");
                	String url = jsonObj.getString("url");
                	if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)){
                		RecordOp.insertToDB(context,
                                new BaseRecord("0001",System.currentTimeMillis(),url,"","","","","0001","V03"));
                		startActivity(context,title,url);
                	}
                }else if(func.equals("goodsDetail")){
                	String goodName = jsonObj.getString("goodName");
                	String good_id = jsonObj.getString("good_id");
                	if(!TextUtils.isEmpty(goodName) && !TextUtils.isEmpty(good_id)){
                		RecordOp.insertToDB(context,
                                new BaseRecord("0001",System.currentTimeMillis(),"",good_id,"","","","0001","V05"));
                		startGoodsDetail(context,goodName,good_id);
                	}
                }
            } catch (Exception e) {
            	
            }
        }
    }
    /**
     * Four known view ids open MainActivity after saving a page index through PreferenceStore:
     * V0106 gives 3, V0103 gives 0, V0105 gives 2 and V0104 gives 1. Any other id, including an
     * unknown one, opens LetterActivity and also saves page 3.
     */
    private void startGotoView(Context context,String view_id){
    	Intent intent;
    	if("V0106".equals(view_id)){
    		intent = new Intent(context, MainActivity.class);
    		PreferenceStore.savePage(context, 3);
    	}else if("V0103".equals(view_id)){
    		intent = new Intent(context, MainActivity.class);
    		PreferenceStore.savePage(context, 0);
    	}else if("V0105".equals(view_id)){
    		intent = new Intent(context, MainActivity.class);
    		PreferenceStore.savePage(context, 2);
    	}else if("V0104".equals(view_id)){
    		intent = new Intent(context, MainActivity.class);
    		PreferenceStore.savePage(context, 1);
    	}else{
    		intent = new Intent(context, LetterActivity.class);
    		// setFlags replaces any flags already set, and the addFlags call below then adds
    		// NEW_TASK, so LetterActivity gets both flags.
    		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		PreferenceStore.savePage(context, 3);
    	}
    	// NEW_TASK is required because the receiver's Context is not an Activity, and starting an
    	// activity from it without this flag throws.
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
    }
    private void startActivity(Context context,String title, String url){
    	Intent intent = new Intent(context, JsWebviewActivity.class);
    	intent.putExtra("title", title);
    	intent.putExtra("link", url);
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	context.startActivity(intent);
    }
    private void startGoodsDetail(Context context,String goodName,String good_id){
    	// The target is named by an explicit package and class pair rather than by class. Besides
    	// title and link, the extras carry goods_id and a fixed fromview_id of "V03", and the link
    	// is built by ApiUrls.goodsDetailUrl.
    	ComponentName cpnm = new ComponentName("com.melrezo.android",
				"com.dorlarix.activity.JsWebviewActivity");
		Intent intent = new Intent();
		intent.setComponent(cpnm);
		intent.putExtra("goods_id", good_id);
		intent.putExtra("title", goodName);
		intent.putExtra("link", ApiUrls.goodsDetailUrl(good_id));
		intent.putExtra("fromview_id", "V03");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
    }
}
