/*
 * Submits the after-sale request for the current order off the UI thread and updates the order
 * screen with the outcome. onPreExecute shows the activity's shared progressDialog9 and creates it
 * if it is null; doInBackground posts order_id to contactKefuUrl and parses the reply;
 * onPostExecute closes the dialog and either marks the order as in after-sale or shows a failure
 * toast. Every activity access goes through parent.parent.orderDetail, so the task relies on being
 * built by AfterSaleConfirmListener.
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

final class AfterSaleTask extends AsyncTask {
    final AfterSaleConfirmListener parent;
    
    AfterSaleTask(AfterSaleConfirmListener aftersaleconfirmlistener) {
        super();
        parent = aftersaleconfirmlistener;
    }



    @Override
    protected final Object doInBackground(Object... params) {
        // applyAfterSale returns null for a network error, a parse failure or any error code other
        // than "0", so onPostExecute only ever sees null or a successful result.
        CommonResult applyaftersale = applyAfterSale();
        return applyaftersale;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        CommonResult applyaftersaledata = (CommonResult) obj;
        if (applyaftersaledata != null && applyaftersaledata.getError().equals("0")) {
            if (parent.parent.orderDetail.progressDialog9 != null
                    && parent.parent.orderDetail.progressDialog9.isShowing()) {
                parent.parent.orderDetail.progressDialog9.dismiss();
                // Clearing the field makes the next task's onPreExecute build a new dialog.
                parent.parent.orderDetail.progressDialog9 = null;
            }
            // On success the cancel button is hidden and the status reads "售后中".
            parent.parent.orderDetail.cancelButton.setVisibility(View.GONE);
            parent.parent.orderDetail.statusText.setText("售后中");

        } else {
            if (parent.parent.orderDetail.progressDialog9 != null
                    && parent.parent.orderDetail.progressDialog9.isShowing()) {
                parent.parent.orderDetail.progressDialog9.dismiss();
                parent.parent.orderDetail.progressDialog9 = null;
            }
            Toast.makeText(parent.parent.orderDetail.activity, "申请售后失败！", Toast.LENGTH_SHORT).show();
        }
    }




    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The dialog field is shared with the other order tasks, so an existing instance is reused
        // here instead of creating a second one.
        if (parent.parent.orderDetail.progressDialog9 == null) {
            parent.parent.orderDetail.progressDialog9 = new WishProgressDialog(parent.parent.orderDetail,
                    parent.parent.orderDetail.getResources().getString(R.string.G018));
            parent.parent.orderDetail.progressDialog9.setIndeterminate(false);
            parent.parent.orderDetail.progressDialog9.setCancelable(false);

        }
        // Checking isShowing avoids calling show twice when another task already has the dialog
        // up.
        if (parent.parent.orderDetail.progressDialog9 != null && !parent.parent.orderDetail.progressDialog9.isShowing()) {
            parent.parent.orderDetail.progressDialog9.show();

        }

    }

    private CommonResult applyAfterSale() {
        StringBuffer bf = null;
        bf = new StringBuffer();
        // The body is a form-style pair; for order id 42 it is "order_id=42".
        bf.append("order_id" + "=").append(parent.parent.orderDetail.orderId);

        try {
            String applyaftersale = HttpUtils.request(MainApplication.getInstance(),
                ApiUrls
                    .contactKefuUrl(),
                    bf.toString());
            Log.i("OrderDetailActivity", "login json data:" + applyaftersale);
            CommonResultParser loginParser = new CommonResultParser();
            // The TypeToken subclass carries CommonResult as the target type for
            // CommonResultParser.
            Type type = new AfterSaleResultType(this).getType();
            CommonResult result = loginParser.parseResult(applyaftersale, type);
            // A result with any error value other than "0" falls through to the null return, the
            // same as a caught exception.
            if (result != null && result.getError().equals("0")) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
