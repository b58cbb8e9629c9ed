/*
 * Sends the bid order, built from SubmitBidActivity's fields, to the server and on success starts
 * the payment step. onPreExecute shows a non-cancelable progress dialog stored on the activity.
 * requestPay then sends the request and parses the reply into Pay on the background thread.
 * onPostExecute dismisses the dialog and either calls startPayTask with the returned order id or
 * shows a toast with the server message or a network-failure message.
 */
package com.dorlarix.activity;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.Pay;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.widgets.WishProgressDialog;

/**
 * AsyncTask that submits the order to the server and gets an order ID back.
 */
final class SubmitOrderTask extends AsyncTask {

    final SubmitBidActivity activity;
    /**
     * Sent as given, without URL encoding.
     */
    private final String payType;
    /**
     * Free text; it is the only value passed through Uri.encode before sending.
     */
    private final String postscript;

    SubmitOrderTask(SubmitBidActivity activity, String payType,
            String postscript) {
        this.activity = activity;
        this.payType = payType;
        this.postscript = postscript;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return requestPay();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The result is null when requestPay caught an exception. In that case the dialog is
        // dismissed and a failure message is shown.
        Pay pay = (Pay) result;
        super.onPostExecute(pay);
        if (activity.progressDialog != null
                && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        if (pay != null) {
            Log.i("SubmitBidActivity", "result:" + pay.getError());
            // Server error "0" means success; any other code shows the server's msg as a toast.
            if (pay != null && pay.getError().equals("0")) {
                SubmitBidActivity.startPayTask(activity, pay.getData().getOrder_id());
                Log.i("SubmitBidActivity",
                        "result.getData().getOrder_id():"
                                + pay.getData().getOrder_id());
                // orderId holds the new order id. SubmitBidPayTask and PayResultHandler later
                // pass it on as the receipt.
                activity.orderId = pay.getData().getOrder_id();
            } else {
                Log.i("SubmitBidActivity", "result.getMsg():" + pay.getMsg());
                Toast.makeText(activity, pay.getMsg(), Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(activity, R.string.net_failed,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        // A new dialog is created on every run and replaces the activity's reference, so
        // onPostExecute dismisses whichever dialog the activity holds at that time.
        activity.progressDialog = new WishProgressDialog(
                activity,
                activity.getResources().getString(R.string.sending_order_data));
        activity.progressDialog.setIndeterminate(false);
        // Not cancelable, so the user cannot back out while the order is being sent.
        activity.progressDialog.setCancelable(false);

        if (activity.progressDialog != null
                && !activity.progressDialog.isShowing()) {
            activity.progressDialog.show();
        }
    }

    private Pay requestPay() {
        // The body is key=value pairs joined by "&". Only postscript is URL-encoded, so the other
        // values must not contain "&" or "=".
        StringBuffer content = new StringBuffer();
        content.append("pay_type=" + payType);
        Log.i("SubmitBidActivity", "type:" + payType);
        content.append("&consignee_info_id=" + activity.consigneeInfoId);
        content.append("&postscript=" + Uri.encode(postscript));
        content.append("&goods_id=" + activity.goodsId);
        content.append("&prod_id=" + activity.prodId);
        content.append("&user_price=" + activity.userPrice);
        // At most one buyer id is sent: ninja_id if non-blank, else mario_id if non-blank, else
        // neither.
        if (!CommonUtil.isBlank(activity.ninjaId)) {
            content.append("&ninja_id=" + activity.ninjaId);
        } else if (!CommonUtil.isBlank(activity.marioId)) {
            content.append("&mario_id=" + activity.marioId);
        }

        Pay pay = null;
        // Any exception is caught and leaves pay null, including a network failure or a null parse
        // result dereferenced in the log line.
        try {
            String data = HttpUtils.request(
                    MainApplication.getInstance(),
                    "https://m.auction-app.example" + "/api2.php?action=step02",
                    content.toString());
            Log.i("SubmitBidActivity", "step2 json data:" + data);
            pay = (Pay) new CommonResultParser().parseResult(data,
                    new PayTypeToken(this).getType());
            Log.i("SubmitBidActivity", "step2 json error" + pay.getError());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pay;
    }
}
