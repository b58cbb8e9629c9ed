/*
 * A base activity for the app's screens. Each instance registers itself on ActivityStack in
 * onCreate and removes itself in onDestroy, and returnToMain relies on that list. It builds a
 * non-cancellable progress dialog for subclasses to use. It keeps one lazily built bottom share
 * popup: the show methods copy an item's title, image, url and description into shared fields, and
 * the popup's WeChat friend or moments buttons read those fields when clicked. ShareSDK results
 * come back through onComplete, onError and onCancel, which post a message via UIHandler so that
 * handleMessage shows a toast. It also forwards pause and resume to JPush.
 */
package com.dorlarix.activity;

import android.support.v4.app.FragmentActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorlarix.app.ActivityStack;
import com.dorlarix.bean.ActivityCreateMarioBean;
import com.dorlarix.bean.CreateMarioBean;
import com.dorlarix.bean.CutActivityListItem;
import com.dorlarix.bean.MarioActivityListItem;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.widgets.WishProgressDialog;
import com.melrezo.android.R;

import java.util.HashMap;

public class BaseActivity extends FragmentActivity implements Handler.Callback, PlatformActionListener {

	/**
	 * Built by createSharePopup on the first show call and reused after that. Its click listeners
	 * read the share fields when they fire, so a click always shares whatever item the most recent
	 * show method stored.
	 */
	PopupWindow sharePopup;
	protected WishProgressDialog progressDialog;

	/**
	 * These four fields are written by the show methods and read by the popup's share listeners
	 * when a target is picked.
	 */
	String shareTitle;
	String shareImg;
	String shareUrl;
	String shareDesc;
	BaseRecord record;
	
	private boolean active = true;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires this before any content view is set, and subclasses call setContentView
		// only after super.onCreate returns.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		active = true;
		ActivityStack.init();
		// Pushing here and popping in onDestroy keeps the stack in step with live activities,
		// which returnToMain scans for MainActivity.
		ActivityStack.push(BaseActivity.this);

		//创建进度条
		progressDialog = new WishProgressDialog(this,
				getResources().getString(
						R.string.please_wait));
		progressDialog.setIndeterminate(false);
		// The user cannot dismiss the dialog, so any subclass that shows it must dismiss it
		// itself.
		progressDialog.setCancelable(false);
	
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.init();
		ActivityStack.pop(BaseActivity.this);
		
	}
	
	/**
	 * When keyHandlerView is set, back presses reach it first, and clearing propagateKeys then
	 * makes onKeyDown return false without calling super.
	 */
	private boolean propagateKeys = true;
	private View keyHandlerView;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is forwarded to keyHandlerView. Every other key, and back when
		// propagateKeys is true, falls through to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK & keyHandlerView != null) {
			keyHandlerView.onKeyDown(keyCode, event);
			if(!propagateKeys){
				return false;
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Stores the bean's data fields for sharing and anchors the popup at the bottom centre of the
	 * window that holds v. If the popup is already showing, the fields are still replaced, but
	 * nothing else happens.
	 */
	public final void showCreateMarioShare(CreateMarioBean bean,View v) {
		
		shareTitle=bean.getData().getTitle();
		shareImg=bean.getData().getImg();
		shareUrl=bean.getData().getMario_url();
		shareDesc=bean.getData().getDesc();
		// The popup is shown only when it is hidden. An existing popup is shown again as it is; a
		// null popup is first built by createSharePopup.
		if(sharePopup == null || !sharePopup.isShowing())
		{
			if(sharePopup != null)
			{
				switch(v.getId())
				{
				case R.id.share1_btn:
					break;
				case R.id.share2_btn:
					
					break;
				case R.id.share3_btn:
					break;
				}
				sharePopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			else
			{
				createSharePopup();
				if(sharePopup != null)
				{
					sharePopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
			}
		} 

	}
	/**
	 * Works like showCreateMarioShare, but the four share values come from the nested share_data
	 * object.
	 */
	public final void showActivityCreateShare(ActivityCreateMarioBean bean,View v) {
		
		shareTitle=bean.getData().getShare_data().getTitle();
		shareImg=bean.getData().getShare_data().getImg();
		shareUrl=bean.getData().getShare_data().getUrl();
		shareDesc=bean.getData().getShare_data().getDesc();
		if(sharePopup == null || !sharePopup.isShowing())
		{
			if(sharePopup != null)
			{
				switch(v.getId())
				{
				case R.id.share1_btn:
					break;
				case R.id.share2_btn:
					
					break;
				case R.id.share3_btn:
					break;
				}
				sharePopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			else
			{
				createSharePopup();
				if(sharePopup != null)
				{
					sharePopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
			}
		} 

	}
	/**
	 * Works like the other show methods, but reads the share values directly from a cut list item.
	 */
	public final void showCutItemShare(CutActivityListItem.Data item, View v) {
		shareTitle=item.getTitle();
		shareImg=item.getImg();
		shareUrl=item.getUrl();
		shareDesc=item.getDesc();
		
		if(sharePopup == null || !sharePopup.isShowing())
		{
			if(sharePopup != null)
			{
				switch(v.getId())
				{
				case R.id.share1_btn:
					break;
				case R.id.share2_btn:
					
					break;
				case R.id.share3_btn:
					break;
				}
				sharePopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			else
			{
				createSharePopup();
				if(sharePopup != null)
				{
					sharePopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
			}
		} 
	}

	/**
	 * Same flow for a mario list item.
	 */
	public final void showMarioItemShare(MarioActivityListItem.Data item, View v) {
		shareTitle=item.getTitle();
		shareImg=item.getImg();
		shareUrl=item.getUrl();
		shareDesc=item.getDesc();
		
		if(sharePopup == null || !sharePopup.isShowing())
		{
			if(sharePopup != null)
			{
				switch(v.getId())
				{
				case R.id.share1_btn:
					break;
				case R.id.share2_btn:
					
					break;
				case R.id.share3_btn:
					break;
				}
				sharePopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			else
			{
				createSharePopup();
				if(sharePopup != null)
				{
					sharePopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
			}
		} 
	}
	

	/**
	 * Each call inflates a new menu and replaces sharePopup. Both share buttons first dismiss the
	 * popup. They then build webpage ShareParams from the current share fields and register this
	 * activity as the ShareSDK listener before sharing.
	 */
	public final void createSharePopup() {
		View view = getLayoutInflater().inflate(R.layout.popmenu_share, null);

		TextView wechat = (TextView) view.findViewById(R.id.menu_wechat);
		TextView moment = (TextView) view.findViewById(R.id.menu_moment);
		Button close = (Button) view.findViewById(R.id.menu_cancel);

		wechat.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				if(sharePopup!=null && sharePopup.isShowing()){
					sharePopup.dismiss();
				}
				ShareParams sp = new ShareParams();
				// The suffix on the title records which button started the share. The moments
				// listener adds a different suffix.
				sp.setTitle(shareTitle + "(从微信好友)");
				sp.setTitleUrl(shareTitle);
				sp.setText(shareDesc);
				sp.setImageUrl(shareImg);
				sp.setUrl(shareUrl);
				sp.setShareType(Platform.SHARE_WEBPAGE);



				Platform wechat = ShareSDK.getPlatform(BaseActivity.this, Wechat.NAME);
				// Registering this activity routes the platform's result to onComplete, onError or
				// onCancel.
				wechat.setPlatformActionListener(BaseActivity.this);
				Log.i("share", "微信分享数据准备完毕，分享数据(title)为：" + sp.getTitle() + "\n"
						+"分享数据(url)为：" + sp.getUrl() + "\n"
						+"分享数据(desc)为：" + sp.getText() + "\n"
						+"分享数据(imgurl)为：" + sp.getImageUrl() + "\n"
						+"微信分享平台初始化完毕。"
				);
				wechat.share(sp);
			}});
		moment.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {

				if(sharePopup!=null && sharePopup.isShowing()){
					sharePopup.dismiss();
				}

				ShareParams sp = new ShareParams();
				sp.setTitle(shareTitle + "(从微信朋友圈)");
				sp.setTitleUrl(shareTitle);
				sp.setText(shareDesc);
				sp.setImageUrl(shareImg);
				sp.setUrl(shareUrl);
				sp.setShareType(Platform.SHARE_WEBPAGE);

				Platform moment = ShareSDK.getPlatform(BaseActivity.this, WechatMoments.NAME);
				moment.setPlatformActionListener(BaseActivity.this);
				Log.i("share", "微信朋友圈分享数据准备完毕，分享数据(title)为：" + sp.getTitle() + "\n"
						+"分享数据(url)为：" + sp.getUrl() + "\n"
						+"分享数据(desc)为：" + sp.getText() + "\n"
						+"分享数据(imgurl)为：" + sp.getImageUrl() + "\n"
						+"微信朋友圈分享平台初始化完毕。"
				);
				moment.share(sp);
			}});
		close.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0){
				if(sharePopup!=null && sharePopup.isShowing()){
					sharePopup.dismiss();
				}
			}});

		sharePopup = new PopupWindow();
		sharePopup.setContentView(view);
		sharePopup.setWidth(LayoutParams.MATCH_PARENT);
		sharePopup.setHeight(LayoutParams.WRAP_CONTENT);
		sharePopup.setFocusable(true);
		sharePopup.setOutsideTouchable(true);
		sharePopup.setAnimationStyle(R.style.AppThemePopupMenuShare);
		// ARGB colour, black at alpha 0x88, which dims the area behind the menu.
		ColorDrawable dw = new ColorDrawable(0x88000000);
		sharePopup.setBackgroundDrawable(dw);
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// The root view fills the popup, and pop_layout is the menu inside it. A touch
				// that is released above pop_layout's top dismisses the popup. For example, with a
				// top of 900 px, a release at y=400 dismisses it and a release at y=1000 does not.
				// Returning true consumes every touch on the root.
				int height = view.findViewById(R.id.pop_layout).getTop();
				int y=(int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y<height) {
						if(sharePopup!=null && sharePopup.isShowing()){
							sharePopup.dismiss();
						}
					}
				}
				return true;
			}

		});
	}

	/**
	 * All three callbacks use arg1 as the result code (1 complete, 2 error, 3 cancel) and arg2 as
	 * the action. They hand the message to UIHandler with this activity as the callback, so
	 * handleMessage decides the toast.
	 */
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.what = 0x2;
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	public void onComplete(Platform platform, int action, HashMap<String, Object> arg2) {
		Message msg = new Message();
		msg.what = 0x2;
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();

		Message msg = new Message();
		msg.what = 0x2;
		msg.arg1 = 2;
		msg.arg2 = action;
		// On error, obj carries the Throwable instead of the platform.
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
	}

	// 执行回调提示框
	public boolean handleMessage(Message msg) {
		// Only arg1 is inspected, and what is ignored. Values other than 1, 2 or 3 show nothing.
		switch (msg.arg1) {
		case 1:
			Toast.makeText(BaseActivity.this, "分享成功", 10000)
			.show();
			System.out.println("分享回调成功------------");
			break;
		case 2:
			Toast.makeText(BaseActivity.this, "分享失败", 10000)
			.show();
			break;
		case 3:
			Toast.makeText(BaseActivity.this, "分享取消", 10000)
			.show();
			break;
		}
		return false;
	}
	@Override
	protected void onPause() {
		
		// JPush expects onPause and onResume in pairs. A subclass that overrides either method
		// must call super to keep its screens counted.
		super.onPause();
		// 极光推送
		
		JPushInterface.onPause(BaseActivity.this);

	}
	@Override
	protected void onResume() {
		super.onResume();
		// 极光推送统计
		
		JPushInterface.onResume(BaseActivity.this);
	}
	

	/**
	 * Does nothing, not even finish, when the stack is empty. Otherwise it checks whether any
	 * stacked activity's class name equals MainActivity's fully qualified name. If none matches,
	 * it starts MainActivity by explicit component, and then it finishes this activity in either
	 * case.
	 */
	protected final void returnToMain() {

		ActivityStack.init();
		if (ActivityStack.getActivities().size() > 0) {
			// 取得主页Activity
			boolean mainExists = false;
			ActivityStack.init();
			int activityNum = ActivityStack.getActivities().size();
			for (int i = 0; i < activityNum; i++) {
				ActivityStack.init();
				if (ActivityStack.getActivities().get(i) != null) {
					ActivityStack.init();
					Log.i("weibo", "--"+ActivityStack.getActivities().get(i).getClass().getName());
					ActivityStack.init();
					// The match is by string, so moving or renaming MainActivity stops it from
					// being found and a second copy gets started.
					if ("com.dorlarix.activity.MainActivity".equals(ActivityStack.getActivities().get(i).getClass().getName())){
						mainExists = true;
					}
				}
			}
			if (!mainExists) {
				ComponentName cn = new ComponentName("com.melrezo.android","com.dorlarix.activity.MainActivity");
				Intent it = new Intent();
				it.setComponent(cn);
				it.setAction("android.intent.action.VIEW");
				// Needed because the intent may start a task with no MainActivity in it.
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(it);
			}
			finish();
		}

	}
}
