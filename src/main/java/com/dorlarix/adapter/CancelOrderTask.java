/*
 * Sends the cancel request for one order and updates its row. onPreExecute shows the adapter's
 * shared progress dialog, and doInBackground posts the order ID and parses the reply into a
 * CommonResult. onPostExecute closes the dialog, then either marks the row as cancelled and starts
 * a BalanceTask or shows a network-failure toast. The adapter, orders and row holder are reached
 * through confirmListener.clickListener.adapter both before and after the request.
 */
package com.dorlarix.adapter;

import android.os.AsyncTask;
import android.view.View;

import com.melrezo.android.R;
import com.dorlarix.activity.BalanceTask;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CommonResult;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.LogUtil;
import com.dorlarix.support.ToastUtil;
import com.dorlarix.widgets.WishProgressDialog;

/**
 * 取消订单接口
 * <p/>
 *
 */
final class CancelOrderTask extends AsyncTask<Object, Integer, Object> {
    private final int position;
    private final OrderItemHolder holder;
    final CancelOrderConfirmListener confirmListener;

    CancelOrderTask(CancelOrderConfirmListener confirmListener, int position, OrderItemHolder holder) {
        this.confirmListener = confirmListener;
        this.position = position;
        this.holder = holder;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //打开parogressdialog
        if (confirmListener.clickListener.adapter.progressDialog == null) {
            // A new dialog is built only when no other task left one in place. A dialog that
            // already exists keeps the message it was created with.
            confirmListener.clickListener.adapter.progressDialog = new WishProgressDialog(confirmListener.clickListener.adapter.activity, confirmListener.clickListener.adapter.activity.getResources().getString(R.string.cancel_dialog_progressdialog));
            confirmListener.clickListener.adapter.progressDialog.setIndeterminate(false);
            confirmListener.clickListener.adapter.progressDialog.setCancelable(false);

        }
        // Skipping show when the dialog is already visible keeps a dialog shared with a running
        // task from being shown twice.
        if (confirmListener.clickListener.adapter.progressDialog != null && !confirmListener.clickListener.adapter.progressDialog.isShowing()) {
            confirmListener.clickListener.adapter.progressDialog.show();
        }

    }

    @Override
    protected Object doInBackground(Object... params) {

        return requestCancelOrder();
    }

    @Override
    protected void onPostExecute(Object result) {
        // Success needs a non-null result with error "0". requestCancelOrder returns null
        // otherwise, so the else branch handles request errors, parse errors and non-zero codes
        // the same way.
        if (result != null && ((CommonResult) result).getError().equals("0")) {
            // Nulling the field only when the dialog is showing lets the next task build a new
            // dialog with its own message.
            if (confirmListener.clickListener.adapter.progressDialog != null && confirmListener.clickListener.adapter.progressDialog.isShowing()) {
                confirmListener.clickListener.adapter.progressDialog.dismiss();
                confirmListener.clickListener.adapter.progressDialog = null;
            }
            // The stored status becomes "已撤销订单", which getView does not match, so a later rebind
            // of this row hides all four buttons, consistent with hiding button2 here.
            holder.button2.setVisibility(View.GONE);
            confirmListener.clickListener.adapter.orders.get(position).setOrder_status("已撤销订单");
            holder.timeText.setText("已撤销订单");

            // BalanceTask starts only after a cancel the server accepted, and a failed cancel
            // never starts it.
            new BalanceTask().execute();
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

    private Object requestCancelOrder() {
        StringBuffer paramsBuffer = new StringBuffer();

        // The body is a single pair: order ID 123 gives "order_id=123", appended without encoding.
        paramsBuffer.append("order_id=" + confirmListener.clickListener.adapter.orders.get(position).getOrder_id());

        String cancelOrderJsonData;
        try {
            cancelOrderJsonData = HttpUtils.request(MainApplication.getInstance(), ApiUrls.cancelOrderUrl(), paramsBuffer.toString());
            LogUtil.d("OrderListAdapter", "login json data取消:" + cancelOrderJsonData);
            CommonResultParser comParser = new CommonResultParser();
            CommonResult result = (CommonResult) comParser.parseResult(cancelOrderJsonData,
                    new CancelOrderTypeToken(this).getType());
            if (result != null && result.getError().equals("0")) {
                return result;
            }
        } catch (Exception e) {
            // Any exception from the request or the parse is printed and turns into the null
            // return below.
            e.printStackTrace();

        }

        return null;
    }
}
