/*
 * Sends the confirm-receipt request for one order and updates its row. onPreExecute shows the
 * adapter's shared progress dialog, and doInBackground posts the order ID to the delivery-confirm
 * URL and parses the reply into a CommonResult. onPostExecute closes the dialog and either marks
 * the row finished or shows a fixed failure toast. The adapter, orders and holder are reached
 * through confirmListener.clickListener.adapter before and after the request.
 */
package com.dorlarix.adapter;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.melrezo.android.R;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CommonResult;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.LogUtil;
import com.dorlarix.widgets.WishProgressDialog;

/**
 * 确认收货接口
 * <p/>
 *
 */
final class ConfirmReceiptTask extends AsyncTask<Object, Integer, Object> {
    private final int position;
    private final OrderItemHolder holder;
    final ConfirmReceiptConfirmListener confirmListener;

    ConfirmReceiptTask(ConfirmReceiptConfirmListener confirmListener, int position, OrderItemHolder holder) {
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
                    confirmListener.clickListener.adapter.activity.getResources().getString(R.string.confirmreceipt_dialog_progressdialog));
            confirmListener.clickListener.adapter.progressDialog.setIndeterminate(false);
            confirmListener.clickListener.adapter.progressDialog.setCancelable(false);

        }
        // Show is skipped when the dialog is already visible, so a shared dialog is not shown
        // twice.
        if (confirmListener.clickListener.adapter.progressDialog != null && !confirmListener.clickListener.adapter.progressDialog.isShowing()) {
            confirmListener.clickListener.adapter.progressDialog.show();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {

        return requestConfirmReceipt();
    }

    @Override
    protected void onPostExecute(Object result) {
        // Success needs a non-null result with error "0". requestConfirmReceipt returns null
        // otherwise, so every failure reaches the else branch.
        if (result != null && ((CommonResult) result).getError().equals("0")) {
            // The field is nulled only when the dialog is showing, so the next task creates its
            // own dialog.
            if (confirmListener.clickListener.adapter.progressDialog != null && confirmListener.clickListener.adapter.progressDialog.isShowing()) {
                confirmListener.clickListener.adapter.progressDialog.dismiss();
                confirmListener.clickListener.adapter.progressDialog = null;
            }
            // The stored status becomes "已完成", which getView does not match, so a rebind of this
            // row hides all four buttons, in line with hiding button3 here.
            holder.button3.setVisibility(View.GONE);
            confirmListener.clickListener.adapter.orders.get(position).setOrder_status("已完成");
            holder.timeText.setText("已完成");
        } else {
            if (confirmListener.clickListener.adapter.progressDialog != null && confirmListener.clickListener.adapter.progressDialog.isShowing()) {
                confirmListener.clickListener.adapter.progressDialog.dismiss();
                confirmListener.clickListener.adapter.progressDialog = null;
            }
            // Unlike the cancel and after-sale tasks, failure here shows a fixed text rather than
            // the net_failed string resource.
            Toast.makeText(confirmListener.clickListener.adapter.activity, "确认收货失败！", Toast.LENGTH_SHORT).show();
        }
    }

    private Object requestConfirmReceipt() {
        StringBuffer paramsBuffer = new StringBuffer();

        // The body is one pair: order ID 123 gives "order_id=123", with no encoding.
        paramsBuffer.append("order_id=" + confirmListener.clickListener.adapter.orders.get(position).getOrder_id());

        String confirmReceiveJsonData;
        try {
            confirmReceiveJsonData = HttpUtils.request(MainApplication.getInstance(), ApiUrls.confirmDeliveryUrl(), paramsBuffer.toString());
            LogUtil.d("OrderListAdapter", "login json data:" + confirmReceiveJsonData);
            CommonResultParser comParser = new CommonResultParser();
            CommonResult result = (CommonResult) comParser.parseResult(confirmReceiveJsonData,
                    new ConfirmReceiptTypeToken(this).getType());
            if (result != null && result.getError().equals("0")) {
                return result;
            }
        } catch (Exception e) {
            // Exceptions from the request or the parse are printed and end in the null return
            // below.
            e.printStackTrace();

        }

        return null;
    }
}
