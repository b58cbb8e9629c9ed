/*
 * Product detail screen with two pages in a ViewPager, detail and attribute, each a WebView. Each
 * page's HTML fragment is read from the "melrezo" SharedPreferences under productDetail or
 * productAttribute and wrapped in a fixed page template that links remote stylesheets. The
 * intent's "type" extra picks the starting page and "title" sets the heading. Tab clicks and page
 * changes recolor the two tab labels, and a fast rightward swipe closes the screen.
 */
package com.dorlarix.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrezo.android.R;
import com.dorlarix.support.VelocityUtil;

import java.util.ArrayList;

public class ShowDetailActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

	private ArrayList<View> pages;
	private ViewPager viewPager;
	private Button backButton;
	private TextView titleView;
	private LinearLayout closeLayout;
	WebView detailWebView;
	private WebView attributeWebView;
	TextView attributeTab;
	TextView detailTab;

	private int pageType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showdetail);
		backButton = (Button) findViewById(R.id.showdetail_backButton);
		titleView = (TextView) findViewById(R.id.title);
		attributeTab = (TextView) findViewById(R.id.attribute);
		detailTab = (TextView) findViewById(R.id.detail);
		attributeTab.setOnClickListener(this);
		detailTab.setOnClickListener(this);
		closeLayout = (LinearLayout) findViewById(R.id.showdetail_cancelLayout);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pages = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();

		// Both pages inflate the same layout with no parent, which gives two separate WebView
		// instances; the cast assumes the layout's root is a WebView.
		detailWebView = (WebView) inflater.inflate(R.layout.pager_item_detail, null);

		attributeWebView = (WebView) inflater.inflate(R.layout.pager_item_detail, null);
		
		SharedPreferences preference =  getSharedPreferences("melrezo", Context.MODE_PRIVATE);
		
		// A missing key yields "", and the template is then loaded with an empty body.
		String content = preference.getString("productDetail", "");
		// The stored fragment is inserted as it is inside the tab-pane div; the markup around it
		// is the same for both pages.
		String detailHtml = "<html lang=\"zh-cn\"><head><meta name=\"viewport\" content=\"width=device-width, initial-width=1.0, user-scalable=no, maximum-scale=1.0, minimum-scale=1.0,\"><title>www.shop.example</title><link rel=\"stylesheet\" type=\"text/css\" href=\"http://m.shop.example/web/css/bootstrap.min.css\"><link rel=\"stylesheet\" type=\"text/css\" href=\"http://m.shop.example/web/css/products_detail.css\"><link rel=\"stylesheet\" type=\"text/css\" href=\"http://m.shop.example/web/css/common.css\"></head><body><container><div class=\"tab-content\"><div class=\"tab-pane active\">" +content+
		"</div></div></container></body></html>";
		String attibuteContent = preference.getString("productAttribute", "");
		String attributeHtml = "<html lang=\"zh-cn\"><head><meta name=\"viewport\" content=\"width=device-width, initial-width=1.0, user-scalable=no, maximum-scale=1.0, minimum-scale=1.0,\"><title>www.shop.example</title><link rel=\"stylesheet\" type=\"text/css\" href=\"http://m.shop.example/web/css/bootstrap.min.css\"><link rel=\"stylesheet\" type=\"text/css\" href=\"http://m.shop.example/web/css/products_detail.css\"><link rel=\"stylesheet\" type=\"text/css\" href=\"http://m.shop.example/web/css/common.css\"></head><body><container><div class=\"tab-content\"><div class=\"tab-pane active\">" +attibuteContent+
				"</div></div></container></body></html>";
		if (content != null) {
			// With a null base URL the stylesheet links still resolve, because they are absolute
			// http URLs.
			detailWebView.loadDataWithBaseURL(null,detailHtml,"text/html", "utf-8", null);
			detailWebView.getSettings().setJavaScriptEnabled(true);
		} else {
			detailWebView.getSettings().setJavaScriptEnabled(true);
			detailWebView.loadUrl("file:///android_asset/error.html");
		}
		if (attibuteContent != null) {
			attributeWebView.loadDataWithBaseURL(null,attributeHtml,"text/html", "utf-8", null);
			attributeWebView.getSettings().setJavaScriptEnabled(true);
		} else {
			attributeWebView.getSettings().setJavaScriptEnabled(true);
			attributeWebView.loadUrl("file:///android_asset/error.html");
		}
		
		detailWebView.setWebViewClient(new ShowDetailWebViewClient(this));
		// The JavaScript object named melrezo is added only to the detail page and only on API 17
		// (JELLY_BEAN_MR1) and up, where pages can reach only the methods annotated with
		// @JavascriptInterface.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			detailWebView.addJavascriptInterface(new ShowDetailHolder(this), "melrezo");
		}
		// The order of insertion fixes the page indexes: 0 is detail and 1 is attribute, matching
		// the tab handlers and the "type" extra.
		pages.add(detailWebView);
		pages.add(attributeWebView);

		viewPager.setAdapter(new ShowDetailActivity$MyPagerAdapter(this, pages));
		
		// A missing extra gives 0. setCurrentItem clamps out-of-range values, and the coloring
		// below treats any nonzero value as the attribute page, so type 5 opens and highlights the
		// attribute page.
		pageType = getIntent().getIntExtra("type", 0);
		viewPager.setCurrentItem(pageType);
		
		// The listener is registered after the first setCurrentItem, so the starting tab colors
		// are set directly below rather than through the listener.
		viewPager.setOnPageChangeListener(new ShowDetailActivity$MyOnPageChangeListener(this));
		
		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
		mainLayout.setOnTouchListener(this);
		
		String title = getIntent().getStringExtra("title");
		titleView.setText(title);
		
		if (pageType == 0) {
			detailTab.setTextColor(getResources().getColor(R.color.light_blue));
			attributeTab.setTextColor(getResources().getColor(R.color.darkgray));
		} else {
			detailTab.setTextColor(getResources().getColor(R.color.darkgray));
			attributeTab.setTextColor(getResources().getColor(R.color.light_blue));
		}
		
		viewPager.setCurrentItem(pageType);

		closeLayout.setOnClickListener(new ShowDetailBackListener(this));
		backButton.setOnClickListener(new ShowDetailCloseListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// A tab click recolors the labels at once and moves the pager; the page listener then
		// applies matching colors when the page changes.
		case R.id.detail:
			detailTab.setTextColor(getResources().getColor(R.color.light_blue));
			attributeTab.setTextColor(getResources().getColor(R.color.darkgray));
			viewPager.setCurrentItem(0);
			break;
		case R.id.attribute:
			attributeTab.setTextColor(getResources().getColor(R.color.light_blue));
			detailTab.setTextColor(getResources().getColor(R.color.darkgray));
			viewPager.setCurrentItem(1);
			break;
		}// end switch
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Track the movement for the swipe velocity
		VelocityUtil.addMovement(event);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			VelocityUtil.lastTouchX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			VelocityUtil.lastTouchY = event.getRawX();

			// Horizontal speed
			int speed = VelocityUtil.getHorizontalVelocity();

			int offset = (int) (VelocityUtil.lastTouchY - VelocityUtil.lastTouchX);

			// Same swipe-to-close rule as the other screens: a rightward drag of more than 150 raw
			// pixels with a horizontal speed above 200.
			if (offset > 150 && speed > 200) {

				finish();
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}
			break;
		case MotionEvent.ACTION_UP:
			VelocityUtil.releaseTracker();
			break;
		default:
			break;
		}

		// Consuming ACTION_DOWN is what keeps the later MOVE and UP events coming to this
		// listener.
		return true;
	}
}
