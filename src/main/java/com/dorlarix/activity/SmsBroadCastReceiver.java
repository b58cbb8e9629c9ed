package com.dorlarix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * Sets the activity's new-message mark directly. Intents with any other action are ignored.
 */
public class SmsBroadCastReceiver extends BroadcastReceiver {
	final OneselfActivity activity;

	public SmsBroadCastReceiver(OneselfActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		
		if("com.dorlarix.push".equals(intent.getAction())){
			Log.i("weibo", "BROADCAST_MSG----------");
			activity.newMsgImage.setVisibility(View.VISIBLE);
		}
		
	}
	
}
