/*
 * Cancels the current order off the UI thread and updates OrderDetailActivity with the outcome.
 * The activity is reached as parent.listener.activity. onPreExecute shows the shared
 * progressDialog9 with the G019 text; doInBackground posts order_id to cancelOrderUrl and parses
 * the reply; onPostExecute closes the dialog and either marks the order as cancelled and starts a
 * BalanceTask, or shows a failure toast.
 */
package com.dorlarix.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.melrezo.android.R;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CommonResult;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.widgets.WishProgressDialog;

import java.lang.reflect.Type;

final class CancelOrderTask extends AsyncTask {
    final OrderDetailCancelConfirmListener parent;

    CancelOrderTask(OrderDetailCancelConfirmListener orderdetail2) {
        super();
        parent = orderdetail2;
    }



    @Override
    protected final Object doInBackground(Object... params) {
        // cancelOrder returns null on any failure or on an error value other than "0".
        CommonResult cancelorder = cancelOrder();
        return cancelorder;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        CommonResult cancelorderdata = (CommonResult) obj;
        if (cancelorderdata != null && cancelorderdata.getError().equals("0")) {
            if (parent.listener.activity.progressDialog9 != null
                    && parent.listener.activity.progressDialog9.isShowing()) {
                // The dialog is dismissed but the field keeps it, so a later task's onPreExecute
                // finds it non-null and shows this instance again with its existing message.
                parent.listener.activity.progressDialog9.dismiss();

            }
            // On success the second action button is hidden and the status reads "已撤销订单".
            parent.listener.activity.secondActionButton.setVisibility(View.GONE);
            parent.listener.activity.statusText.setText("已撤销订单");
            // BalanceTask starts only after a successful cancel and gets no arguments.
            new BalanceTask().execute();

        } else {
            if (parent.listener.activity.progressDialog9 != null
                    && parent.listener.activity.progressDialog9.isShowing()) {
                parent.listener.activity.progressDialog9.dismiss();
            }
            Toast.makeText(parent.listener.activity.activity, " 取消订单失败！", Toast.LENGTH_SHORT).show();
        }
    }




    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The dialog is created only when the shared field is null, so an instance left by an
        // earlier task is reused.
        if (parent.listener.activity.progressDialog9 == null) {
            parent.listener.activity.progressDialog9 = new WishProgressDialog(parent.listener.activity,
                    parent.listener.activity.getResources().getString(R.string.G019));
            parent.listener.activity.progressDialog9.setIndeterminate(false);
            parent.listener.activity.progressDialog9.setCancelable(false);

        }
        if (parent.listener.activity.progressDialog9 != null && !parent.listener.activity.progressDialog9.isShowing()) {
            parent.listener.activity.progressDialog9.show();

        }

    }

    private CommonResult cancelOrder() {
        StringBuffer bf = null;
        bf = new StringBuffer();
        // For order id 42 the body is "order_id=42".
        bf.append("order_id" + "=").append(parent.listener.activity.orderId);

        try {
            String cancelorder = HttpUtils.request(MainApplication.getInstance(),
                ApiUrls
                    .cancelOrderUrl(),
                    bf.toString());
            Log.i("OrderDetailActivity", "login json data:" + cancelorder);
            CommonResultParser loginParser = new CommonResultParser();
            Type type = new CancelOrderResultType(this).getType();
            CommonResult result = loginParser.parseResult(cancelorder, type);
            // A parsed result with a non-"0" error is dropped and null is returned.
            if (result != null && result.getError().equals("0")) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
