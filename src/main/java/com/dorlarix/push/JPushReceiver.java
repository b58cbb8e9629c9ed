/*
 * Receives JPush SDK broadcasts and acts on two of them; every other action is only logged. A new
 * registration id is stored in the "melrezo" preferences and then posted to the server on a worker
 * thread, which saves a bind flag once the server accepts it. A custom message is unescaped and
 * parsed, saved to MessageDatabase and announced with a local "com.dorlarix.push" broadcast. It is
 * then shown as a notification built from a small and a big RemoteViews layout. The builder, the
 * manager and the big view are kept in fields because the asynchronous icon-load callback reads
 * them after genericNotificationStyle returns.
 */
package com.dorlarix.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CommonResult;
import com.dorlarix.bean.MessageInfo;
import com.dorlarix.db.MessageDatabase;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.CommonUtil;
import com.melrezo.android.R;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    
    /**
     * The counter is static, so it keeps counting across receiver instances within one process. It
     * is pre-incremented before each notify, so the first id posted is 2 and no new notification
     * replaces an earlier one.
     */
    static int NOTIFICATIONID = 1;
    /**
     * These three fields are written in genericNotificationStyle and read later by showWithAppLogo
     * or by the image-loading callback, so they must be set before showNotification runs.
     */
    NotificationCompat.Builder mBuilder;
    NotificationManager mNotificationManager;
    RemoteViews bigRemoteViews = null;

    @SuppressWarnings("deprecation")
	@Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
        	String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
        	if(!TextUtils.isEmpty(regId)){
        		// commit writes synchronously, so the token is stored even when the upload that
        		// follows fails.
        		SharedPreferences sp = context.getSharedPreferences("melrezo", Context.MODE_PRIVATE);
        		SharedPreferences.Editor edit = sp.edit();
        		edit.putString("deviceToken", regId);
				edit.commit();
        		// The upload runs on its own thread because onReceive runs on the main thread,
        		// where network calls are not allowed.
        		processUploadRegistionID(context, regId);
        	}
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            processCustomMessage(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        }else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())){
        	boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);            
        } else {
        	Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (extras == null) {
            return;
        }
        // Together the three replacements turn nested objects that arrived as quoted strings into
        // bare objects. For example, {"title":"{\"name\":\"A\"}"} becomes {"title":"{"name":"A"}"}
        // once the backslashes are gone, and then {"title":{"name":"A"}}, which getJSONObject can
        // read.
        extras = extras.replace("\\", "");
        extras = extras.replace("\"{", "{");
        extras = extras.replace("}\"", "}");
        parseJson(context, extras);

    }

    /**
     * 上报RegistrationId
     * @param regId
     */
    private void processUploadRegistionID(final Context can,
			final String regId) {
		new Thread() {
			@Override
			public void run() {
				// The body is a form-style string that begins with "&" and pairs push_type=jpush
				// with device_token set to the registration id.
				StringBuffer sb = new StringBuffer();
				sb.append("&push_type=jpush");
				sb.append("&device_token="+regId);
				String result = HttpUtils.post(MainApplication.getInstance(), "http://m.shop.example" + "/api2.php?action=push",sb.toString());
				Log.i("weibo", "push json data:" + result);
				CommonResultParser jsonParser = new CommonResultParser();
				Type type = new TypeToken<CommonResult>() {
				}.getType();
				CommonResult uploadRegistionIDResult = jsonParser.parseResult(result, type);
				// The bind flag is saved only when the parsed result is non-null and its error
				// field is "0"; any other reply leaves the flag unset.
				if (uploadRegistionIDResult != null && uploadRegistionIDResult.getError().equals("0")) {
					System.out.println("成功上传RegistionId,绑定设备.");
					CommonUtil.saveBindFlag(can);
					}
				}
		}.start();
	}
	
	private void parseJson(Context context, String jsonData) {
		if (!TextUtils.isEmpty(jsonData)) {
			try {
				
				// Each of these getters throws when its key is missing or has the wrong type. A
				// payload lacking any of the eight keys therefore saves no message and posts no
				// notification; only the stack trace is printed.
				JSONObject jObject = new JSONObject(jsonData);
				String iconUrl = jObject.getString("iconUrl");
				String time = jObject.getString("time");
				String url = jObject.getString("url");
				String background = jObject.getString("background");
				boolean canClear = jObject.getBoolean("canClear");

				JSONObject titleJson = jObject.getJSONObject("title");

				JSONObject desJson = jObject.getJSONObject("desc");

				JSONObject jsonObj = jObject.getJSONObject("json");

				genericNotificationStyle(context, iconUrl, time, url, titleJson, desJson,
						jsonObj, canClear, background);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void genericNotificationStyle(Context context, String iconUrl, String time,
			String url, JSONObject titleJson, JSONObject desJson, JSONObject jsonObj,
			boolean canClear, String background) {
		// Each array holds the color, the text and the size in sp, in that order, with defaults
		// already filled in.
		String[] titleStr = fillProperties(titleJson, true);
		String[] desStr = fillProperties(desJson, false);
		MessageInfo messageInfo = new MessageInfo();
		// Time and url are copied only when non-empty, while title and description are always set
		// and may be "".
		if(!TextUtils.isEmpty(time)){
			messageInfo.setTime(time);
		}
		if(!TextUtils.isEmpty(url)){
			messageInfo.setUrl(url);
		}
		
		messageInfo.setTitle(titleStr[1]);
		messageInfo.setDesc(desStr[1]);
		MessageDatabase msgdb = MessageDatabase.getInstance(context);
		// The message is saved and the local broadcast sent before any view is built. An
		// unparseable background or text color makes Color.parseColor throw
		// IllegalArgumentException, which is caught in parseJson only after the message is already
		// stored.
		msgdb.saveMessage(messageInfo);
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.dorlarix.push"));
		
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.notification_custom_builder_layout);
		if(TextUtils.isEmpty(background)){
			// An empty background falls back to opaque white.
			background = "#ffffffff";
		}
		remoteViews.setInt(R.id.notification_layout, "setBackgroundColor",
				Color.parseColor(background));
		bigRemoteViews = new RemoteViews(context.getPackageName(),
				R.layout.notification_custom_builder_layout_big);
		bigRemoteViews.setInt(R.id.notification_big_layout, "setBackgroundColor",
				Color.parseColor(background));

		mBuilder = new NotificationCompat.Builder(context);
		mBuilder.setAutoCancel(true);
		// When canClear is false the notification becomes ongoing and cannot be swiped away, but
		// setAutoCancel still removes it once it is tapped.
		mBuilder.setOngoing(!canClear);
		mBuilder.setContentText(desStr[1]);
		mBuilder.setContentTitle(titleStr[1]);
		mBuilder.setSmallIcon(R.drawable.app_logo);
		mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
		mBuilder.setTicker("乐拍, 您有新的通知。");
		
		setRemoteViewProperties(context, titleStr, desStr, remoteViews);
		setRemoteViewProperties(context, titleStr, desStr, bigRemoteViews);

		mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent("com.dorlarix.push.JPushCustomReceiver.NITIFICATION_OPEN");
		intent.putExtra("json", jsonObj.toString());
		// The request code comes from the current time cast to int, so each notification gets its
		// own PendingIntent. With a fixed code, FLAG_UPDATE_CURRENT would overwrite the "json"
		// extra of an earlier, still visible notification.
		PendingIntent contentIntent = PendingIntent.getBroadcast(context, 
        		(int)System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(contentIntent);
		
		// Only the small view is passed here; the big view is read from the field.
		showNotification(iconUrl, remoteViews);
	}

	private void showNotification(String iconUrl, final RemoteViews remoteViews) {
		// 展示通知
		if(!TextUtils.isEmpty(iconUrl)){
			try {
			ImageLoader.getInstance().loadImage(iconUrl, new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {
					showWithAppLogo(remoteViews);
				}
				
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					remoteViews.setImageViewBitmap(R.id.notification_icon,
							loadedImage);
					bigRemoteViews.setImageViewBitmap(R.id.notification_icon,
							loadedImage);
					// The custom views are assigned to the built Notification directly, overriding
					// the builder's own layout. bigContentView is set only from JELLY_BEAN on, the
					// first level that supports it.
					Notification notification = mBuilder.getNotification();
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
						notification.contentView = remoteViews;
						notification.bigContentView = bigRemoteViews;
					} else {
						notification.contentView = remoteViews;
					}
					// The lock is this receiver instance, so it serialises the increment only
					// among callbacks of the same instance, not across instances that share the
					// static counter.
					synchronized(JPushReceiver.this){
						mNotificationManager.notify(++NOTIFICATIONID, notification);
					}
				}
				
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					
				}
			});
			}catch(Exception e){
				
			}
		} else {
			showWithAppLogo(remoteViews);
		}
	}

	// Shows the notification with the app logo as its icon.
	private void showWithAppLogo(RemoteViews remoteViews) {
		Notification notification = mBuilder.getNotification();
		remoteViews.setImageViewResource(R.id.notification_icon,
				R.drawable.app_logo);
		bigRemoteViews.setImageViewResource(R.id.notification_icon,
				R.drawable.app_logo);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			notification.contentView = remoteViews;
			notification.bigContentView = bigRemoteViews;
		} else {
			notification.contentView = remoteViews;
		}
		synchronized(JPushReceiver.this){
			mNotificationManager.notify(++NOTIFICATIONID, notification);
		}
	}
	/**
	 * Scales by the display's scaledDensity and rounds to the nearest pixel. For example, with a
	 * scaledDensity of 2.0, 16sp gives 16 × 2 + 0.5 = 32.5, which becomes 32.
	 */
	public static int sp2px(Context context, float spValue) {
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * scale + 0.5f);
	}
	@SuppressLint("NewApi")
	private void setRemoteViewProperties(Context context, String[] titleStr,
			String[] desStr, RemoteViews remoteViews) {

		remoteViews.setTextViewText(R.id.notification_title, titleStr[1]);
		remoteViews.setTextViewText(R.id.notification_desc, desStr[1]);

		// A bad color string throws here without being caught in this method, so it reaches the
		// catch in parseJson.
		remoteViews.setTextColor(R.id.notification_title,
				Color.parseColor(titleStr[0]));
		remoteViews.setTextColor(R.id.notification_desc,
				Color.parseColor(desStr[0]));
		// Sizes are applied only from JELLY_BEAN on, the first level that has setTextViewTextSize;
		// older devices keep the layout's sizes.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			try {
			remoteViews.setTextViewTextSize(R.id.notification_title,
					TypedValue.COMPLEX_UNIT_PX,
					sp2px(context, Float.parseFloat(titleStr[2])));
			remoteViews.setTextViewTextSize(R.id.notification_desc,
					TypedValue.COMPLEX_UNIT_PX,
					sp2px(context, Float.parseFloat(desStr[2])));
			}catch(Exception e){
				remoteViews.setTextViewTextSize(R.id.notification_title,
						TypedValue.COMPLEX_UNIT_SP,
						16);
				remoteViews.setTextViewTextSize(R.id.notification_desc,
						TypedValue.COMPLEX_UNIT_SP,
						13);
			}
		}
	}

	/**
	 * Returns the color, the text and the size in sp, in that order. The title defaults are
	 * "#ffffff" and "16", the description defaults "#adadad" and "13", and the text always
	 * defaults to "". All three keys are read before any is applied, so if one is missing every
	 * default is kept. For example, a title of {"color":"#ff0000","font":"","name":"Sale"} yields
	 * ["#ff0000","Sale","16"].
	 */
	private String[] fillProperties(JSONObject titleJson, boolean isTitle) {
		String[] titleStr = new String[3];
		titleStr[1] = "";
		// 颜色
		// 名称
		// 字体
		if (isTitle) {
			titleStr[0] = "#ffffff";
			titleStr[2] = "16";
		} else {
			titleStr[0] = "#adadad";
			titleStr[2] = "13";
		}

		if (titleJson != null) {
			try {
				String color = titleJson.getString("color");
				String font = titleJson.getString("font");
				String name = titleJson.getString("name");

				if (!TextUtils.isEmpty(color)) {
					titleStr[0] = color;
				}

				if (!TextUtils.isEmpty(name)) {
					titleStr[1] = name;
				}

				if (!TextUtils.isEmpty(font)) {
					titleStr[2] = font;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return titleStr;
	}
}
