/*
 * Loads the ceiling-price page data in the background and fills the owning CeilingPriceActivity's
 * views with it. onPreExecute shows a non-cancelable progress dialog. doInBackground GETs the info
 * and parses it through CeilingPriceToken into activity.ceilingPrice. onPostExecute dismisses the
 * dialog, then either shows the server message on error or fills in the title, prices, image and
 * default consignee. The task writes directly into fields it shares with the activity:
 * progressDialog, ceilingPrice, mode, consigneeName and consigneeId.
 */
package com.dorlarix.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CeilingPrice;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.ToastUtil;
import com.dorlarix.widgets.WishProgressDialog;

import java.lang.reflect.Type;

/**
 *
 * 拉顶价页面加载数据
 *
 */
final class CeilingPriceLoadTask extends AsyncTask {

    @Override
    protected final Object doInBackground(final Object... args) {
        return fetchCeilingPrice();
    }

    @Override
    protected final void onPostExecute(final Object resultData) {
        CeilingPrice result = (CeilingPrice) resultData;
        // The dialog is dismissed before any early return, so it never stays on screen, whatever
        // the result.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Log.i("devlog", "result:" + result);
        // A null result means the request or parse failed and no earlier value existed, so the
        // page is left untouched.
        if (result == null) {
            return;
        }
        Log.i("devlog", "getError:" + result.getError());
        // An error code of "0" means success; any other code hides the content scroll and shows
        // the server message in descText in its place.
        if (!result.getError().equals("0")) {
            ToastUtil.showToast(activity, result.getMsg());
            activity.contentScroll.setVisibility(View.GONE);
            activity.descText.setText(result.getMsg());
            activity.descText.setVisibility(View.VISIBLE);
            return;
        }

        if (result.getData() == null) {
            return;
        }

        // The status is kept in activity.mode so the activity can choose its later behaviour from
        // it; status "4" also switches the button and text to the share state.
        activity.mode = result.getData().getStatus();
        if (result.getData().getStatus().equals("4")) {
            // 已经拉顶
            activity.submitButton.setText("分享到微信");
            activity.totalText.setText("您已发起了顶价，分享给您的好友继续为您顶价。");
            activity.thumbImage.setVisibility(View.GONE);
        }
        Log.i("devlog", "result.getData().getStatus():" + result.getData().getStatus());
        activity.titleText.setText(result.getData().getShort_title());
        Log.i("devlog", "getShort_title:" + result.getData().getShort_title());
        // 微价
        activity.priceText.setText("￥" + CommonUtil.parseHundredths(result.getData().getBegin_price()));
        // 拉顶
        activity.countText.setText("" + CommonUtil.parseHundredths(result.getData().getOffical_price()));

        Picasso.with(activity).load(result.getData().getGoods_info().getDefault_pic()).into(activity.productImage);

        // selectDefaultConsignee may return null when no consignee qualifies, which the branches
        // below handle.
        CeilingPrice.Data.ConsigneeIn consigneeInfo = CeilingPriceActivity.selectDefaultConsignee(result.getData().getConsigneeInfo());
        // consigneeName receives the info id from the response, not a person's name.
        activity.consigneeName = result.getData().getInfo_id();
        Log.i("devlog", "consigneeInfo:" + consigneeInfo);
        if (consigneeInfo != null) {
            activity.nameText.setText(consigneeInfo.getTrue_name());
            // The address is assembled as province + 省 + city + 市 + district + 区 + street address,
            // with no checks for empty parts.
            activity.addressText.setText(consigneeInfo.getProvice() + "省" + consigneeInfo.getCity() + "市" + consigneeInfo.getDistrict() + "区" + consigneeInfo.getAddress());
            activity.phoneText.setText(consigneeInfo.getMobile());
            activity.consigneeId = consigneeInfo.getConsignee_info_id();
        } else if (consigneeInfo == null && result.getData().getStatus().equals("4")) {
            // 如果地址信息为空，并且是分享状态，那么不显示地址栏
            activity.addressRow.setVisibility(View.GONE);
        }
    }

    final CeilingPriceActivity activity;

    CeilingPriceLoadTask(CeilingPriceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // A fresh dialog is created on every run and stored on the activity so onPostExecute can
        // dismiss the same instance.
        activity.progressDialog = new WishProgressDialog(activity, activity.getResources().getString(R.string.loading));
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(false);
        if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
            activity.progressDialog.show();
        }
    }

    /**
     * Exceptions are printed and swallowed; the method then returns whatever activity.ceilingPrice
     * holds, which is the previous value (or null on a first run) when this fetch fails.
     */
    private CeilingPrice fetchCeilingPrice() {
        try {
            String url = "http://m.auction.example" + "/api2.php?action=get_adduser_info";
            String json = HttpUtils.doGet(MainApplication.getInstance(), url);
            Log.i("devlog", "step01 json Data:" + json);
            // The token supplies the CeilingPrice type so the parser can build the bean from the
            // JSON.
            Type type = new CeilingPriceToken(this).getType();
            activity.ceilingPrice = (CeilingPrice) new CommonResultParser().parseResult(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return activity.ceilingPrice;
    }


}
