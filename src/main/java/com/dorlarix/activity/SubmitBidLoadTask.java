/*
 * Loads a bid's checkout data in the background and fills the activity's views with it.
 * onPreExecute shows a progress dialog that cannot be cancelled. fetchStep01 posts goods_id,
 * user_price, spec_id_comb and prod_id to the step-01 URL and parses the reply into a Step01.
 * onPostExecute closes the dialog and then shows either an error toast or the goods image, title,
 * price, default consignee and markdown hint. Inputs are read from the activity's fields, and
 * goodsId, consigneeInfoId, deductAmount, subtitle and checkoutInfo are written back to them.
 */
package com.dorlarix.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.Step01;
import com.dorlarix.widgets.WishProgressDialog;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.ToastUtil;

final class SubmitBidLoadTask extends AsyncTask {
	final SubmitBidActivity activity;

	SubmitBidLoadTask(SubmitBidActivity submitbidactivity) {
		activity = submitbidactivity;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		return fetchStep01();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		Step01 step01 = (Step01) obj;
		// The dialog is dismissed first, so it closes whatever the result turns out to be.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		if (step01 != null) {
			DisplayImageOptions displayimageoptions = (new DisplayImageOptions.Builder())
					.showImageOnLoading(R.drawable.wish_bitmap_default_product).showImageForEmptyUri(R.drawable.wish_no_product)
					.showImageOnFail(R.drawable.default_pic).cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true).build();
			// A reply whose error is not "0" shows the server's msg and changes no view;
			// updatePriceViews is skipped as well.
			if (!step01.getError().equals("0")) {
				ToastUtil.showToast(activity, step01.getMsg());
			} else {
				// With error "0" but no data the views keep their contents, but updatePriceViews
				// still runs below.
				if (step01.getData() != null) {
					ImageLoader.getInstance().displayImage(step01.getData().getGoodsInfo().getDefault_pic().toString(), activity.iconView,
							displayimageoptions, new SubmitBidImageErrorListener(this));
					activity.titleView.setText(step01.getData().getGoodsInfo().getName());
					activity.headerView.setText(activity.userPrice);
					// Consignee views and consigneeInfoId are set only when findDefaultConsignee
					// returns an entry; otherwise they keep their earlier values.
					com.dorlarix.bean.Step01.Data.ConsigneeInfo consigneeinfo = SubmitBidActivity.findDefaultConsignee(step01.getData().getConsigneeInfo());
					if (consigneeinfo != null) {
						activity.consigneeNameView.setText(consigneeinfo.getTrue_name());
						// The address joins province, city, district and street, and each of the
						// first three is followed by a fixed literal suffix; a null part appears
						// as the text "null".
						activity.addressView.setText((new StringBuilder(String.valueOf(consigneeinfo.getProvice()))).append("\u7701")
								.append(consigneeinfo.getCity()).append("\u5E02").append(consigneeinfo.getDistrict()).append("\u533A")
								.append(consigneeinfo.getAddress()).toString());
						activity.mobileView.setText(consigneeinfo.getMobile());
						activity.consigneeInfoId = consigneeinfo.getConsignee_info_id();
					}
					// goodsId is replaced with the server's value, and later records written by
					// the check-box listener use it.
					activity.goodsId = step01.getData().getGoodsInfo().getGoods_id();
					activity.deductAmount = step01.getData().getMarkdown_info().getAmount();
					activity.subtitle = step01.getData().getMarkdown_info().getDesc();
					// The hint row is hidden only when amount equals "false" in any letter case;
					// any other value, null included, shows it.
					if ("false".equalsIgnoreCase(activity.deductAmount)) {
						activity.hintLayout.setVisibility(View.GONE);
					} else {
						activity.hintLayout.setVisibility(View.VISIBLE);
					}
				}
				SubmitBidActivity.updatePriceViews(activity);
			}
		} else {
			// A null result means the request or the parse threw, so a generic network-failure
			// string is shown.
			ToastUtil.showToast(activity, activity.getResources().getString(R.string.net_failed));
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// A new dialog is built on every run and replaces any earlier reference on the activity.
		activity.progressDialog = new WishProgressDialog(activity, activity.getResources().getString(R.string.load_ing));
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCancelable(false);
		if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
			activity.progressDialog.show();
		}
	}

	private Step01 fetchStep01() {
		StringBuffer stringbuffer = new StringBuffer();
		stringbuffer.append((new StringBuilder("goods_id=")).append(activity.goodsId).toString());
		stringbuffer.append((new StringBuilder("&user_price=")).append(activity.userPrice).toString());
		// A null or empty specIdComb sends an empty value instead of the text "null"; for example
		// goods_id=5&user_price=9&spec_id_comb=&prod_id=3. Values are appended without encoding.
		if (activity.specIdComb == null || activity.specIdComb.equals(""))
			stringbuffer.append((new StringBuilder("&spec_id_comb=")).append("").toString());
		else
			stringbuffer.append((new StringBuilder("&spec_id_comb=")).append(activity.specIdComb).toString());
		stringbuffer.append((new StringBuilder("&prod_id=")).append(activity.prodId).toString());

		try {
			String s = HttpUtils.request(MainApplication.getInstance(), ApiUrls.step01Url(), stringbuffer.toString());
			Log.i("weibo", (new StringBuilder("step01 json Data:")).append(s).toString());
			// The result is kept on the activity. On any exception null is returned, which
			// onPostExecute reports.
			activity.checkoutInfo = (Step01) (new CommonResultParser()).parseResult(s, (new SubmitBidLoadTypeToken(this)).getType());
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
		return activity.checkoutInfo;
	}
}
