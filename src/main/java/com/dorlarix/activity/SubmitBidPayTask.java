/*
 * Runs one payment attempt for a bid order, with requestPayment off the UI thread and
 * onPostExecute on it. requestPayment reads the balance from the login data and the payment
 * checkboxes on SubmitBidActivity. It then either posts the order id to the app pay endpoint and
 * parses the reply into PayTasy with a pay-type token, or fetches the wap pay page and opens
 * WebviewActivity itself. onPostExecute switches on the reply's pay_type to call b, to record a
 * balance payment and open PayResults, or to send a WeChat request. Most paths write channelCode,
 * appKey, deviceToken and userAgent on MainApplication for the next screen.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.alipay.sdk.e.b;
import com.sdk.wechat.model.pay.WxPayRequest;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.PayTasy;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

/**
 * AsyncTask that routes to the appropriate payment method based on the
 * current balance check and the payment type selected by the user.
 */
final class SubmitBidPayTask extends AsyncTask {

    /**
     * Supplies the checkboxes, titleView, userPrice, ids, resultHandler and wxApi that both halves
     * of the task read; unlike orderId it is package-visible.
     */
    final SubmitBidActivity activity;
    /**
     * Sent as order_id in every request made here, while the MainApplication fields and PayResults
     * get activity.orderId instead.
     */
    private final String orderId;

    SubmitBidPayTask(SubmitBidActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Whatever requestPayment returns, a parsed PayTasy or null, is handed unchanged to
        // onPostExecute.
        return requestPayment();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The result is null when requestPayment threw or no branch parsed a response. In that
        // case nothing happens here.
        PayTasy result2 = (PayTasy) result;
        super.onPostExecute(result2);

        // Only error "0" leads to any action. Type "1"/"11", type "10" with pay_status "1", and
        // type "4"/"14" each have a branch. Any other type, or "10" with another status, does
        // nothing.
        if (result2 != null && result2.getError().equals("0")) {

            // Alipay mobile / app payment
            if (result2.getData().getPay_type().equals("1")
                    || result2.getData().getPay_type().equals("11")) {

                // PayResults, opened by PayResultHandler, reads these as on the other paths.
                MainApplication myapp = (MainApplication) activity.getApplication();
                // The title text, the price string, the activity's order id and a result-type
                // marker go into channelCode, appKey, deviceToken and userAgent; the same four
                // assignments recur on every path that leads to PayResults or the payment page,
                // with only userAgent differing.
                myapp.channelCode = activity.titleView.getText().toString();
                myapp.appKey = activity.userPrice;
                myapp.deviceToken = activity.orderId;
                myapp.userAgent = "submitactivity";

                // b gets the activity and its resultHandler, and this task neither waits for nor
                // reads any outcome of pay, so nothing further happens here after the call.
                b payM = new b(activity, activity.resultHandler);
                // Only subject, total_fee and order_sn from the data2 block vary with the order;
                // the description and notify address are fixed strings.
                payM.pay(result2.getData().getData2().getSubject(),
                        "\u652f\u4ed8\u7684\u5546\u54c1",
                        result2.getData().getData2().getTotal_fee(),
                        result2.getData().getData2().getOrder_sn(),
                        "http://m.auction-app.example/order_notify_url_app.php");

            }
            // Full-balance payment
            else if (result2.getData().getPay_type().equals("10")
                    && result2.getData().getPay_status().equals("1")) {

                // This is the same 0605 event as PayResultHandler's success path, so balance-only
                // payments and SDK payments are logged alike. ninjaId is checked before marioId.
                if (activity.ninjaId != null) {
                    // The three records differ only in which id is filled and the code that marks
                    // it: ninjaId in the seventh field with V11, marioId in the sixth with V12, or
                    // neither with V05, while the event, time, goodsId and V09 stay the same.
                    BaseRecord br = new BaseRecord(
                            "0605",
                            System.currentTimeMillis(), "", activity.goodsId,
                            "", "", activity.ninjaId, "V11", "V09");
                    RecordOp.insertToDB(activity, br);
                } else if (activity.marioId != null) {
                    BaseRecord br = new BaseRecord(
                            "0605",
                            System.currentTimeMillis(), "", activity.goodsId,
                            "", activity.marioId, "", "V12", "V09");
                    RecordOp.insertToDB(activity, br);
                } else {
                    BaseRecord br = new BaseRecord(
                            "0605",
                            System.currentTimeMillis(), "", activity.goodsId,
                            "", "", "", "V05", "V09");
                    RecordOp.insertToDB(activity, br);
                }
                // BalanceTask is started with an empty argument array and is not awaited, so the
                // navigation below goes ahead at once.
                new BalanceTask().execute(new String[0]);

                // Navigate to PayResults
                Intent intent_stepOne = new Intent(activity, PayResults.class);
                // successful_bide is the payresults value PayResults gets for a balance-only
                // payment; the Alipay and WeChat branches start no PayResults here.
                intent_stepOne.putExtra("payresults", "successful_bide");
                Log.i("devtag", "order_id" + orderId);

                // Name, price, receipt and result type are passed through MainApplication here
                // (PayResultHandler also sends them as intent extras, which PayResults does not read).
                MainApplication myapp = (MainApplication) activity
                        .getApplication();
                myapp.channelCode = activity.titleView.getText().toString();
                myapp.appKey = activity.userPrice;
                myapp.deviceToken = activity.orderId;
                myapp.userAgent = "submitactivity";

                // The MainApplication fields are written before startActivity, so they are already
                // set when PayResults is created.
                activity.startActivity(intent_stepOne);
            }
            // WeChat payment
            else if (result2.getData().getPay_type().equals("4")
                            || result2.getData().getPay_type().equals("14")) {

                // userAgent (the result type) is "other" here, as in the web-page paths.
                MainApplication myapp = (MainApplication) activity.getApplication();
                myapp.channelCode = activity.titleView.getText().toString();
                myapp.appKey = activity.userPrice;
                myapp.deviceToken = activity.orderId;
                myapp.userAgent = "other";

                Log.d("devtag", "\u5fae\u4fe1\u652f\u4ed8+myreceipt+++++++"
                        + activity.orderId);
                Log.d("devtag", "\u5fae\u4fe1\u652f\u4ed8++++++++"
                        + result2.getData().getPay_type());

                // Every field except appId comes from the wxpay block of the server response.
                WxPayRequest request = new WxPayRequest();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = result2.getData().getWxpay().getPartnerid();
                request.prepayId = result2.getData().getWxpay().getPrepayid();
                request.nonceStr = result2.getData().getWxpay().getNoncestr();
                request.timeStamp = result2.getData().getWxpay().getTimestamp();
                request.packageValue = result2.getData().getWxpay().getPackage_string();
                request.sign = result2.getData().getWxpay().getSign();
                // sendReq is the last step on this path, and no result of the request is read
                // here.
                activity.wxApi.sendReq(request);

            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * This runs on the background thread. Two chains run in order. The first compares
     * the balance with the price. The second looks at the checkboxes alone, and runs only
     * when the first did not match. Any exception, including a non-numeric balance or
     * userPrice, is caught and null is returned.
     */
    private PayTasy requestPayment() {
        // The body of every app-endpoint request is just order_id=<orderId>; the wap branches
        // append the same id to the wap URL instead.
        StringBuffer orderData = new StringBuffer();
        orderData.append("order_id=" + orderId);
        // No wap branch assigns this, so after opening WebviewActivity the method returns null and
        // onPostExecute takes no action.
        PayTasy payTaky = null;

        try {
            // This compares the whole-unit balance with userPrice, and applies only when
            // alipayWapCheck is ticked.
            if (Integer.parseInt(MainApplication.getInstance().getLoginData()
                    .getAccount_balance()) / 100 < Integer
                    .parseInt(activity.userPrice)
                            && activity.alipayWapCheck.isChecked()) {
                Log.i("SubmitBidActivity", "\u4f59\u989d\u300b\u5546\u54c1\u4ef7\uff0c\u652f\u4ed8\u5b9dwap:"
                        + activity.alipayCheck.isChecked());
                // With a balance of "1500" and userPrice "20", 1500 / 100 is 15, which is below
                // 20, so a ticked wap box sends the app request here and parses it with
                // BalancePayTypeToken instead of opening the wap page.
                String data = HttpUtils.request(MainApplication.getInstance(),
                        ApiUrls.payAppUrl(), orderData.toString());
                payTaky = (PayTasy) new CommonResultParser().parseResult(data,
                        new BalancePayTypeToken(this).getType());

            } else if (activity.cardCheck.isChecked()
                    && activity.balanceCheck.isChecked()) {

                Log.i("SubmitBidActivity", "kuaiqian.isChecked():"
                        + activity.cardCheck.isChecked());
                // The remaining text, with the currency sign stripped, is only logged; the
                // decision below uses the balance from the login data.
                Log.d("devtag", "test1:" + ((String) activity.remainingText.getText())
                        .replace("\uffe5", ""));
                // Integer division drops the remainder. A balance of "1999" gives 19, so a
                // userPrice of "20" goes to the payment web page.
                if ((Long.parseLong(MainApplication.getInstance()
                        .getLoginData().getAccount_balance())) / 100 >= Long
                        .parseLong(activity.userPrice)) {
                    Log.i("SubmitBidActivity", "\u4f59\u989d" + activity.balanceCheck.isChecked());

                    // When the balance covers the price, the same app endpoint is called as in the
                    // other server branches, and only the token, KuaiqianPayTypeToken, differs.
                    String data = HttpUtils.request(MainApplication.getInstance(),
                            ApiUrls.payAppUrl(), orderData.toString());
                    payTaky = (PayTasy) new CommonResultParser().parseResult(
                            data, new KuaiqianPayTypeToken(this).getType());

                } else {

                    // When the balance falls short, the payment page opens with order_id and title
                    // extras, and payTaky keeps whatever value it had.
                    String url = ApiUrls.payWapUrl() + "&order_id=" + orderId;
                    // WebviewActivity receives the body returned by requestUrl as its url extra,
                    // not the wap URL built above; data_type is "1" on every wap path.
                    String data = HttpUtils.requestUrl(
                            MainApplication.getInstance(), url);
                    Intent intent_to_payment = new Intent();
                    intent_to_payment.putExtra("order_id", orderId);
                    intent_to_payment.putExtra("url", data);
                    intent_to_payment.putExtra("title", "\u5feb\u94b1\u652f\u4ed8");
                    intent_to_payment.putExtra("data_type", "1");
                    intent_to_payment.setClass(activity, WebviewActivity.class);
                    // The page is started before the MainApplication fields below are assigned.
                    activity.startActivity(intent_to_payment);
                    Log.i("SubmitBidActivity", "login json data payTaky:" + data);
                    // The application fields are filled the same way as in the WeChat result path.
                    MainApplication myapp = (MainApplication) activity
                            .getApplication();
                    myapp.channelCode = activity.titleView.getText().toString();
                    myapp.appKey = activity.userPrice;
                    myapp.deviceToken = activity.orderId;
                    myapp.userAgent = "other";

                }
            }
            // WeChat
            else if (activity.wechatCheck.isChecked()
                    && activity.balanceCheck.isChecked()
                    || activity.wechatCheck.isChecked()) {
                // (wechat && balance) || wechat is true exactly when wechatCheck is ticked, so
                // balanceCheck never changes this choice, and a ticked WeChat box wins over every
                // branch below.
                Log.i("SubmitBidActivity",
                        "\u5fae\u4fe1" + activity.balanceCheck.isChecked());

                String data = HttpUtils.request(
                        MainApplication.getInstance(),
                        ApiUrls.payAppUrl(), orderData.toString());
                payTaky = (PayTasy) new CommonResultParser().parseResult(data,
                        new WechatPayTypeToken(this).getType());
            }
            // Alipay app with balance
            else if (activity.alipayCheck.isChecked()
                    && activity.balanceCheck.isChecked()) {

                // Reached only with wechatCheck clear; when both Alipay boxes and balance are
                // ticked, this app branch wins over the wap one below.
                Log.i("SubmitBidActivity", "app&&\u4f59\u989d:"
                        + activity.alipayCheck.isChecked());
                String data = HttpUtils.request(MainApplication.getInstance(),
                        ApiUrls.payAppUrl(), orderData.toString());
                payTaky = (PayTasy) new CommonResultParser().parseResult(data,
                        new AppAlipayPayTypeToken(this).getType());

            }
            // Alipay wap with balance
            else if (activity.alipayWapCheck.isChecked()
                    && activity.balanceCheck.isChecked()) {

                Log.i("SubmitBidActivity", "wap&&\u4f59\u989d:"
                        + activity.alipayWapCheck.isChecked());
                // The request result is passed to WebviewActivity as "url". Unlike the card path,
                // no order_id or title extra is added.
                String url = ApiUrls.payWapUrl() + "&order_id=" + orderId;
                String data = HttpUtils.requestUrl(
                        MainApplication.getInstance(), url);

                Intent intent_to_payment = new Intent();
                intent_to_payment.putExtra("url", data);
                intent_to_payment.putExtra("data_type", "1");
                intent_to_payment.setClass(activity,
                        WebviewActivity.class);
                activity.startActivity(intent_to_payment);

            }
            // Balance only
            else if (activity.balanceCheck.isChecked()) {

                // This branch is reached only when none of the WeChat, alipay-with-balance or
                // wechat-with-balance branches matched.
                Log.i("SubmitBidActivity",
                        "\u4f59\u989d" + activity.balanceCheck.isChecked());
                // Here balanceCheck is the only one of the five boxes ticked, because each other
                // box combined with balance is caught by an earlier branch.
                String data = HttpUtils.request(
                        MainApplication.getInstance(),
                        ApiUrls.payAppUrl(), orderData.toString());
                payTaky = (PayTasy) new CommonResultParser().parseResult(data,
                        new BalanceOnlyPayTypeToken(this).getType());
            }
            // Alipay only
            else if (activity.alipayCheck.isChecked()) {

                // balanceCheck is logged, but it is always false here because the balance-only
                // branch comes first.
                Log.i("SubmitBidActivity",
                        "\u652f\u4ed8\u5b9d" + activity.balanceCheck.isChecked());
                String data = HttpUtils.request(MainApplication.getInstance(),
                        ApiUrls.payAppUrl(), orderData.toString());
                payTaky = (PayTasy) new CommonResultParser().parseResult(data,
                        new AlipayPayTypeToken(this).getType());
            }
            // Alipay wap only
            else if (activity.alipayWapCheck.isChecked()) {

                // The log prints alipayCheck, which is always false here; this wap flow matches
                // the wap-with-balance branch and writes no MainApplication fields.
                Log.i("SubmitBidActivity", "zhifubao.isChecked():"
                        + activity.alipayCheck.isChecked());
                String url = ApiUrls.payWapUrl() + "&order_id=" + orderId;
                String data = HttpUtils.requestUrl(
                        MainApplication.getInstance(), url);
                Intent intent_to_payment = new Intent();
                intent_to_payment.putExtra("url", data);
                intent_to_payment.putExtra("data_type", "1");
                intent_to_payment.setClass(activity,
                        WebviewActivity.class);
                activity.startActivity(intent_to_payment);
                Log.i("SubmitBidActivity", "login json data payTaky:" + data);

            }
            // Kuaiqian wap only
            else if (activity.cardCheck.isChecked()) {

                // This is the last choice, card ticked alone; if no box is ticked at all, no
                // branch runs, nothing is sent and null is returned.
                Log.i("SubmitBidActivity", "kuaiqian.isChecked():"
                        + activity.cardCheck.isChecked());
                String url = ApiUrls.payWapUrl() + "&order_id=" + orderId;
                // This uses the same extras as the balance-shortfall path, including order_id and
                // title.
                String data = HttpUtils.requestUrl(
                        MainApplication.getInstance(), url);
                Intent intent_to_payment = new Intent();
                intent_to_payment.putExtra("order_id", orderId);
                intent_to_payment.putExtra("url", data);
                intent_to_payment.putExtra("title", "\u5feb\u94b1\u652f\u4ed8");
                intent_to_payment.putExtra("data_type", "1");
                intent_to_payment.setClass(activity,
                        WebviewActivity.class);
                activity.startActivity(intent_to_payment);
                Log.i("SubmitBidActivity", "login json data payTaky:" + data);

                MainApplication myapp = (MainApplication) activity
                        .getApplication();
                myapp.channelCode = activity.titleView.getText().toString();
                myapp.appKey = activity.userPrice;
                myapp.deviceToken = activity.orderId;
                myapp.userAgent = "other";
            }

        } catch (Exception e) {
            // Only the stack trace is printed, and a WebviewActivity already started before the
            // exception stays open.
            e.printStackTrace();
        }

        return payTaky;
    }
}
