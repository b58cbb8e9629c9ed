/*
 * Posts the goods id, offer price, spec combination and product id, and stores the parsed reply in
 * activity.step01. It then fills the create screen from that reply. onPreExecute shows a modal
 * progress dialog kept on the activity. doInBackground builds the form body and parses the reply.
 * onPostExecute dismisses the dialog, shows any server error, loads the goods image, and sets the
 * header, price and consignee views.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.os.AsyncTask;
import android.util.Log;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.Step01;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.ToastUtil;
import com.dorlarix.widgets.WishProgressDialog;

/**
 * Loads the first step of the create screen: goods, price and default consignee. It also sets
 * goodsId and consigneeInfoId, which CreateMarioTask posts later.
 */
final class Step01LoadTask extends AsyncTask<String, Integer, Step01> {

	final MarioCreateActivity activity;

	@Override
	protected final Step01 doInBackground(String[] p) {
		return loadStep01();
	}

	@Override
	protected final void onPostExecute(Step01 result) {

		Step01 step01 = result;
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}

		// A null result means the request failed before anything was parsed; the dialog closes and
		// nothing else changes.
		if (step01 != null) {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.wish_bitmap_default_product)
					.showImageForEmptyUri(R.drawable.wish_no_product)
					// 没有图片资源时显示
					.showImageOnFail(R.drawable.default_pic).cacheInMemory(true) // 设置下载的图片是否缓存在内存中
					.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
					.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
					.build();

			// Any error code other than "0" shows the server msg and leaves the views, goodsId and
			// consigneeInfoId untouched.
			if (!step01.getError().equals("0")) {
				ToastUtil.showToast(activity, step01.getMsg());
			} else {

				if (step01.getData() != null) {
					// The listener is given this task so that its failure toasts can reach the
					// activity through the task's field.
					ImageLoader.getInstance().displayImage(
							step01.getData().getGoodsInfo().getDefault_pic().toString(),
							activity.iconImage, options, new GoodsImageLoadingListener(this));

					activity.headerText.setText(step01.getData().getGoodsInfo()
							.getName());
					// The price shown is the user's own offer held by the activity, not a value
					// from the reply.
					activity.priceText.setText("￥" + activity.userPrice);

					// If getDefaultConsignee returns null, the name, address and mobile views and
					// consigneeInfoId keep their previous values.
					Step01.Data.ConsigneeInfo consigneeInfo = MarioCreateActivity.getDefaultConsignee(step01
							.getData().getConsigneeInfo());
					if (consigneeInfo != null) {

						activity.nameText.setText(consigneeInfo
								.getTrue_name());
						// The address is built as province, city and district, each followed by a
						// fixed suffix character, then the street address.
						activity.addressText.setText(consigneeInfo.getProvice() + "省"
								+ consigneeInfo.getCity() + "市"
								+ consigneeInfo.getDistrict() + "区"
								+ consigneeInfo.getAddress());
						activity.mobileText.setText(consigneeInfo.getMobile());

						activity.consigneeInfoId = consigneeInfo
								.getConsignee_info_id();
					}

					// This overwrites the goodsId sent in the request with the id the server
					// returned.
					activity.goodsId = step01.getData().getGoodsInfo()
							.getGoods_id();
				}
			}
		}
	}

	Step01LoadTask(MarioCreateActivity activity) {
		super();
		this.activity = activity;

	}

	@Override
	protected final void onPreExecute() {

		super.onPreExecute();
		// A new dialog replaces any earlier one on the activity; because it cannot be cancelled,
		// it stays until onPostExecute dismisses it.
		activity.progressDialog = new WishProgressDialog(activity, activity.getResources()
				.getString(R.string.waiting));
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCancelable(false);
		if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
			activity.progressDialog.show();
		}

	}

	private Step01 loadStep01() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("goods_id=" + activity.goodsId);// 商品ID
		stringBuffer.append("&user_price=" + activity.userPrice);// 用户出价
		// A null or empty spec combination is sent as an empty spec_id_comb value, so the key is
		// always in the body.
		if (activity.specIdComb == null || activity.specIdComb.equals("")) {
			stringBuffer.append("&spec_id_comb=");
		} else {
			stringBuffer.append("&spec_id_comb=" + activity.specIdComb);// 规格ID
		}

		// 商品产品ID
		stringBuffer.append("&prod_id=" + activity.prodId);

		try {
			String jsonData = HttpUtils.post(MainApplication.getInstance(),
					ApiUrls.step01Url(), stringBuffer.toString());
			Log.i("weibo", "step01 json Data:" + jsonData);

			// The result is written to activity.step01 from the background thread. On an exception
			// the previous step01 stays in place and is returned.
			activity.step01 = new CommonResultParser().parseResult(jsonData,
					new Step01TypeToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return activity.step01;
	}
}
