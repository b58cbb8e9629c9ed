/*
 * Shows one product's detail page, with a banner pager of product images, price and bid panels, a
 * share sheet and a spec-selection popup, and routes each button to the screen that handles it.
 * onCreate reads the goods id, title and source view id from the launching intent, wires every
 * view and listener, and then starts ProductDetailLoadTask. addSpecViews, which reads
 * productDetail and imageUrls, builds specPopup and the SpecSelector, and onClick uses that
 * selector to decide whether to reopen the popup before a bid, a price submission or the
 * price-rule page. Every onClick case except the share button first inserts a BaseRecord through
 * RecordOp. ShareSDK results arrive through the PlatformActionListener callbacks and are posted
 * back as messages to handleMessage.
 */
package com.dorlarix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.ProductDetailsBeen;
import com.dorlarix.bean.ProductDetailsBeen.Product_Detail;
import com.dorlarix.bean.ProductDetailsBeen.ShareData;
import com.dorlarix.bean.ProductDetailsBeen.SpecComb;
import com.dorlarix.bean.ProductDetailsBeen.SpecInfo;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.PreferenceStore;
import com.dorlarix.support.ToastUtil;
import com.dorlarix.widgets.AutoScrollViewPager;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

/**
 * Handler.Callback lets ShareSDK's UIHandler deliver share results to this activity.
 * View.OnClickListener handles most of the buttons in the single onClick switch.
 */
public class ProductDetailInfoActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, PlatformActionListener {
	private boolean hasLoaded = false;

	Context activityContext;
	/**
	 * The banner pager adapter reads its URLs from this list. addSpecViews also uses element 0 as
	 * the popup's product image, so the list must hold at least one URL before that method is
	 * called.
	 */
	ArrayList<String> imageUrls = null;
	List<View> pageViews = null;
	AutoScrollViewPager imagePager = null;
	ProductDetailInfoActivity$MyPagerAdapter pagerAdapter = null;
	LinearLayout indicatorLayout = null;

	private Handler mainHandler = null;
	private Intent showDetailIntent = null;
	PopupWindow sharePopup2;
	PopupWindow specPopup;

	String shopName;
	String brandName;
	String productName;
	String categoryName;
	String mallPriceText;
	String killPriceText;
	String marketPriceText;
	String shopId;
	String productImageUrl;
	String stockCount;
	String sellerName;
	String goodsId;
	String sourceId;
	private String titleName;
	/**
	 * Index into both the spec comb's bid rule list and its super bid rule list, used by
	 * getSortedBidRule and getSortedSuperBidRule.
	 */
	int selectedSpecIndex = 0;
	String expireTime;

	/**
	 * Registered on priceInput in onCreate.
	 */
	private TextWatcher priceWatcher = new PriceTextWatcher(this);

	ProductDetailsBeen productDetail = null;
	public Product_Detail product;
	SpecSelector specSelector;

	DisplayImageOptions displayOptions;
	ImageLoadingListener imageListener = new ImageLoadCollector();
	/**
	 * Taken from the launching intent and copied into every analytics record written by this
	 * class.
	 */
	String fromViewId;
	/**
	 * Rule entries keyed by numeric thresholds. lookupSuperBidRule reads superBidRuleEntries and
	 * returns 0 while it is null.
	 */
	List<Entry<String, String>> bidRuleEntries;
	List<Entry<String, String>> superBidRuleEntries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_info);
		activityContext = this;
		// Extras are read only when an intent is present. sourceId mirrors goodsId and is what the
		// analytics records carry.
		if(this.getIntent()!=null)
		{
			goodsId = this.getIntent().getStringExtra("goods_id");
			sourceId = goodsId;
			Log.i("weibo", "mGoodId=========="+goodsId);
			titleName=this.getIntent().getStringExtra("name");
			Log.i("weibo", "titleName=========="+titleName);
			fromViewId=this.getIntent().getStringExtra("fromview_id");
		}
		// ShareSDK is initialised before the share sheet is built, so its platform listeners can
		// start a share.
		ShareSDK.initSDK(this);

		// The share sheet is inflated once and kept in sharePopup2. Each platform button gets its
		// own listener holding this activity, and the cancel button gets a dismiss listener.
		View shareView = getLayoutInflater().inflate(R.layout.popupwindow_item, null);
		TextView wechatBtn = (TextView) shareView.findViewById(R.id.tv_wechat);
		TextView wechatMomentsBtn = (TextView) shareView.findViewById(R.id.tv_wechat_ziyou);
		TextView SinaWeiboBtn = (TextView) shareView.findViewById(R.id.tv_sina);
		TextView QZBtn  = (TextView) shareView.findViewById(R.id.tv_qq);
		TextView msgBtn = (TextView) shareView.findViewById(R.id.tv_msg);
		TextView emailBtn = (TextView) shareView.findViewById(R.id.tv_email);
	    Button cancelBtn = (Button) shareView.findViewById(R.id.tv_cancel);
	    wechatBtn.setOnClickListener(new WechatShareClickListener(this));
	    wechatMomentsBtn.setOnClickListener(new WechatMomentsShareClickListener(this));
	    SinaWeiboBtn.setOnClickListener(new SinaWeiboShareClickListener(this));
	    QZBtn.setOnClickListener(new QZoneShareClickListener(this));

	    msgBtn.setOnClickListener(new ShortMessageShareClickListener(this));
	    emailBtn.setOnClickListener(new EmailShareClickListener(this));
	    cancelBtn.setOnClickListener(new DismissDialogClickListener(this));
		sharePopup2 = new PopupWindow();
		sharePopup2.setContentView(shareView);
		sharePopup2.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		sharePopup2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		sharePopup2.setFocusable(true);
		sharePopup2.setOutsideTouchable(true);
		sharePopup2.setAnimationStyle(R.style.AnimationPreview);
		// The translucent black background together with setOutsideTouchable and setFocusable lets
		// a touch outside the sheet close it.
		ColorDrawable dw = new ColorDrawable(0x88000000);
		sharePopup2.setBackgroundDrawable(dw);
		shareView.setOnTouchListener(new OutsideDismissTouchListener(this, shareView));

		// Field names do not follow the layout ids (friendCountView reads tv_titles, titleView
		// reads tv_friends), so go by the id when changing the layout.
		friendCountView = (TextView) findViewById(R.id.tv_titles);
		titleView = (TextView) findViewById(R.id.tv_friends);
		rankView = (TextView) findViewById(R.id.iv_rank);
		leftTimeView = (TextView) findViewById(R.id.tv_left);
		bidPriceView = (TextView) findViewById(R.id.tv_bid_price);
		bidCountView = (TextView) findViewById(R.id.bidcount);
		subtitleView = (TextView) findViewById(R.id.tv_info);
		mallPriceView = (TextView) findViewById(R.id.tv_mall_price);
		userPriceView = (TextView) findViewById(R.id.tv_user_price);
		discountView = (TextView) findViewById(R.id.tv_off);
		killPriceLayout = (LinearLayout) findViewById(R.id.kill_price_layout);
		titleText = (TextView) findViewById(R.id.title);
		priceInput = (EditText) findViewById(R.id.et_price);
		imagePager = (AutoScrollViewPager) findViewById(R.id.advPager);
		indicatorLayout = (LinearLayout)findViewById(R.id.indicator);
		parametersButton = (Button) findViewById(R.id.bt_params);
		detailsButton = (Button) findViewById(R.id.bt_details);
		submitPriceButton = (Button) findViewById(R.id.bt_submit_price);
		bidButton = (Button) findViewById(R.id.bt_bidding);
		bidButton.setOnClickListener(this);
		LinearLayout titleBarShare = (LinearLayout) findViewById(R.id.title_bar_share);
		titleBarShare.setOnClickListener(this);
		specContainer = (LinearLayout) findViewById(R.id.ll_spec_container);
		promoImage = (ImageView) findViewById(R.id.iv_promotion);
		promoImage.setOnClickListener(this);
		bidHintButton =(Button) findViewById(R.id.submitButton);
		bidHintLayout = (LinearLayout) findViewById(R.id.bidding);
		specRadioGroup = (RadioGroup) findViewById(R.id.radiogroup);
		bidRadio = (RadioButton) findViewById(R.id.rb_bidding);
		ruleRadio2 = (RadioButton) findViewById(R.id.rb_rule_2);
		ruleRadio3 = (RadioButton) findViewById(R.id.rb_rule_3);
		ruleRadio4 = (RadioButton) findViewById(R.id.rb_rule_4);
		ruleRadio5 = (RadioButton) findViewById(R.id.rb_rule_5);
		ruleRadio6 = (RadioButton) findViewById(R.id.rb_rule_6);
		bidPanel = (LinearLayout) findViewById(R.id.ll_bidding);
		parameterPanel = (LinearLayout) findViewById(R.id.ll_parameter);
		bidNowButton = (Button) findViewById(R.id.find_god);
		priceRuleButton = (Button) findViewById(R.id.bt_price_rule);
		parameterTabButton = (Button) findViewById(R.id.bt_product_params);

		// Checked changes in the group go to BidOptionCheckedListener, while bidRadio also gets a
		// plain click handler in onClick further down.
		specRadioGroup.setOnCheckedChangeListener(new BidOptionCheckedListener(this));

		// The intent title replaces the layout's default only when it is non-null, non-empty and
		// not the literal text "null".
		if (titleName != null && !titleName.equals("") && !titleName.equals("null")) {
			titleText.setText(titleName);
		}
		// This runs on the main thread, so the Handler binds to the main looper.
		mainHandler = new Handler();
		pageViews = new ArrayList<View>();
		// product starts as an empty Product_Detail, so the product null checks in onClick pass
		// even before loading finishes.
		product = new Product_Detail();

		imagePager.setOnSingleTouchListener(new BannerSingleTouchListener(this));
		bidHintLayout.setOnClickListener(this);
		bidHintButton.setOnClickListener(this);
		priceInput.addTextChangedListener(priceWatcher);
		imagePager.setOnPageChangeListener(new PageChangeListener(this));

		parametersButton.setOnClickListener(this);
		detailsButton.setOnClickListener(this);
		submitPriceButton.setOnClickListener(this);
		bidNowButton.setOnClickListener(this);
		priceRuleButton.setOnClickListener(this);
		parameterTabButton.setOnClickListener(this);
		bidRadio.setOnClickListener(this);

		// Options for images outside the pager: no loading placeholder, a plain displayer, and
		// RGB_565 bitmaps, which use two bytes per pixel instead of four.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_image)
				.showImageOnFail(R.drawable.default_image)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.displayer(new SimpleBitmapDisplayer())
				.build();

		// The load task starts only after every view field, listener and displayOptions above has
		// been assigned.
		new ProductDetailLoadTask(this).execute();
	}

	/**
	 * Walks the super bid rule thresholds and returns the value of the rule that applies to the given price.
	 */
	static long lookupSuperBidRule(ProductDetailInfoActivity activity, long price) {
		// With no entries the result is 0. Keys are parsed as doubles and values as longs, so
		// non-numeric text throws NumberFormatException out of this method.
		if (activity.superBidRuleEntries != null) {
			long result = 0L;
			for (Entry<String, String> entry : activity.superBidRuleEntries) {
				Log.i("weibo", "key:" + entry.getKey() + "value:" + entry.getValue());
				// The inner loop pairs each entry with every entry, itself included, so n entries
				// give n × n checks.
				for (Entry<String, String> nextEntry : activity.superBidRuleEntries) {
					Log.i("weibo", "key2:" + nextEntry.getKey() + "value2:" + nextEntry.getValue());
					// The last pair in iteration order whose entry key is at most price sets the
					// result: entry's value when price is below nextEntry's key, otherwise
					// nextEntry's value. With order [10→1, 20→2], price 15 ends on pair (10,20),
					// and since 15 < 20 the result is 1. Price 25 ends on pair (20,20), and since
					// 25 ≥ 20 the result is 2. Price 5 matches no pair and gives 0.
					if (Double.parseDouble(entry.getKey()) <= price) {
						result = price < Double.parseDouble(nextEntry.getKey())
								? Long.parseLong(entry.getValue().toString())
								: Long.parseLong(nextEntry.getValue().toString());
					}
				}
			}
			return result;
		}
		return 0L;
	}

	/**
	 * Returns the bid rule entries of the selected spec, sorted.
	 */
	static List<Entry<String, String>> getSortedBidRule(ProductDetailInfoActivity activity) {
		// Needs productDetail, its spec comb and a bid rule list with an element at
		// selectedSpecIndex, and that element must be a HashMap for the cast; otherwise this
		// throws.
		HashMap<String, String> map = (HashMap<String, String>) activity.productDetail.getSpecComb().getBid_rule().get(activity.selectedSpecIndex);
		// The entries are copied into a new list, so sorting leaves the map untouched. The order
		// before sorting is printed to standard output.
		List<Entry<String, String>> list = new ArrayList<Entry<String, String>>(map.entrySet());
		System.out.println("-----> 排序前的顺序");
		for (int i = 0; i < list.size(); i++) {
			System.out.println(list.get(i));
		}
		Collections.sort(list, new BidRuleComparator(activity));
		return list;
	}

	/**
	 * Returns the super bid rule entries of the selected spec, sorted, or null when there are none.
	 */
	static List<Entry<String, String>> getSortedSuperBidRule(ProductDetailInfoActivity activity) {
		List<Entry<String, String>> list;
		// Returns null for a missing or empty super bid rule list, and also for a null or empty
		// map at the selected index. Callers must expect null.
		if (activity.productDetail.getSpecComb().getSuper_bid_rule() == null
				|| activity.productDetail.getSpecComb().getSuper_bid_rule().size() == 0) {
			list = null;
		} else {
			// A non-empty list still throws here if selectedSpecIndex is not below its size.
			HashMap<String, String> map = (HashMap<String, String>) activity.productDetail.getSpecComb().getSuper_bid_rule().get(activity.selectedSpecIndex);
			if (map != null && map.size() != 0) {
				list = new ArrayList<Entry<String, String>>(map.entrySet());
				System.out.println("---getSuperRule--> 排序前的顺序");
				for (int i = 0; i < list.size(); i++) {
					System.out.println(list.get(i));
				}
				Collections.sort(list, new SuperBidRuleComparator(activity));
				return list;
			}
			list = null;
		}
		return list;
	}

	PopupWindow endSalePopupUnused;

	protected WishProgressDialog progressDialog11;
	public ShareData shareDataDefault;
	public ShareData shareDataWeibo;
	public ShareData shareDataWechat;
	String qzoneShareTitle, qzoneShareContent, qzoneShareImageUrl, qzoneShareUrl;
	String weiboShareTitle, weiboShareContent, weiboShareImageUrl, weiboShareUrl;
	TextView subtitleView;
	TextView titleView;
	TextView titleText;

	TextView friendCountView;
	TextView bidCountView;
	TextView rankView;
	TextView leftTimeView;
	TextView bidPriceView;
	TextView mallPriceView;
	TextView userPriceView;
	TextView discountView;
	LinearLayout killPriceLayout;
	TextView specNamesView;
	TextView priceDetailView;

	private Button parametersButton;
	private Button detailsButton;
	private Button submitPriceButton;
	Button bidButton;
	private Button bidHintButton;
	private LinearLayout bidHintLayout;
	private LinearLayout specContainer;
	ImageView promoImage;

	private RadioGroup specRadioGroup;
	private RadioButton bidRadio;
	RadioButton ruleRadio2;
	RadioButton ruleRadio3;
	RadioButton ruleRadio4;
	RadioButton ruleRadio5;
	RadioButton ruleRadio6;

	Button bidNowButton;
	private LinearLayout bidPanel;
	private LinearLayout parameterPanel;
	Button priceRuleButton;
	Button parameterTabButton;
	EditText priceInput;

	@Override
	public void onClick(View v) {
		// Shared by the branches that send a user without a bound phone number to
		// PhoneNumberBinding.
		Intent assetSwitchIntent = null;
		switch (v.getId()) {
		case R.id.title_bar_share:
			// The sheet is shown only when sharePopup2 exists and is not already showing. It is
			// anchored bottom-centre of the window that holds v.
			if ((sharePopup2 == null || !sharePopup2.isShowing()) && sharePopup2 != null) {
				sharePopup2.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		break;
		case R.id.bt_params:
			Log.i("weibo", "image_product_parameters-----");
			// bt_params and bt_details differ only in their record code and the "type" extra (1
			// here, 0 below). Both store the product detail and attribute through PreferenceStore
			// and pass only the title and type in the intent.
			RecordOp.insertToDB(ProductDetailInfoActivity.this, new BaseRecord("0507", System.currentTimeMillis(), "", sourceId, "", "", "", fromViewId, "V23"));
				showDetailIntent = new Intent(ProductDetailInfoActivity.this, ShowDetailActivity.class);
				if(product!=null){
					PreferenceStore.saveProductDetail(ProductDetailInfoActivity.this, product.getDetail());
					PreferenceStore.saveProductAttribute(ProductDetailInfoActivity.this, product.getAttribute());
					showDetailIntent.putExtra("title", product.getName());
					showDetailIntent.putExtra("type", 1);
				}
				startActivity(showDetailIntent);
				Log.i("weibo", "image_product_parameters2-----");
			break;
		case R.id.bt_details:
			RecordOp.insertToDB(ProductDetailInfoActivity.this, new BaseRecord("0506", System.currentTimeMillis(), "", sourceId, "", "", "", fromViewId, "V23"));
			Log.i("weibo", "image_show_detail-----");
				showDetailIntent = new Intent(ProductDetailInfoActivity.this, ShowDetailActivity.class);
				if(product!=null){
					PreferenceStore.saveProductDetail(ProductDetailInfoActivity.this, product.getDetail());
					PreferenceStore.saveProductAttribute(ProductDetailInfoActivity.this, product.getAttribute());
					showDetailIntent.putExtra("title", product.getName());
					showDetailIntent.putExtra("type", 0);
				}
				startActivity(showDetailIntent);
				Log.i("weibo", "image_show_detail----1-");
			break;
		case R.id.submitButton:
		// The submit button and the bidding layout behave like the back key: they write the same
		// record and then call returnToMain.
		case R.id.bidding: {
			RecordOp.insertToDB(ProductDetailInfoActivity.this, new BaseRecord("0501", System.currentTimeMillis(), "", sourceId, "", "", "", "V05", fromViewId));
			returnToMain();
			break;
		}
		case R.id.iv_promotion: {
			// The record is written before the null check below, so taps made before loading are
			// still logged.
			RecordOp.insertToDB(ProductDetailInfoActivity.this, new BaseRecord("050407", System.currentTimeMillis(),"http://m.auction.example/web/act/20141209/detail.html?_fr=app_android",sourceId,"","","",fromViewId,"0509"));
			Intent actIntent = new Intent(this,WebviewActivity.class);
			// Taps before productDetail has loaded are ignored.
			if (productDetail == null) {
				break;
			}
			actIntent.putExtra("url", productDetail.getJump_url());
			actIntent.putExtra("data_type", "2");
			actIntent.putExtra("title", productDetail.getTitle());
			startActivity(actIntent);

			break;
		}

		case R.id.bt_bidding: {
			RecordOp.insertToDB(ProductDetailInfoActivity.this, new BaseRecord("0508", System.currentTimeMillis(), "", sourceId, "", "", "", fromViewId, "V05"));
			// specPopup exists only after addSpecViews has run. Until then, and while the popup is
			// showing, this tap only writes the record.
			if ((specPopup == null || !specPopup.isShowing()) && specPopup != null) {
				specPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}

			break;
		}

		case R.id.rb_bidding: {
			RecordOp.insertToDB(ProductDetailInfoActivity.this, new BaseRecord("050401", System.currentTimeMillis(), "", sourceId, "", "", "", fromViewId, "V06"));
			// Switches to the bid panel and hides friendCountView. bt_product_params swaps the
			// panels back but leaves friendCountView hidden.
			parameterPanel.setVisibility(View.GONE);
			bidPanel.setVisibility(View.VISIBLE);
			friendCountView.setVisibility(View.GONE);
			break;
		}

		case R.id.find_god: {
			RecordOp.insertToDB(ProductDetailInfoActivity.this, new BaseRecord("0502", System.currentTimeMillis(), "", sourceId, "", "", "", fromViewId, "V06"));
			// An incomplete spec selection reopens the popup and hides the keyboard instead of
			// going on. When there is no selector, because the product has no spec info, the flow
			// goes straight to the login checks.
			if (specSelector != null
					&& !specSelector.isSelectComplete()) {

				if (specPopup != null) {
					specPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					hideInputMethod(v);
				}
			} else {
				// Login gate order: no login data opens LoginActivity with type "unguide"; a
				// mobile value of "-1" opens PhoneNumberBinding; anything else opens
				// SubmitBidActivity. getMobile must not return null here.
				if (MainApplication.getInstance().getLoginData() != null) {
                    if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
                        assetSwitchIntent = new Intent(ProductDetailInfoActivity.this, PhoneNumberBinding.class);
                        startActivity(assetSwitchIntent);
                    } else {
                        Intent intent = new Intent(ProductDetailInfoActivity.this,SubmitBidActivity.class);
                        intent.putExtra("goods_id", product.getGoods_id());
                        // user_price is the text currently shown in userPriceView. The spec path
                        // is added only when a selector exists, and the kill price is trimmed and
                        // formatted through CommonUtil.formatHundredths.
                        intent.putExtra("user_price", userPriceView.getText().toString());
                        if (specSelector != null) {
                            intent.putExtra("spec_id_comb", specSelector.getSelectedPath());
                        }
                        intent.putExtra("prod_id ", product.getProd_id());
                        intent.putExtra("kill_price_value",CommonUtil.formatHundredths(product.getKill_price().trim()));
                        startActivity(intent);
                    }
                } else {
					Intent intent=new Intent(ProductDetailInfoActivity.this,LoginActivity.class);
					intent.putExtra("type", "unguide");
					startActivity(intent);
				}
			}
			break;
		}

		case R.id.bt_submit_price: {
			RecordOp.insertToDB(ProductDetailInfoActivity.this, new BaseRecord("050406", System.currentTimeMillis(),"http://m.auction.example/web/act/20141209/detail.html?_fr=app_android",sourceId,"","","",fromViewId,"V08"));
			// Uses the same spec gate as the bid flow before any price checks.
			if (specSelector != null && !specSelector.isSelectComplete()) {
				if (specPopup != null) {
					specPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					hideInputMethod(v);
				}
			} else {
				// An empty price field shows the invalid-input toast and goes no further.
				if(priceInput.getText().toString()==null||priceInput.getText().toString().equals(""))
				{
					ToastUtil.showToast(ProductDetailInfoActivity.this, getResources().getString(R.string.prompt_invalid_input));
				}else {
					// The token is checked before the login data. A missing token and missing
					// login data both lead to LoginActivity.
					if (HttpUtils.getToken(MainApplication.getInstance()) == null ||HttpUtils.getToken(MainApplication.getInstance()).equals("")) {
						Intent intent = new Intent(ProductDetailInfoActivity.this, LoginActivity.class);
						intent.putExtra("type", "unguide");
						startActivity(intent);
					} else {
					if (MainApplication.getInstance().getLoginData() != null) {
						if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
							assetSwitchIntent = new Intent(ProductDetailInfoActivity.this, PhoneNumberBinding.class);
							startActivity(assetSwitchIntent);
						} else {
							// The mall price is stored in hundredths and is cut to whole units by
							// integer division, and the entered price must be strictly below that.
							// For a mall price of "12999" the limit is 129: input 128 opens
							// MarioCreateActivity and input 129 shows the toast. Both strings must
							// parse as int.
							if (Integer.parseInt(priceInput.getText().toString()) < (Integer.parseInt(product.getMall_price().toString())/100)) {
								Log.i("ProductDetailInfoActivity", "userSubmitPrice" + Integer.parseInt(priceInput.getText().toString()));
								showDetailIntent = new Intent(ProductDetailInfoActivity.this,MarioCreateActivity.class);
								showDetailIntent.putExtra("goods_id", product.getGoods_id());
								showDetailIntent.putExtra("user_price",priceInput.getText().toString());
								if (specSelector != null) {
									showDetailIntent.putExtra("spec_id_comb", specSelector.getSelectedPath());
								}
								showDetailIntent.putExtra("prod_id ", product.getProd_id());
								showDetailIntent.putExtra("kill_price_value", CommonUtil.formatHundredths(product.getKill_price().trim()));
								showDetailIntent.putExtra("friend_count",friendCountView.getText().toString());

								// A top_type of "5" sends "bb_top", "1" sends "normal_top", and
								// any other value leaves the extra unset.
								if (productDetail != null && productDetail.getTop_type() != null && productDetail.getTop_type().equals("5")) {
									showDetailIntent.putExtra("top_type", "bb_top");
								} else if (productDetail != null && productDetail.getTop_type() != null && productDetail.getTop_type().equals("1")) {
									showDetailIntent.putExtra("top_type", "normal_top");
								}
								startActivity(showDetailIntent);
							} else {
								Toast.makeText(activityContext, "你的出价不能超过市场价哦！", Toast.LENGTH_SHORT).show();
							}
						}
					} else {
						Intent intent = new Intent(ProductDetailInfoActivity.this,LoginActivity.class);
						intent.putExtra("type", "unguide");
						startActivity(intent);
					}
				}
				}
			}
			break;
		}
		case R.id.bt_price_rule: {
			RecordOp.insertToDB(ProductDetailInfoActivity.this, new BaseRecord("0503", System.currentTimeMillis(), "", sourceId, "", "", "", fromViewId, "V06"));
			// The price-rule page uses the same spec gate and login gate as the bid flow.
			if (specSelector != null && !specSelector.isSelectComplete()) {
				if (specPopup != null) {
					specPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					hideInputMethod(v);
				}
			}else{
				if (MainApplication.getInstance().getLoginData() != null) {
					if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
						assetSwitchIntent = new Intent(ProductDetailInfoActivity.this, PhoneNumberBinding.class);
						startActivity(assetSwitchIntent);
					} else {
						Intent intent = new Intent(ProductDetailInfoActivity.this,JsWebviewActivity.class);
						intent.putExtra("title", "我要砍价");
						String jsurl=null;
						// The page address carries goodsId and the selected spec path. The s
						// parameter is empty when there is no selector.
						if(specSelector==null)
						{
							jsurl="http://m.auction.example/web/act/20150123/detail.html?goods_id="+goodsId+"&s="+""+"&_fr=app_android";
						}else{
							jsurl="http://m.auction.example/web/act/20150123/detail.html?goods_id="+goodsId+"&s="+specSelector.getSelectedPath()+"&_fr=app_android";
						}

						intent.putExtra("link",jsurl);
						intent.putExtra("goods_id", product.getGoods_id());
						if (specSelector != null) {
							intent.putExtra("spec_id_comb", specSelector.getSelectedPath());
						}
						startActivity(intent);
					}
				}else{
					Intent intent=new Intent(ProductDetailInfoActivity.this,LoginActivity.class);
					intent.putExtra("type", "unguide");
					startActivity(intent);
				}
			}
			break;
		}
		case R.id.bt_product_params:
			RecordOp.insertToDB(ProductDetailInfoActivity.this, new BaseRecord("0504", System.currentTimeMillis(), "", sourceId, "", "", "", fromViewId, "V06"));
			// Shows the parameter panel in place of the bid panel.
			parameterPanel.setVisibility(View.VISIBLE);
			bidPanel.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Hides the soft keyboard through v's window token, only when the input method manager reports
	 * itself active.
	 */
	public void hideInputMethod(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed (returns true) after the record and returnToMain, so super's
		// back handling is not called. Every other key goes to super.
		boolean result = true;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				RecordOp.insertToDB(ProductDetailInfoActivity.this, new BaseRecord("0501", System.currentTimeMillis(), "", sourceId, "", "", "", "V05", fromViewId));
				returnToMain();
				break;
			default:
				result = super.onKeyDown(keyCode, event);
				break;
		}
		return result;
	}
	
	@Override
	public void onResume() {
		// Umeng session tracking is paired across onResume and onPause.
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}


	public final void addSpecViews() {

		// Needs productDetail to be loaded and imageUrls to hold at least one URL. Each call
		// inflates a new spec layout and replaces specPopup.
		int layoutId = R.layout.spec_info;
		View specLayout = getLayoutInflater().inflate(layoutId, null);
		// This local container comes from the newly inflated spec layout. The activity's own
		// specContainer field is a different view.
		ViewGroup specContainer = (ViewGroup)specLayout.findViewById(R.id.ll_spec_container);
		ArrayList<SpecInfo> mapSpecInfo = productDetail.getSpecInfoList();
		SpecComb mapSpecComb = productDetail.getSpecComb();
		if ((mapSpecInfo != null) && (!mapSpecInfo.isEmpty())) {
			// The selector gets the spec comb here, and its specs list and buttonsBySpec map are
			// filled by the loop below.
			SpecSelector selector = new SpecSelector(ProductDetailInfoActivity.this, mapSpecComb);
			for (SpecInfo specVal : mapSpecInfo) {
				View inflatedLayout = LayoutInflater.from(ProductDetailInfoActivity.this).inflate(R.layout.spec_item, null);
				ViewGroup valueContainer = (ViewGroup) inflatedLayout.findViewById(R.id.ll_inner_container);
				TextView specNameView = (TextView) inflatedLayout.findViewById(R.id.title);


				LinearLayout linearLayout = new LinearLayout(ProductDetailInfoActivity.this);
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				// Every button in a spec's horizontal row shares these params: weight 1.0 and a
				// 10-pixel left margin.
				android.widget.LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.FILL_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
				param.setMargins(10, 0, 0, 0);

				specNameView.setText(specVal.getSpec_name());
				String specName = specVal.getSpec_id();
				HashMap<String, String> valueMap = specVal.getSpec_val_arr();
				if ((valueMap != null) && (!valueMap.isEmpty())) {
					if (selector.specs == null)
						selector.specs = new ArrayList<String>();

					// specs keeps spec ids in the order of the spec info list. buttonsBySpec
					// groups the buttons under the same ids.
					selector.specs.add(specName);
					// The values come from a HashMap, so the button order follows HashMap
					// iteration order, not the order the values were added.
					Iterator<Entry<String, String>> iterator = valueMap.entrySet().iterator();

					while (iterator.hasNext()) {
						Entry<String, String> values = iterator.next();
						String valueId = values.getKey();
						String valueName = values.getValue();
						// Each button's text is the value map's key, its value field is the map's
						// value and its name is the spec id. The button listens to its own clicks
						// and holds the selector as its listener, so clicks reach the selector
						// through it.
						SpecButton button = new SpecButton(ProductDetailInfoActivity.this);
						button.name = specName;
						button.value = valueName;
						button.setText(valueId);

						button.listener = selector;
						button.setOnClickListener(button);
						if (selector.buttonsBySpec == null)
							selector.buttonsBySpec = new HashMap<String, ArrayList<SpecButton>>();
						String key = button.name;
						ArrayList<SpecButton> list = selector.buttonsBySpec.get(key);
						if (list == null) {
							list = new ArrayList<SpecButton>();
							selector.buttonsBySpec.put(key,  list);
						}
						list.add(button);

						linearLayout.addView(button, param);
					}

					valueContainer.addView(linearLayout);
					// A spec with a null or empty value map gets no row and no entry in specs.
					specContainer.addView(inflatedLayout);
					
				}
			}
			// specSelector is replaced only when spec info is non-empty. Otherwise it keeps its
			// previous value, which is null on first load.
			specSelector = selector;

		} else {
			Log.i("weibo", "addDynamicView");
		}

		
		DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.circle_image_placeholder)
			.showImageForEmptyUri(R.drawable.default_image)
			.showImageOnFail(R.drawable.default_image)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.build();
		ImageView promotionImage = (ImageView)specLayout.findViewById(R.id.image_promotion);
		TextView killPriceView = (TextView)specLayout.findViewById(R.id.tv_kill_price);
		// The kill price is drawn with a strike-through, and the selector receives this view
		// through setPriceView so it can update it.
		killPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		Button confirmButton = (Button)specLayout.findViewById(R.id.mario);
		confirmButton.setOnClickListener(new SelectionConfirmClickListener(this));
		
		if(specSelector!=null)
		{
			specSelector.setPriceView(killPriceView);
		}
		priceDetailView = (TextView)specLayout.findViewById(R.id.tv_price_detail);

		specNamesView = (TextView)specLayout.findViewById(R.id.tv_specs);
		String specNamesText = "";
		// Spec names are joined with no separator.
		for(int i=0;productDetail.getSpecInfoList()!=null&&i<productDetail.getSpecInfoList().size();i++){
			specNamesText = specNamesText+productDetail.getSpecInfoList().get(i).getSpec_name();
		}
		specNamesView.setText(specNamesText);
		// The popup shows the first banner image, so an empty imageUrls throws here.
		ImageLoader.getInstance().displayImage(imageUrls.get(0).toString(), promotionImage, options, new ImageLoadErrorListener(this));

		// The popup is configured like the share sheet: full width, focusable, dismissed by
		// outside touches, with the same translucent background.
		specPopup = new PopupWindow();
		specPopup.setContentView(specLayout);
		specPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		specPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		specPopup.setFocusable(true);
		specPopup.setOutsideTouchable(true);
		specPopup.setAnimationStyle(R.style.AnimationPreview);
		ColorDrawable dw = new ColorDrawable(0x88000000);
		specPopup.setBackgroundDrawable(dw);
		specLayout.setOnTouchListener(new SpecDialogTouchListener(this, specLayout));

	}

    public void back(View v){
        finish();
    }

	@Override
	public void onCancel(Platform platform, int action) {
		// All three share callbacks post what = 2 with arg2 set to the action. arg1 is 3 for
		// cancel, 1 for complete and 2 for error. UIHandler delivers the message to this
		// activity's handleMessage.
		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Log.d("jdoe", "成功");
		// Success is logged, then the platform travels in obj just as in onCancel.
		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		Log.d("jdoe", "失敗");
		t.printStackTrace();
		// The stack trace is printed, and obj is left unset here, unlike the other two callbacks.
		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = 2;
		msg.arg2 = action;
		Log.d("jdoe", "t++++" + t);
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Share result messages are handled entirely by BaseActivity's handleMessage.
		return super.handleMessage(msg);
	}
}
