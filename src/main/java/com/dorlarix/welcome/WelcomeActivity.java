/*
 * Shows the first-run guide: a GuideView holding a three-page ViewPager of full-screen images,
 * page indicators, and login, register and main buttons. The buttons' clicks come back to this
 * activity's onClick. Login and register open their screens without closing the guide. The main
 * button, or a tap on the third image followed by a 2000 ms delay through handler and
 * mainStartRunnable, marks the guide as shown and replaces it with MainActivity. The button fields
 * belong to the activity but are bound inside the GuideView constructor, so they exist only after
 * onCreate has built that view.
 */
package com.dorlarix.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melrezo.android.R;
import com.dorlarix.activity.BaseActivity;
import com.dorlarix.activity.LoginActivity;
import com.dorlarix.activity.MainActivity;
import com.dorlarix.activity.RegistrationActivity;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.PreferenceStore;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener{
	Handler handler = new Handler();
	/**
	 * A single shared instance, so GuideFinishClickListener can cancel a pending post with
	 * removeCallbacks on the same object before posting again.
	 */
	Runnable mainStartRunnable = new DelayedMainStarter(this);
	
	Button loginButton;
	Button registerButton;
	Button mainButton;
	private Context context;

	/**
	 * An inner class, so its constructor writes the outer activity's button fields. It receives
	 * the activity as the click listener and owner, and separately as the Context used to build
	 * the layout.
	 */
	final class GuideView extends RelativeLayout {

		ViewPager viewPager;
		Activity hostActivity;
		ImageAdapter adapter;
		final WelcomeActivity activity;

		public GuideView(WelcomeActivity activity, Activity hostActivity) {
			super(hostActivity);
			this.activity = activity;
			this.hostActivity = hostActivity;

			setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT));

			View inflate = inflate(getContext(),
					R.layout.welcome_activity, null);

			viewPager = (ViewPager) inflate.findViewById(R.id.viewpager);
			
			loginButton = (Button) inflate.findViewById(R.id.login01);
			registerButton = (Button) inflate.findViewById(R.id.btn_register);
			mainButton = (Button) inflate.findViewById(R.id.btn_main);

			loginButton.setOnClickListener(activity);
			registerButton.setOnClickListener(activity);
			mainButton.setOnClickListener(activity);
			
			
			adapter = new ImageAdapter(this);
			
			viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
			viewPager.setAdapter(adapter);
			
			addView(inflate);

		}

		/**
		 * Builds each page on demand as a RelativeLayout wrapping a center-cropped image from
		 * imageResIds. Pages are not cached, and destroyItem removes the returned layout itself.
		 */
		public class ImageAdapter extends PagerAdapter {

			int[] imageResIds = {
					R.drawable.guide_view_first,
					R.drawable.guide_view_second,
					R.drawable.guide_view_third };
			
			final GuideView guideView;

			public ImageAdapter(GuideView guideView) {
				this.guideView = guideView;
			}

			@Override
			public int getCount() {
				return imageResIds.length;
			}

			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				return arg0 == arg1;
			}

			@Override
			public void destroyItem(View container, int position, Object object) {
				((ViewPager) container).removeView((View) object);
			}

			@Override
			public Object instantiateItem(View container, int position) {

				RelativeLayout rLayout = new RelativeLayout(guideView.getContext());
				rLayout.setGravity(Gravity.CENTER);

				ImageView imageView = new ImageView(guideView.getContext());
				imageView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setImageResource(imageResIds[position]);
				
				rLayout.addView(imageView);
				
                // Only the last page gets the tap handler that ends the guide after a delay.
                if (position == 2) { // 第三个页面，添加点击进入首页的事件
					rLayout.setOnClickListener(new GuideFinishClickListener(this));
				}

				((ViewPager) container).addView(rLayout);

				return rLayout;
			}

			@Override
			public Parcelable saveState() {
				return null;
			}

			@Override
			public void restoreState(Parcelable arg0, ClassLoader arg1) {
			}

			@Override
			public void startUpdate(View container) {
			}

			@Override
			public void finishUpdate(View container) {
			}

			@Override
			public int getItemPosition(Object object) {
				return POSITION_NONE;
			}

		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = WelcomeActivity.this;
		
		new DelayedMainStarter(this);
		PreferenceStore.savePage(this, 0);
		setContentView(new GuideView(this, this));
	}

	@Override
	public void onClick(View v) {
		 // The three ids are checked in separate ifs; a clicked view matches at most one of them.
		 if(v.getId() == R.id.login01) {
			 /*埋点2201 Start*/
			 RecordOp.insertToDB(WelcomeActivity.this,new BaseRecord("2201", System.currentTimeMillis(), "", "", "", "", "", "V22", "V10"));
			/* 埋点2201 End */
			 Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
			 intent.putExtra("type", "guide");
			 overridePendingTransition(R.anim.out_to_left, R.anim.in_from_right);
			 startActivity(intent);
		 } 
		 
		 if(v.getId() == R.id.btn_register) {
			 Intent intent = new Intent(WelcomeActivity.this, RegistrationActivity.class);
			 overridePendingTransition(R.anim.out_to_left, R.anim.in_from_right);
			 startActivity(intent);
		 }
		 
		 // Has the same effect as DelayedMainStarter but runs at once, and records an analytics
		 // event first.
		 if(v.getId()==R.id.btn_main){
			 /*埋点2202 Start*/
			 RecordOp.insertToDB(WelcomeActivity.this,new BaseRecord("2202", System.currentTimeMillis(), "", "", "", "", "", "V22", "V01"));
			/* 埋点2202 End */
			 
			 PreferenceStore.markLeadShown(this);
			 Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
			 startActivity(intent);
			 overridePendingTransition(R.anim.out_to_left, R.anim.in_from_right);
			 // Finishing removes the guide, so Back from the main screen does not return here.
			 finish();
		 }
		 
	}
}
