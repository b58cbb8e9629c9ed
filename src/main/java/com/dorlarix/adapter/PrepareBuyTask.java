/*
 * Fetches purchase-preparation details for one activity item off the main thread and, on success,
 * opens SubmitBidActivity with them. onPreExecute shows the adapter's shared progress dialog,
 * creating it when absent. doInBackground runs the HTTP GET and parses the JSON into
 * MarioReadyBuy. onPostExecute dismisses and clears the dialog, then either navigates or shows a
 * toast. Any exception during the request or the parse is printed and becomes a null result, which
 * shows the generic server-error toast.
 */
package com.dorlarix.adapter;

import android.content.Intent;
import android.os.AsyncTask;

import com.melrezo.android.R;
import com.dorlarix.activity.SubmitBidActivity;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.MarioReadyBuy;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.LogUtil;
import com.dorlarix.support.ToastUtil;
import com.dorlarix.widgets.WishProgressDialog;

final class PrepareBuyTask extends AsyncTask<Object, Object, Object> {
    final ActivityListAdapter adapter;
    private final int position;

    PrepareBuyTask(ActivityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    protected final Object doInBackground(Object[] paramArrayOfParams) {
        return fetchReadyBuy();
    }

    @Override
    protected final void onPostExecute(Object paramObject) {
        // A null result means the request or parsing failed. An error code other than 0 shows the
        // server's message instead.
        MarioReadyBuy readyBuy = (MarioReadyBuy) paramObject;
        // Setting the field back to null lets the next task create a fresh dialog.
        if ((this.adapter.progressDialog != null)
                && (this.adapter.progressDialog.isShowing())) {
            this.adapter.progressDialog.dismiss();
            this.adapter.progressDialog = null;
        }
        if (readyBuy == null) {
            ToastUtil.showToast(this.adapter.activity, this.adapter.activity
                    .getResources().getString(R.string.server_request_error)
                    .toString());
        } else if ((readyBuy != null) && (readyBuy.getError().equals("0"))) {
            Intent localIntent = new Intent();
            localIntent.putExtra("goods_id", readyBuy.getData().getGoods_id());
            // The user price goes through CommonUtil.parseHundredths and is passed on as a string.
            localIntent.putExtra("user_price", new StringBuilder(String
                    .valueOf(CommonUtil.parseHundredths(readyBuy.getData()
                            .getUser_price()))).toString());
            localIntent.putExtra("spec_id_comb", readyBuy.getData()
                    .getSpec_id_comb());
            localIntent.putExtra("prod_id ", readyBuy.getData().getProd_id());
            localIntent.putExtra("mario_id", readyBuy.getData().getMario_id());
            localIntent.setClass(this.adapter.activity,
                    SubmitBidActivity.class);
            this.adapter.activity.startActivity(localIntent);
        } else {
            ToastUtil.showToast(this.adapter.activity, readyBuy.getMsg()
                    .toString());
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // A dialog already held by the adapter is reused rather than creating a second one.
        if (this.adapter.progressDialog == null) {
            this.adapter.progressDialog = new WishProgressDialog(
                    this.adapter.activity, this.adapter.activity.getResources()
                    .getString(R.string.lb_loading));
            this.adapter.progressDialog.setIndeterminate(false);
            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            this.adapter.progressDialog.setCancelable(false);
        }

        if ((this.adapter.progressDialog != null)
                && (!this.adapter.progressDialog.isShowing()))
            this.adapter.progressDialog.show();

    }

    private MarioReadyBuy fetchReadyBuy() {
        MarioReadyBuy readyBuy = null;

        try {
            // The item id is read from the shared list on the background thread, so the list must
            // still hold this position while the task runs.
            String address = HttpUtils.get(
                    MainApplication.getInstance(),
                    "https://m.auction.example"
                            + "/api2.php?action=mario_buy_prepare"
                            + "&id="
                            + this.adapter.items
                            .get(this.position)
                            .getMario_id());

            LogUtil.debug("jdoe",
                    "ninja_buy_prepare json data:" + address);

            CommonResultParser parser = new CommonResultParser();
            // ReadyBuyTypeToken supplies the generic type the parser needs to build a
            // MarioReadyBuy.
            readyBuy = (MarioReadyBuy) parser.parseResult(
                    address, new ReadyBuyTypeToken(PrepareBuyTask.this).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return readyBuy;
    }
}
