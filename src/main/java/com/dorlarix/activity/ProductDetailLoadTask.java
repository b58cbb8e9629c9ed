/*
 * Loads one product's detail from the server off the main thread and then fills the detail screen
 * with it. onPreExecute shows a non-cancelable loading dialog. doInBackground calls
 * fetchProductDetail, which posts the activity's goodsId and stores the parsed detail and its
 * product on the activity. onPostExecute dismisses the dialog and writes prices, share data,
 * visibility flags, the image pager and the bid rules into the activity. The task keeps no state
 * of its own and works only through activity fields, so the activity's views must already be
 * inflated before execute is called.
 */
package com.dorlarix.activity;

import android.graphics.Paint;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.ProductDetailsBeen;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.ProductDetailParser;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.ListUtil;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;

final class ProductDetailLoadTask extends AsyncTask<Object, Object, Object> {

	/**
	 * Screen that supplies the goods id and receives every parsed result and view update.
	 */
	final ProductDetailInfoActivity activity;

	@Override
	protected final Object doInBackground(Object... params) {
		// Runs on the background thread; a null result means the request or parsing threw, and
		// onPostExecute treats it as a failure.
		ProductDetailsBeen productDetail = this.fetchProductDetail();
		return productDetail;
	}
	
	@Override
    protected final void onPreExecute() {
		super.onPreExecute();
		// A new dialog is created on each run and stored on the activity so onPostExecute can find
		// and dismiss it; setCancelable(false) keeps back presses from closing it before loading
		// ends.
		activity.progressDialog11 = new WishProgressDialog(activity,activity.getResources().getString(R.string.loading));
        activity.progressDialog11.setIndeterminate(false);
        activity.progressDialog11.setCancelable(false);
        if((activity.progressDialog11 !=null)&&(!activity.progressDialog11.isShowing())){
        	activity.progressDialog11.show();
        }
    }

	@Override
	protected final void onPostExecute(Object result) {
		ProductDetailsBeen productDetail=(ProductDetailsBeen) result;
		// The dialog is dismissed before the result is checked, so it closes on both the success
		// and the failure path.
		if(activity.progressDialog11 != null && activity.progressDialog11.isShowing()){
			activity.progressDialog11.dismiss();
    	}
		// On failure only a short toast is shown and the screen is left unchanged.
		if(productDetail == null){
			Toast.makeText(activity, "获取数据失败", Toast.LENGTH_SHORT).show();
		}
		if(productDetail !=null){
			
			// A kill price that is null, blank or "0" is replaced by the mall price minus 100,
			// kept as a string: a mall price of "2999" gives "2899". Long.parseLong needs the mall
			// price to be a plain integer string.
			if((activity.product.getKill_price()==null)||(activity.product.getKill_price().trim().toString().equals("0"))||(activity.product.getKill_price().trim().equals(""))){
        		activity.product.setKill_price((Long.parseLong(activity.product.getMall_price())-100)+"");
        	}
			
			// Top type "1" hides only the friend count, while top type "5" also removes the price
			// rule button; any other value leaves both views as laid out.
			if((activity.productDetail != null) &&(activity.productDetail.getTop_type()!=null)&&(activity.productDetail.getTop_type().equals("1"))){
				activity.friendCountView.setVisibility(View.INVISIBLE);
			}else if((activity.productDetail != null) &&(activity.productDetail.getTop_type()!=null)&&(activity.productDetail.getTop_type().equals("5"))){
				activity.friendCountView.setVisibility(View.INVISIBLE);
				activity.priceRuleButton.setVisibility(View.GONE);
			}
			
		        	// The product name fills the title only when it is empty, so a title already
		        	// set on the screen is kept.
		        	if((activity.titleText.getText() == null)||(activity.titleText.getText().toString().equals(""))){
		        		activity.titleText.setText(activity.product.getName());
		        	}
		        
		        
		  	Log.i("alice", "good"+productDetail.getGoodsLink());
				
				
		  	// The three share payloads are copied field by field into flat strings on the activity
		  	// for its share actions; a null payload throws here, before any later view is filled.
		  	activity.shareDataDefault=productDetail.getWeixinshareData();
		  	activity.shareDataWeibo=productDetail.getQqzoneshareData();
		  	activity.shareDataWechat=productDetail.getWeiboshareData();
		  	
		  	Log.i("alice", "weixinShareData"+activity.shareDataDefault.getLink()+"qqzoneShareData"+activity.shareDataWeibo.getLink()+"weiboShareData"+activity.shareDataWechat.getLink());
				
		  	activity.shareTitle=activity.shareDataDefault.getTitle();
		  	activity.shareImg=activity.shareDataDefault.getImg();
		  	activity.shareDesc=activity.shareDataDefault.getContent();
		  	activity.shareUrl=activity.shareDataDefault.getLink();
		  	
		  	activity.qzoneShareTitle=activity.shareDataWeibo.getTitle();
		  	activity.qzoneShareImageUrl=activity.shareDataWeibo.getImg();
		  	activity.qzoneShareContent=activity.shareDataWeibo.getContent();
		  	activity.qzoneShareUrl=activity.shareDataWeibo.getLink();
		  	
		  	activity.weiboShareTitle=activity.shareDataWechat.getTitle();
		  	activity.weiboShareImageUrl=activity.shareDataWechat.getImg();
		  	activity.weiboShareContent=activity.shareDataWechat.getContent();
		  	activity.weiboShareUrl=activity.shareDataWechat.getLink();
		  	
			Log.i("alice", "sharetitle"+activity.shareDataWechat.getTitle());
			Log.i("alice", "img"+activity.shareDataWechat.getImg());
			Log.i("alice", "content"+activity.shareDataWechat.getContent());
			Log.i("alice", "link"+activity.shareDataWechat.getLink());
			
				// display promotion info
			    activity.bidCountView.setText(activity.product.getName());
		        activity.rankView.setText(activity.product.getTitle());
		        activity.leftTimeView.setText(activity.product.getDownPriceNum());
		        activity.bidPriceView.setText(activity.product.getMall_name());
		        activity.subtitleView.setText(CommonUtil.formatHundredths(activity.product.getMall_price()));
		        
		        // setFlags replaces the whole flag set of each view's paint with the
		        // strike-through flag.
		        activity.titleView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
		        activity.subtitleView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
		        
		        // The fallback above normally leaves a kill price in place, so this branch usually
		        // shows it; a mall price of "100" yields "0" and takes the else branch, hiding the
		        // kill price, user price and discount.
		        if((activity.product.getKill_price()!=null)&&(!activity.product.getKill_price().trim().toString().equals("0"))&&(!activity.product.getKill_price().trim().equals(""))){
		        	activity.killPriceLayout.setVisibility(View.VISIBLE);
		        	activity.userPriceView.setText(CommonUtil.formatHundredths(activity.product.getKill_price().trim()));
		        	activity.discountView.setVisibility(View.VISIBLE);
		        }else{
		        	activity.killPriceLayout.setVisibility(View.INVISIBLE);
		        	activity.userPriceView.setVisibility(View.INVISIBLE);
		        	activity.discountView.setVisibility(View.INVISIBLE);
		        }
		        
		        // The buy button and the second rule radio copy whatever text userPriceView holds,
		        // so they must follow the price update above.
		        activity.bidNowButton.setText("\uffe5"+activity.userPriceView.getText().toString()+"\u7acb\u5373\u8d2d\u4e70");
		        
		        activity.ruleRadio2.setText("\uffe5"+activity.userPriceView.getText().toString());
		        
		        // A black-list flag equal to "1" hides a feature: ninja removes the price rule
		        // button and mario the parameter tab; both flags must be non-null whenever the
		        // black list is present.
		        if(productDetail.getBlack_list()!=null){
					if(productDetail.getBlack_list().getNinja().equals("1")){
						activity.priceRuleButton.setVisibility(View.GONE);
					}
					if(productDetail.getBlack_list().getMario().equals("1")){
						activity.parameterTabButton.setVisibility(View.GONE);
					}
				}
		        
				// load and display promotion images
				activity.imageUrls = productDetail.getPictures();
				// A missing or empty picture list becomes a single "empty" entry, so the pager and
				// indicator always have at least one page and the modulo in the log below never
				// divides by zero.
				if ((activity.imageUrls == null)||(activity.imageUrls.size()==0)) {
					activity.imageUrls = new ArrayList<String>();
					activity.imageUrls.add("empty");
				}
				
				// Spec views are built only when the detail has at least one spec entry; otherwise
				// the bid button is removed.
				if((activity.productDetail.getSpecInfoList() != null)&&(activity.productDetail.getSpecInfoList().size()>0)){
					activity.addSpecViews();
				}else{
					activity.bidButton.setVisibility(View.GONE);
				}
				
				
				// One 14 by 14 indicator dot is added per image, with 3-pixel side margins; only
				// the first dot gets the highlighted drawable, matching page 0 selected below.
				for (int j = 0; j < activity.imageUrls.size(); j++) {
					Log.i("ProductDetailInfoActivity","mSrcList.size()"+activity.imageUrls.size());
					View pageView = new View(activity);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(14,14);
					params.setMargins(3, 0, 3, 0);
					pageView.setLayoutParams(params);
					if (j == 0) {
						pageView.setBackgroundResource(R.drawable.dot_h);
					} else {
						pageView.setBackgroundResource(R.drawable.dot);
					}
					activity.indicatorLayout.addView(pageView);
					activity.pageViews.add(pageView);
				}
				// The adapter is built only after imageUrls and pageViews are filled; auto scroll
				// then advances one page every 3000 ms.
				activity.pagerAdapter = new ProductDetailInfoActivity$MyPagerAdapter(activity);
				activity.imagePager.setAdapter(activity.pagerAdapter);
				activity.imagePager.setCurrentItem(0);
				activity.imagePager.setInterval(3000);
				activity.imagePager.startAutoScroll();
				Log.i("weibo", "ListUtils.getSize(mSrcList)"+ListUtil.size(activity.imageUrls)+"Integer.MAX_VALUE / 2 % ListUtils.getSize(mSrcList)"+Integer.MAX_VALUE / 2 % ListUtil.size(activity.imageUrls));

				activity.imagePager.setCurrentItem(0);
				activity.pagerAdapter.notifyDataSetChanged();
				
		
				// 出价规则
				activity.superBidRuleEntries = ProductDetailInfoActivity.getSortedSuperBidRule(activity);
		    	activity.bidRuleEntries = ProductDetailInfoActivity.getSortedBidRule(activity);

		        // 促销图片
		        ImageLoader.getInstance()
		                .displayImage(productDetail.getImg_url(), activity.promoImage, activity.displayOptions, activity.imageListener);
		        
		}
		
	}
	
	/**
	 * Makes a blocking HTTP request with goods_id set to the activity's goodsId, logs the raw JSON
	 * and parses it. Any exception from the request or the parser is printed and becomes null; on
	 * success the parsed detail is stored on the activity, together with its product, and also
	 * returned.
	 */
	private ProductDetailsBeen fetchProductDetail() {
		try {
			String url = "http://m.shop.example"+ "/api2.php?action=goods_detail_phone";
			String arg = "goods_id=" + activity.goodsId;
			String jsonData = HttpUtils.request(MainApplication.getInstance(), url, arg);
			Log.i("alice", "product Detail json Data:" + jsonData);

			ProductDetailParser parser = new ProductDetailParser();
			activity.productDetail = parser.parse(jsonData);
			activity.product=parser.getProduct();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return activity.productDetail;
	}

	ProductDetailLoadTask(ProductDetailInfoActivity paramProductDetailInfoActivity) {
		this.activity = paramProductDetailInfoActivity;
	}
}
