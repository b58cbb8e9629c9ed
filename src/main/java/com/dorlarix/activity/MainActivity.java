/*
 * Home screen: builds a four-tab pager and wires the header views and a pull-to-refresh list to
 * listener classes. It then starts the first data load and schedules an update check two seconds
 * later. Update state is passed through static fields: setPendingUpdate stores the info, and
 * onResume launches UpdateDialog with it while hasPendingUpdate stays true. Exiting takes two back
 * presses within two seconds. Notification intents arriving through onNewIntent apply or clear a
 * downloaded update via UpdateManager.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dorlarix.app.ActivityStack;
import com.dorlarix.app.MainApplication;
import com.dorlarix.adapter.FragmentViewPagerAdapter;
import com.dorlarix.update.UpdateDialog;
import com.dorlarix.update.UpdateInfo;
import com.dorlarix.update.UpdateInfoCallback;
import com.dorlarix.update.UpdateManager;
import com.dorlarix.update.UpdateNotification;
import com.dorlarix.support.StorageUtil;
import com.dorlarix.widgets.PagerSlidingTabStrip;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity {


	ImageView topImage;
	PullToRefreshListView listView;
	boolean isLoading;
	public static HashMap<Integer, String> statusNames = new HashMap<Integer, String>();
	private BroadcastReceiver closeDialogReceiver = new HomeKeyReceiver(this);

	Handler handler = new MainUpdateHandler(this);

	private long lastBackPressTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		listView = (PullToRefreshListView) findViewById(R.id.item_list);
		topImage = (ImageView)findViewById(R.id.top_image);
		LinearLayout profileLayout = (LinearLayout) findViewById(R.id.profile);
		profileLayout.setOnClickListener(new MainProfileClickListener(this));
		Button btn_profile = (Button) this.findViewById(R.id.profile_button);
		btn_profile.setOnClickListener(new MainProfileButtonListener(this));
		LinearLayout scanLayout = (LinearLayout) findViewById(R.id.scan_layout);
		scanLayout.setOnClickListener(new MainScanClickListener(this));
		topImage.setOnClickListener(new MainScrollTopClickListener(this));
		findViewById(R.id.search_text).setOnClickListener(new MainSearchClickListener(this));
		// The four tab pages under the list; the page saved last (PreferenceStore.savePage) opens.
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		FragmentViewPagerAdapter pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(),
				Arrays.<Fragment>asList(new ChoicenessFragment(), new ProductCategoriesFragment(), new ActivityFragment(), new OneselfFragment()),
				getResources().getStringArray(R.array.main_tabs), new int[] {R.drawable.tab_choiceness, R.drawable.tab_categories, R.drawable.tab_activity, R.drawable.tab_oneself});
		pager.setAdapter(pagerAdapter);
		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		tabs.setOnPageChangeListener(pagerAdapter);
		tabs.setViewPager(pager);
		// Opens the tab stored under "page" in the "melrezo" preferences, falling back to the
		// first tab.
		pager.setCurrentItem(getSharedPreferences("melrezo", MODE_PRIVATE).getInt("page", 0));



		listView.setOnScrollListener(new MainScrollListener(this));
		listView.setOnRefreshListener(new MainRefreshListener(this));
		listView.setOnItemClickListener(new MainItemClickListener(this));

		Log.i("weibo", "data--not-null");
		// The update check runs 2000 ms after onCreate, while MainDataLoadTask starts at once.
		handler.postDelayed(new UpdateCheckRunnable(this), 2000);
		new MainDataLoadTask(this, true).execute("");



	}



	/**
	 * Finds this app's own process by package name; any importance other than foreground counts as
	 * background. If the process is not in the list, the result is false.
	 */
	public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);

        List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (RunningAppProcessInfo appProcess : appProcesses) {
		if (appProcess.processName.equals(context.getPackageName())) {

            Log.i(context.getPackageName(), "此appimportace ="
                        + appProcess.importance

                        + ",context.getClass().getName()="
                        + context.getClass().getName());

            if (appProcess.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
		Log.i(context.getPackageName(), "处于后台"
			+ appProcess.processName);
		return true;
	} else {
	Log.i(context.getPackageName(), "处于前台"
		+ appProcess.processName);
	return false;

}

            }
        }
        return false;

	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.i("weibo", "onResume================");
		// Registered here and unregistered in onPause; the pairing matters because
		// unregisterReceiver throws for a receiver that is not registered.
		registerReceiver(closeDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
		MobclickAgent.onResume(this);

 // An "isExit" extra takes priority over a pending update: the app exits and no dialog is shown.
 if (getIntent().getBooleanExtra("isExit", false)) {
			ActivityStack.getInstance();
			ActivityStack.exitApp(this);
		}
		else if(hasPendingUpdate){
			Intent intent = new Intent();
			intent.setClass(this, UpdateDialog.class);
			intent.putExtra("updateinfo", updateInfo);
			intent.putExtra("type", updateType);
			intent.putExtra("isManual", updateManual);
			intent.putExtra("tip", updateTip);
			// hasPendingUpdate is not cleared here, so each resume shows the dialog again until
			// clearPendingUpdate runs.
			startActivity(intent);
		}

	}
	

	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		unregisterReceiver(closeDialogReceiver);
		Log.i("weibo", "onPause================");

	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				// Example: lastBackPressTime starts at 0, so a press at 10,000 ms only shows the
				// hint and stores 10,000. A second press at 11,500 ms is within 2000 ms, so the
				// session is cleared and the app exits.
				if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
					// 两秒内再次点击
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.onekey_exit),Toast.LENGTH_SHORT).show();
					lastBackPressTime = System.currentTimeMillis(); // 获取当前时间
				} else {
					MainApplication.getInstance().clearSession();
					ActivityStack.getInstance();
					ActivityStack.exitApp(this);
				}

				// Back key-down is always consumed, while key-up falls through to the default
				// handling.
				return true;
			}
			ret = super.onKeyDown(keyCode, event);
			break;

		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}

		return ret;
	}


	public final void handleNotificationIntent(Intent intent) {
		if (intent == null || intent.getExtras() == null)
			return;
		boolean isStartByNotification = intent.getExtras().getBoolean(
				"START_BY_NOTIFICATION", false);
		Log.w("weibo", "isStartByNotification=" + isStartByNotification);
		if (isStartByNotification) {
			UpdateManager manager = UpdateManager.getInstance(this);
			Log.w("weibo", "manager.getState()=" + (int) manager.getState());
			// State 3 needs a mounted SD card; without one only a hint toast is shown and the
			// state is kept. Otherwise the update is applied, the notification cancelled and the
			// state reset.
			if (manager.getState() == 3) {
				if (!StorageUtil.isSdCardMounted()) {
					String hint = getString(R.string.sd_not_mounted);
					runOnUiThread(new ToastMessageRunnable(this, hint));
				} else {
					manager.applyDownloadedUpdate();
					UpdateNotification.cancelNotification(this);
					manager.resetState();

				}
			} else if (manager.getState() == 2) {
				// State 2 only cancels the notification and resets the state.
				UpdateNotification.cancelNotification(this);
				manager.resetState();
			}
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent makes later getIntent calls, including the "isExit" check in onResume, see
		// this intent.
		setIntent(intent);
		handleNotificationIntent(intent);
	}

	public static boolean hasPendingUpdate = false;
	public static UpdateInfo updateInfo;
	public static boolean updateManual;
	public static byte updateType;
	public static String updateTip;

	/**
	 * Stores everything onResume needs for the dialog; the values stay until clearPendingUpdate.
	 */
	public static void setPendingUpdate(UpdateInfo updateInfo, boolean isManual, byte type, String tip){
		hasPendingUpdate = true;
		MainActivity.updateInfo = updateInfo;
		updateManual = isManual;
		updateType = type;
		updateTip = tip;
	}

	/**
	 * updateManual and updateType keep their old values, and onResume reads them only while
	 * hasPendingUpdate is true.
	 */
	public static void clearPendingUpdate(){
		hasPendingUpdate = false;
		updateInfo = null;
		updateTip = null;
	}

	public UpdateInfoCallback updateListener = new MainUpdateCallback(this);


}
