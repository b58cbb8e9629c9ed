/*
 * Builds every row of a home-screen list in code: three fixed header rows (a scrolling news
 * ticker, a looping banner pager with dot indicators, and a bar of slogan titles that opens a
 * dialog), followed by one card per content item. A row view is built only when ListView supplies
 * no recycled view, and content cards keep their children in a HomeItemViewHolder tag so that
 * every call can rebind them. The package-private fields are state shared with the small listener
 * and handler classes in this package. AutoScrollHandler advances bannerPager,
 * BannerPageChangeListener moves the selected dot, and the two dialog listeners show or dismiss
 * the dialog that createSloganView builds.
 */
package com.dorlarix.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.melrezo.android.R;
import com.dorlarix.bean.NewMainDataBanner;
import com.dorlarix.bean.NewMainDataContent;
import com.dorlarix.bean.NewMainDataShow;
import com.dorlarix.bean.NewMainDataSlogan;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.widgets.AutoHorzontalScrollTextView;
import com.dorlarix.widgets.SlideViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HomeAdapter extends BaseAdapter {

	/**
	 * The size of this list sets the number of indicator dots and is the modulo base for dot
	 * selection; with fewer than two banners the dots are hidden and auto-scroll is not started.
	 */
	List<NewMainDataBanner> banners;
	/**
	 * Data for the card rows; a row at position p (p >= 3) shows contents.get(p - 3).
	 */
	private List<NewMainDataContent> contents;

	
	// 轮播图片相关属性
	Context context;
	
	// 首页顶部自动滚动标题集合
	private List<String> scrollTitles; 
	
	/** 异步下载图片 */
	private DisplayImageOptions imageOptions;

	/** 屏幕宽度 */
	private int screenWidth;

	/**
	 * 一、多个类型需要重写getViewTypeCount、getItemViewType方法 二、getView方法参数类型不同处理不同。
	 */
	
	// 上周精灵概述相关属性
	NewMainDataShow mainShow;
	/**
	 * Feeds both the item list inside the dialog and the tap cells in row 2; createSloganView
	 * iterates it, so it must be non-null when that row is built, even though the constructor
	 * accepts null.
	 */
	private List<NewMainDataSlogan> slogans;
	/**
	 * Dialog content view, re-inflated each time row 2 is built; ShowDialogClickListener installs
	 * it into the dialog window.
	 */
	View dialogView;
	Dialog dialog;
	/**
	 * The slogan title tapped last; ShowDialogClickListener colours it red and resets it to grey
	 * on the next tap, and it stays null until the first tap.
	 */
	TextView selectedTextView;
	
	/**
	 * Converts sp to pixels using the font scale and rounds by adding 0.5 before truncating, e.g.
	 * 17.5 sp at scaledDensity 1.5 gives 26.25 + 0.5, so 26 px; text sizes here are then set with
	 * COMPLEX_UNIT_PX.
	 */
	private static int spToPx(Context context, float sp) {
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (sp * scale + 0.5f);
	}

	/**
	 * Only banners and contents are checked, and null for either throws at once, since getCount,
	 * getItem and the dot code read them without checks. The constructor also reads the screen
	 * width once, for row heights proportional to it, and builds the image options.
	 */
	public HomeAdapter(Context context, List<NewMainDataBanner> banners,
			List<NewMainDataContent> contents, List<String> scrollTitles,
			List<NewMainDataSlogan> slogans, NewMainDataShow mainShow) {
		this.context = context;
		if (banners == null) {
			throw new RuntimeException("the  banners is null");
		}
		if (contents == null) {
			throw new RuntimeException("the contents is null");
		}

		this.banners = banners;
		this.contents = contents;
		this.slogans = slogans;
		this.scrollTitles = scrollTitles;
		this.mainShow = mainShow;

		// 广告图片自适应屏幕宽度
		WindowManager manager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(outMetrics);
		// 屏幕宽度
		screenWidth = outMetrics.widthPixels;
		//初始化异步下载图片 options 设置默认显示的图片id、缓存、分配内存、图片信息
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		// Options shared by every card image: the placeholder shows when the URL is empty or
		// loading fails, images are cached on disk, stretched to the view, and decoded as RGB_565
		// at 2 bytes per pixel.
		imageOptions = builder.resetViewBeforeLoading()
				.showImageForEmptyUri(R.drawable.default_pic)
				.showImageOnFail(R.drawable.default_pic)
				.resetViewBeforeLoading(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.build();
		
		
	}

	// 总item Type数
	@Override
	public final int getViewTypeCount() {
		// BaseAdapter's default here is 1, so this reports 4 types, matching the values 0 to 3
		// returned by getItemViewType.
		return super.getViewTypeCount() + 3;
	}

	// 每个position对应的view的type
	@Override
	public final int getItemViewType(int position) {
		// Each of the first three rows has a type of its own, so a recycled header view can only
		// come back at its own position; every later position is a content card of type 3.
		if (position == 0) {
			return 0;
		} else if (position == 1) {
			return 1;
		} else if (position == 2) {
			return 2;
		}
		return 3;
	}

	@Override
	public final int getCount() {
		// The three header rows always come first, so with empty contents the list still has 3
		// rows.
		return contents.size() + 3;
	}

	@Override
	public final Object getItem(int pos) {
		// Header rows have no data item and return null; e.g. position 5 returns contents.get(2).
		if (pos >= 3) {
			return contents.get(pos - 3);
		}
		return null;
	}

	@Override
	public final long getItemId(int arg0) {
		return arg0;
	}

	// 自动轮播
	Handler autoScrollHandler = new AutoScrollHandler(this);

	/**
	 * Assigned when row 1 is built; AutoScrollHandler and BannerPageChangeListener reach the pager
	 * through this field, so it always refers to the most recently built banner row.
	 */
	SlideViewPager<NewMainDataBanner> bannerPager;

	View currentDot;
	
	
	/** 轮播图片指示器 */
	List<View> dots = new ArrayList<View>();

	/**
	 * 添加轮播图片指示器
	 * 
	 * @param layout_point
	 */
	private void addIndicatorDots(RelativeLayout layout_point) {
		// Cleared first so that the list holds only the dots of the newest banner row and its
		// indices keep matching banners.
		dots.clear();

		// 绘制指示器图片
		LinearLayout layout = new LinearLayout(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.bottomMargin = CommonUtil.dpToPx(context, 5);
		layout.setLayoutParams(layoutParams);
		// 设置布局的对其方式
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.HORIZONTAL);

		for (int i = 0; i < banners.size(); i++) {
			// 指示点添加至布局文件中, 第一次进入默认被选中
			View dot = new View(context);

			LayoutParams lp = new LayoutParams(
					CommonUtil.dpToPx(context, 5),
					CommonUtil.dpToPx(context, 5));
			dot.setLayoutParams(lp);

			// The same params object was already given to the dot, so this 4 dp margin still
			// applies when the layout is measured.
			lp.leftMargin = CommonUtil.dpToPx(context, 4);

			Drawable drableSelected = createOvalDrawable(Color.RED);
			Drawable drableUnSelected = createOvalDrawable(0x33000000);

			// 绘制选择器文件 代码实现 添加状态
			StateListDrawable statDrable = new StateListDrawable();
			// The selected and not-selected states exclude each other, so exactly one oval
			// matches: red when the dot is selected, translucent black (alpha 0x33) otherwise.
			statDrable.addState(new int[] { -android.R.attr.state_selected },
					drableUnSelected);
			statDrable.addState(new int[] { android.R.attr.state_selected },
					drableSelected);
			// 控件设置背景
			dot.setBackgroundDrawable(statDrable);

			// The first dot starts out selected to match the first page; BannerPageChangeListener
			// moves the selection later.
			if (i == 0) {
				dot.setSelected(true);
				currentDot = dot;
			}
			dots.add(dot);
			layout.addView(dot);
		}

		// 少于2张时隐藏指示器
		if (banners.size() < 2) {
			// The dots are still built and added, only hidden, so the dots list stays filled even
			// when there is a single banner.
			layout.setVisibility(View.GONE);
		}
		layout_point.addView(layout);
	}

	/**
	 * 创建一个圆形的图片
	 * 
	 * @param color
	 * @return
	 */
	private static GradientDrawable createOvalDrawable(int color) {
		GradientDrawable drawable = new GradientDrawable();
		// 矩形、圆形、圆环、线型
		drawable.setShape(GradientDrawable.OVAL);
		drawable.setColor(color);
		return drawable;
	}

	@Override
	public final View getView(int position, View contentView, ViewGroup parent) {
		
		// Views are built only when ListView hands in no recycled view; a recycled view of the
		// same type is reused as it is, and only type 3 rows are rebound below.
		if (contentView == null) {
			switch (getItemViewType(position)) {
				//一周精灵转播
				case 0:
					
					LinearLayout layout = new LinearLayout(context);
					contentView = layout;
					
					layout.setOnClickListener(new LinkClickListener(this));
					
					layout.setPadding(CommonUtil.dpToPx(context, 10), 0,
							CommonUtil.dpToPx(context, 10), 0);
					layout.setGravity(Gravity.CENTER);
					layout.setBackgroundColor(0xFFFFFFFF);
					layout.setOrientation(LinearLayout.HORIZONTAL);
					layout.setLayoutParams(new AbsListView.LayoutParams(
							LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(
									context, 55)));

					ImageView icon1 = new ImageView(context);
					icon1.setImageResource(R.drawable.home_news_icon);
					layout.addView(icon1);

					// 内容滚动
					if (scrollTitles == null) {
						scrollTitles = new ArrayList<String>();
						scrollTitles
								.add("晴天小鱼@海风@以10元买到价值339元新秀丽电脑双肩包");
						scrollTitles
								.add("阿木以10元买到价值189元莱卡净水壶家用J703");
						scrollTitles
								.add("林一以15元买到价值749元美的原汁机WJS20H26");
						scrollTitles
								.add("Tomo以88元买到价值169元三叶扇");
						scrollTitles
								.add("小桃以79元买到价值158元博洋印花夏凉被");
						scrollTitles
								.add("晴天小鱼@海风@以10元买到价值339元新秀丽电脑双肩包");	
					}else{
						scrollTitles
						.add(scrollTitles.get(0));
					}
					LinearLayout floorLinearLayout = new LinearLayout(context);
					// Width 0 with weight 1 lets the ticker take all the width left over by the
					// icons around it.
					LayoutParams floorparams = new LayoutParams(0,
							LayoutParams.WRAP_CONTENT);
					floorparams.leftMargin = CommonUtil.dpToPx(context, 5);
					floorparams.weight = 1;
					floorLinearLayout.setLayoutParams(floorparams);
					
					final AutoHorzontalScrollTextView weekTextView = new AutoHorzontalScrollTextView(
							context, scrollTitles);
					weekTextView.setLayoutParams(new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT));
					
					weekTextView.startScroll(1.5f);
					
					//设置布局
					floorLinearLayout.addView(weekTextView);
					layout.addView(floorLinearLayout);
					

					LinearLayout layoutImgTv = new LinearLayout(context);
					layoutImgTv
							.setPadding(0, 0, CommonUtil.dpToPx(context, 5), 0);
					layoutImgTv.setOrientation(LinearLayout.VERTICAL);
					
					ImageView layoutImg = new ImageView(context);
					layoutImg.setImageResource(R.drawable.home_top_icon);
					layoutImgTv.addView(layoutImg);

					TextView layoutTv = new TextView(context);
					layoutTv.setTextColor(0xFFCCCCCC);
					layoutTv.setText("TOP榜");
					layoutImgTv.addView(layoutTv);
					layout.addView(layoutImgTv);

					
					// 向右箭头
					ImageView icon2 = new ImageView(context);
					icon2.setImageResource(R.drawable.home_arrow_right);
					layout.addView(icon2);
					
					break;
				//轮播图
				case 1:
					
					RelativeLayout layout2 = new RelativeLayout(context);
					contentView = layout2;
					
					layout2.setLayoutParams(new AbsListView.LayoutParams(
							LayoutParams.MATCH_PARENT, (int) (this.screenWidth * 0.465)));

					bannerPager = new SlideViewPager<NewMainDataBanner>(
							context, banners);
					bannerPager.setTag(autoScrollHandler); // 将运行中的handler设置到轮播控件的tag中
					bannerPager.setLayoutParams(new RelativeLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT));
					bannerPager.setAdapter(new MyViewPagerAdapter(context,
							banners));
					layout2.addView(bannerPager);

					// 添加轮播图片指示器
					addIndicatorDots(layout2);
					

					bannerPager
							.setOnPageChangeListener(new BannerPageChangeListener(this));

					// Starting at Integer.MAX_VALUE / 2 (1073741823) leaves room to page a long
					// way in either direction; the listener maps any index p back to dot p %
					// banners.size().
					bannerPager.setCurrentItem(Integer.MAX_VALUE / 2);

					// 多于1张时自动轮播
					if (banners.size() > 1) {
						// The first tick arrives 3 s after the row is built; from then on,
						// AutoScrollHandler reposts itself.
						autoScrollHandler.sendEmptyMessageDelayed(0, 3000);
					}
					
					break;
				case 2:
					// Building row 2 also rebuilds the dialog and its view, replacing the
					// adapter's shared dialog fields.
					contentView = createSloganView();
					
					break;
				case 3:
					// 内容
					HomeItemViewHolder holder = new HomeItemViewHolder();
					
					//绘制布局---step1
					Context context = this.context;
					RelativeLayout layout3 = new RelativeLayout(context);
					contentView = layout3;
					layout3.setBackgroundColor(0xFFF5F5F5);
					layout3.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
							
					LinearLayout linearLayoutInfo = new LinearLayout(context);
					linearLayoutInfo.setBackgroundColor(0xFFFFFFFF);
					linearLayoutInfo.setOrientation(LinearLayout.VERTICAL);
					RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					infoParams.leftMargin = CommonUtil.dpToPx(this.context, 5);
					infoParams.rightMargin = CommonUtil.dpToPx(this.context, 5);
					linearLayoutInfo.setLayoutParams(infoParams);
					layout3.addView(linearLayoutInfo);  
					
					View separator = new View(context);
					separator.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(this.context, 15)));
					separator.setBackgroundColor(0xFFF5F5F5);
					linearLayoutInfo.addView(separator); 
					
					//绘制布局---step2
					
			        //黄色放大镜区域---step2_1
					LinearLayout contentLayout = new LinearLayout(context);
					contentLayout.setOrientation(LinearLayout.HORIZONTAL);
					contentLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					
					//黄色放大镜图片
					ImageView centerImageView = new ImageView(context);
					// Fixed numeric ids let findViewById below fetch each child for the holder, so
					// they must stay distinct within one card.
					centerImageView.setId(2368593);
					// The image height is 35.8% of the screen width, e.g. 386 px at 1080 px, and
					// its width wraps the loaded image.
					centerImageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, (int)(this.screenWidth * 0.358)));
					contentLayout.addView(centerImageView);
					
					//灰色状态区域
					LinearLayout contentLeftLayout = new LinearLayout(context);
					
					
					// Width 0 with weight 1 gives the grey status panel whatever width is left
					// beside the image.
					LayoutParams contentLeftLayoutParams = new LayoutParams(0,LayoutParams.MATCH_PARENT);
					contentLeftLayoutParams.weight = 1;
					contentLeftLayout.setBackgroundResource(R.drawable.home_status_panel_bg);
					contentLeftLayout.setLayoutParams(contentLeftLayoutParams);
					contentLeftLayout.setOrientation(LinearLayout.VERTICAL);
					//状态--各个字段
					LinearLayout contentLeftLayoutText = new LinearLayout(context);
					contentLeftLayoutText.setOrientation(LinearLayout.VERTICAL);
					contentLeftLayoutText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					
					// The four texts set in this panel are overwritten on each bind with
					// getDescription_1 to getDescription_4, in that order.
					TextView ingTextView = new TextView(context);
					ingTextView.setId(37897553);
					ingTextView.setSingleLine();
					ingTextView.setEllipsize(TextUtils.TruncateAt.END);
					ingTextView.setTextColor(Color.WHITE);
					ingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,spToPx(context,16f));
					ingTextView.setPadding(CommonUtil.dpToPx(context, 10), CommonUtil.dpToPx(context, 7), 0, 0);
					ingTextView.setText("韩国爱茉莉");
					
					TextView hhheTextView = new TextView(context);
					hhheTextView.setId(37897554);
					hhheTextView.setSingleLine();
					hhheTextView.setEllipsize(TextUtils.TruncateAt.END);
					hhheTextView.setTypeface(Typeface.DEFAULT_BOLD);
					hhheTextView.setTextColor(Color.WHITE);
					hhheTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,spToPx(context,21f));
					hhheTextView.setPadding(CommonUtil.dpToPx(context, 10), CommonUtil.dpToPx(context, 2), 0, 0);
					hhheTextView.setText("哈哈哈哦噢");
					
					
					TextView justNeedTextView = new TextView(context);
					justNeedTextView.setId(37897555);
					justNeedTextView.setSingleLine();
					justNeedTextView.setEllipsize(TextUtils.TruncateAt.END);
					justNeedTextView.setTextColor(Color.WHITE);
					justNeedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,spToPx(context,16f));
					justNeedTextView.setPadding(CommonUtil.dpToPx(context, 10), CommonUtil.dpToPx(context, 2), 0, 0);
					justNeedTextView.setText("买上就来");
					
					
					//边框 
					GradientDrawable borderDrawable = new GradientDrawable();
					borderDrawable.setColor(Color.WHITE);
					borderDrawable.setShape(GradientDrawable.RECTANGLE);
					// A radius this large is clamped to half the view's height when drawn, so the
					// white background becomes a pill with fully round ends.
					borderDrawable.setCornerRadius(100.0f);
					
					//专柜价
					TextView valueTextView = new TextView(context);
					valueTextView.setId(37897556);
					valueTextView.setTextColor(0xFFE5004F);
					valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,spToPx(context,13.5f));
					valueTextView.setPadding(CommonUtil.dpToPx(context, 4), CommonUtil.dpToPx(context, 1), CommonUtil.dpToPx(context, 4), CommonUtil.dpToPx(context, 1));
					valueTextView.setText("专柜价: ¥9999");
					LayoutParams valueTextViewParams = new LayoutParams(-2,-2);
					// The top margin is 5% of the screen width, e.g. 54 px at 1080 px.
					valueTextViewParams.topMargin = (int)(this.screenWidth * 0.05);
					valueTextViewParams.leftMargin = CommonUtil.dpToPx(context, 10);
					valueTextView.setLayoutParams(valueTextViewParams);
					valueTextView.setBackgroundDrawable(borderDrawable);
					
					
					
					
					
					contentLeftLayoutText.addView(ingTextView);
					contentLeftLayoutText.addView(hhheTextView);
					contentLeftLayoutText.addView(justNeedTextView);
					contentLeftLayoutText.addView(valueTextView);
					
					
					
					contentLeftLayout.addView(contentLeftLayoutText);
					
					contentLayout.addView(contentLeftLayout);
					
					linearLayoutInfo.addView(contentLayout);
					
					//白色底下价格区域
					LinearLayout priceLayout = new LinearLayout(context);
					priceLayout.setPadding(CommonUtil.dpToPx(context, 10),0,CommonUtil.dpToPx(context, 10), 0);
					priceLayout.setOrientation(LinearLayout.HORIZONTAL);
					priceLayout.setGravity(Gravity.CENTER);
					priceLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(context, 45)));
					linearLayoutInfo.addView(priceLayout);
					
					//一大坨文字
					TextView temTextView = new TextView(context);
					temTextView.setId(2368594);
					temTextView.setTextColor(0xFF666666);
					temTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,spToPx(context, 17.5f));
					temTextView.setSingleLine();
					temTextView.setEllipsize(TextUtils.TruncateAt.END);
					// The title takes the free width and is cut with an ellipsis, so the count and
					// its label stay visible.
					LayoutParams temTextViewParams = new LayoutParams(0,-2);
					temTextViewParams.weight = 1;
					temTextView.setLayoutParams(temTextViewParams);
					temTextView.setText("");
					
					//价格
					TextView priceTextView = new TextView(context);
							
					priceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,spToPx(context, 17.5f));
					priceTextView.setId(2368595);
					priceTextView.setTextColor(0xFFE5004F);		
					priceTextView.setPadding(CommonUtil.dpToPx(context, 20),0,0,0);
					priceTextView.setText("");
					
					//人参与
					TextView manyTextView = new TextView(context);
					manyTextView.setTextColor(0xFF666666);
					manyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,spToPx(context, 17.5f));
					
					manyTextView.setText("人参与");
					
					priceLayout.addView(temTextView);
					priceLayout.addView(priceTextView);
					priceLayout.addView(manyTextView);
					
					//右下角剩余天数区域
					LinearLayout dayLayout = new LinearLayout(this.context);
					// A bottom padding of 45 dp (the price bar's height) plus 2% of the screen
					// width lifts the days badge above the price bar, into the image area at the
					// bottom right; e.g. a 1080 px wide screen adds 21 px.
					dayLayout.setPadding(0,0,CommonUtil.dpToPx(this.context, 15),CommonUtil.dpToPx(this.context, 45) + (int)(this.screenWidth * 0.02));
				
					RelativeLayout.LayoutParams dayLayoutParams = new RelativeLayout.LayoutParams(-2,-2);
					dayLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					dayLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					dayLayout.setLayoutParams(dayLayoutParams);
					dayLayout.setOrientation(LinearLayout.HORIZONTAL);
					
					//剩
					TextView dayTextView1 = new TextView(context);
					
					dayTextView1.setPadding(CommonUtil.dpToPx(this.context, 3),0,0,0);
					dayTextView1.setTextColor(0xF5FFFFFF);
					
					dayTextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX,spToPx(context, 15f));
					dayTextView1.setText("剩");
					
					//天数值
					TextView dayTextView2 = new TextView(context);
					
					dayTextView2.setPadding(CommonUtil.dpToPx(this.context, 3),0,CommonUtil.dpToPx(this.context, 3),0);
					dayTextView2.setId(2368592);
					dayTextView2.setTextColor(Color.WHITE);
					dayTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX,spToPx(context, 15f));
					dayTextView2.setText("");
					
					//天
					TextView dayTextView3 = new TextView(context);
					
					dayTextView3.setTextColor(0xF5FFFFFF);
					dayTextView3.setTextSize(TypedValue.COMPLEX_UNIT_PX,spToPx(context, 15f));
					dayTextView3.setText("天");
					
					dayLayout.addView(dayTextView1);
					dayLayout.addView(dayTextView2);
					dayLayout.addView(dayTextView3);
					
					layout3.addView(dayLayout);
					
					// The setter names do not match what each view shows: the name slot holds the
					// days value, the price slot the title, the expire slot the count, and status,
					// cancel, buy and view hold descriptions 1 to 4.
					holder.setNameView((TextView) contentView.findViewById(2368592));
					holder.setImageView((ImageView) contentView.findViewById(2368593));
					holder.setPriceView((TextView) contentView.findViewById(2368594));
					holder.setExpireView((TextView) contentView.findViewById(2368595));
					holder.setStatusView((TextView) contentView.findViewById(37897553));
					holder.setCancelView((TextView) contentView.findViewById(37897554));
					holder.setBuyButton((TextView) contentView.findViewById(37897555));
					holder.setViewButton((TextView) contentView.findViewById(37897556));
					
					
					// The holder is kept in the view's tag, so a recycled card skips these
					// lookups.
					contentView.setTag(holder);
					
					break;
				default:
					break;
			}
			
		}
		
		// 内容显示
		if (getItemViewType(position) == 3) {
			NewMainDataContent product = contents.get(position - 3);
			HomeItemViewHolder holder = (HomeItemViewHolder) contentView.getTag();
			
			// A null product, or a card view without a holder, is left showing whatever it showed
			// before.
			if (product != null && holder != null) {
				
				// 剩余多少天
				holder.getNameView().setText(product.getDay() + "");
				ImageLoader.getInstance().displayImage(product.getImg(),
						holder.getImageView(), imageOptions);
				// 商品名称
				holder.getPriceView().setText(product.getTitle());
				// 总人数
				holder.getExpireView().setText(product.getPeople() + "");
				// 商品状态
				holder.getStatusView().setText(product.getDescription_1());
				
				// 描述文字, <b>标签内的文字高亮显示
				String s = product.getDescription_2();
				// 记录金色字体
				Map<Integer, String> map = new TreeMap<Integer, String>();
				map.clear();
				
				try{
					// 把默认金色字体选出来
					Pattern p = Pattern.compile("<b>(.+?)</b>");
					// 匹配数据
					Matcher m = p.matcher(s);
			
					int k = 0;
					// 找到相关数据
					while (m.find()) {
						// 取值
						String text = s.substring(m.start(0), m.end(0));
						// 去掉标签
						text = text.replace("<b>", "");
						text = text.replace("</b>", "");
						// 赋值
						map.put(k, text);
						// 自增相关数据
						k++;
					}
			
					// 替换s文字数据
					s = s.replace("<b>", "");
					s = s.replace("</b>", "");
			
					// 设置spannableStringBuilder
					SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
							s);
					// 遍历map集合，挨个改变金色字体颜色
					for (Map.Entry<Integer, String> entry : map.entrySet()) {
						// 需要改变字体颜色的
						String value = entry.getValue();
						// 开始的有效数据，看看<b>在谁前面为了找到html中相同的文字，抹掉.
						int start = s.indexOf(value);
						// 结束的有效数据。
						int end = start + value.length();
						// 改字体颜色
						spannableStringBuilder.setSpan(new ForegroundColorSpan(
								Color.YELLOW), start, end,
								Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					}
					holder.getCancelView().setText(spannableStringBuilder);
				}catch(Exception e){
					holder.getCancelView().setText("");
				}

				// 买又来
				holder.getBuyButton().setText(product.getDescription_3());

				// 专柜价
				String s1 = product.getDescription_4();			
				//画中线, 将TextView中字体设置为中间有一条横线，有删除字体的效果
				holder.getViewButton().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				holder.getViewButton().setText(s1);

			    }
		     }
	
	
		return contentView;
	}

	/**
	 * Builds row 2 and also the shared dialog: the dialog content lists each slogan's title and
	 * content, and the bar shows one equal-width tappable cell per slogan title, each opening that
	 * same dialog.
	 */
	private View createSloganView() {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout layout2 = new LinearLayout(context);
		layout2.setBackgroundColor(0xFFFFFFFF);
		layout2.setPadding(CommonUtil.dpToPx(context, 10), 0,
				CommonUtil.dpToPx(context, 10), 0);
		layout2.setGravity(Gravity.CENTER);
		layout2.setOrientation(LinearLayout.HORIZONTAL);
		layout2.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(context, 45)));

		/** 上周精灵概述弹窗窗口 */
		dialogView = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.dialog, null);
		
		
		// 关闭按钮
		ImageButton dismissImageButton = (ImageButton) dialogView
				.findViewById(R.id.shouyeguanbi);
		dismissImageButton.setOnClickListener(new DismissDialogListener(this));

		// 上周精灵动态添加概述
		LinearLayout addGaishuLayout = (LinearLayout) dialogView
				.findViewById(R.id.shanchageshu);
		for (int i = 0; i < slogans.size(); i++) {
			View itemView = LayoutInflater.from(context).inflate(
					R.layout.content_item, null);
			TextView titleTextView = (TextView) itemView
					.findViewById(R.id.style);
			TextView conTextView = (TextView) itemView
					.findViewById(R.id.mianzeshuoming);
			titleTextView.setText(slogans.get(i).getTitle());
			conTextView.setText(slogans.get(i).getContent());
			addGaishuLayout.addView(itemView);
		}

		// 创建对话框
		dialog = new AlertDialog.Builder(context).create();
		dialog.setCanceledOnTouchOutside(true);

		for (int i = 0; i < slogans.size(); i++) {
			
			LinearLayout ll1 = new LinearLayout(context);
			
			
			ll1.setGravity(Gravity.CENTER);			
			// Width 0 with weight 1 splits the bar equally, e.g. three slogans get a third each.
			LayoutParams ll1Params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
			ll1Params.weight = 1;
			ll1.setLayoutParams(ll1Params);
			ll1.setOrientation(LinearLayout.HORIZONTAL);
			ll1.setOnClickListener(new ShowDialogClickListener(this));
			

			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(new LayoutParams(CommonUtil.dpToPx(
					context, 8), CommonUtil.dpToPx(context, 8)));
			imageView.setBackgroundDrawable(createOvalDrawable(Color.RED));
			// The dot is added before the title, which makes the title child 1;
			// ShowDialogClickListener relies on that index.
			ll1.addView(imageView);

			TextView textView = new TextView(context);
	
			textView.setPadding(CommonUtil.dpToPx(context, 3), 0, 0, 0);
			textView.setText(slogans.get(i).getTitle());
			textView.setTextColor(0xFF333333);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			ll1.addView(textView);
			
			textView.setSingleLine();
			textView.setEllipsize(TextUtils.TruncateAt.END);

			layout2.addView(ll1);
		}

		linearLayout.addView(layout2);

		// A 1.3 dp grey divider closes off the slogan row.
		LinearLayout line = new LinearLayout(context);
		line.setBackgroundColor(0xFFCCCCCC);
		line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				CommonUtil.dpToPx(context, 1.3f)));
		linearLayout.addView(line);
		return linearLayout;
	}
}
