/*
 * Sends the after-sale request for one order and updates its row. onPreExecute shows the adapter's
 * shared progress dialog on the UI thread, and doInBackground posts the order ID through HttpUtils
 * and parses the reply into a CommonResult. onPostExecute then closes the dialog and either marks
 * the row as in after-sale or shows a network-failure toast. The adapter, its orders and the row
 * holder are reached through confirmListener.clickListener.adapter both before and after the
 * request.
 */
package com.dorlarix.adapter;

import android.os.AsyncTask;
import android.view.View;

import com.melrezo.android.R;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CommonResult;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.LogUtil;
import com.dorlarix.support.ToastUtil;
import com.dorlarix.widgets.WishProgressDialog;

/**
 * 售后接口
 * <p/>
 *
 */
final class AfterSaleTask extends AsyncTask<Object, Integer, Object> {
    private final int position;
    private final OrderItemHolder holder;
    final AfterSaleConfirmListener confirmListener;

    AfterSaleTask(AfterSaleConfirmListener confirmListener, int position, OrderItemHolder holder) {
        this.confirmListener = confirmListener;
        this.position = position;
        this.holder = holder;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //打开parogressdialog
        if (confirmListener.clickListener.adapter.progressDialog == null) {
            confirmListener.clickListener.adapter.progressDialog = new WishProgressDialog(confirmListener.clickListener.adapter.activity,
                    confirmListener.clickListener.adapter.activity.getResources().getString(R.string.aftersales_dialog_progressdialog));
            confirmListener.clickListener.adapter.progressDialog.setIndeterminate(false);
            confirmListener.clickListener.adapter.progressDialog.setCancelable(false);

        }
        // Show is skipped when the dialog is already visible, so a dialog shared with a running
        // task is not shown twice.
        if (confirmListener.clickListener.adapter.progressDialog != null && !confirmListener.clickListener.adapter.progressDialog.isShowing()) {
            confirmListener.clickListener.adapter.progressDialog.show();
        }

    }

    @Override
    protected Object doInBackground(Object... params) {

        return requestAfterSale();
    }

    @Override
    protected void onPostExecute(Object result) {
        // Success needs a non-null result whose error is "0". requestAfterSale returns null in
        // every other case, so this else branch covers request failures, parse failures and
        // non-zero error codes alike.
        if (result != null && ((CommonResult) result).getError().equals("0")) {
            // The field is cleared only when the dialog is showing, so the next task builds a
            // fresh dialog with its own message.
            if (confirmListener.clickListener.adapter.progressDialog != null && confirmListener.clickListener.adapter.progressDialog.isShowing()) {
                confirmListener.clickListener.adapter.progressDialog.dismiss();
                confirmListener.clickListener.adapter.progressDialog = null;
            }
            // Writing "售后中" into the stored order keeps the row stable on rebind. getView has no
            // case for that status, so it falls to the branch that hides all four buttons, which
            // matches hiding button4 here.
            holder.button4.setVisibility(View.GONE);
            confirmListener.clickListener.adapter.orders.get(position).setOrder_status("售后中");
            holder.timeText.setText("售后中");
        } else {
            if (confirmListener.clickListener.adapter.progressDialog != null && confirmListener.clickListener.adapter.progressDialog.isShowing()) {
                confirmListener.clickListener.adapter.progressDialog.dismiss();
                confirmListener.clickListener.adapter.progressDialog = null;
            }
            ToastUtil.showToast(confirmListener.clickListener.adapter.activity,
                    confirmListener.clickListener.adapter.activity.getResources().getString(
                            R.string.net_failed).toString());
        }
    }

    private Object requestAfterSale() {
        StringBuffer paramsBuffer = new StringBuffer();

        // The body is one form-style pair: order ID 123 gives "order_id=123". The ID is appended
        // as it is, with no encoding.
        paramsBuffer.append("order_id=" + confirmListener.clickListener.adapter.orders.get(position).getOrder_id());

        String jsonData;
        try {
            jsonData = HttpUtils.request(MainApplication.getInstance(), ApiUrls.contactKefuUrl(), paramsBuffer.toString());
            LogUtil.d("OrderListAdapter", "login json data:" + jsonData);
            CommonResultParser comParser = new CommonResultParser();
            // The token subclass supplies the CommonResult type to the parser, and the returned
            // object is cast to CommonResult.
            CommonResult result = (CommonResult) comParser.parseResult(jsonData,
                    new AfterSaleTypeToken(this).getType());
            if (result != null && result.getError().equals("0")) {
                return result;
            }
        } catch (Exception e) {
            // Any exception from the request or the parse is printed and ends in the null return
            // below.
            e.printStackTrace();

        }

        return null;
    }
}
