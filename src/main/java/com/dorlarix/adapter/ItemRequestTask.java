/*
 * Fetches the buy-preparation data for one cut-activity list item and, on success, opens
 * SubmitBidActivity with it. onPreExecute shows a non-cancelable progress dialog kept on the
 * adapter. fetchReadyBuy requests ninja_buy_prepare for the item's ninja id and parses the reply
 * into NinjaReadyBuy. onPostExecute dismisses and clears the dialog, then shows a toast or starts
 * the next screen. Setting the shared dialog field to null lets the next task build a fresh one.
 */
package com.dorlarix.adapter;

import android.content.Intent;
import android.os.AsyncTask;

import com.dorlarix.activity.SubmitBidActivity;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.NinjaReadyBuy;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.ResultParser;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.LogUtil;
import com.dorlarix.support.ToastUtil;
import com.dorlarix.widgets.WishProgressDialog;

final class ItemRequestTask extends AsyncTask
{
    final CutActivityAdapter adapter;

    /**
     * Index into adapter.items, read when the request is built.
     */
    private final int position;

    ItemRequestTask(CutActivityAdapter cutactivityadapter, int i)
    {
        adapter = cutactivityadapter;
        position = i;
    }
    
    protected final Object doInBackground(Object aobj[])
    {
        return fetchReadyBuy();
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (NinjaReadyBuy)obj;
        if (adapter.progressDialog != null && adapter.progressDialog.isShowing())
        {
            adapter.progressDialog.dismiss();
            adapter.progressDialog = null;
        }
        // A null result, from a failed request or parse in fetchReadyBuy, shows a fixed string
        // resource instead of a server message.
        if (obj == null)
        {
            ToastUtil.showToast(adapter.activity, adapter.activity.getResources().getString(0x7f08013a).toString());
        } else if ((obj != null) && ((NinjaReadyBuy) (obj)).getError().equals("0"))
        {
            Intent intent = new Intent();
            LogUtil.debug("weibo", (new StringBuilder("cutuser_price")).append(((NinjaReadyBuy) (obj)).getData().getUser_price()).toString());
            LogUtil.debug("weibo", (new StringBuilder("readybuy.getData().getGoods_id()")).append(((NinjaReadyBuy) (obj)).getData().getGoods_id()).toString());
            LogUtil.debug("weibo", (new StringBuilder("readybuy.getData().USER_PRICE()")).append(CommonUtil.parseHundredths(((NinjaReadyBuy) (obj)).getData().getUser_price())).toString());
            intent.putExtra("goods_id", ((NinjaReadyBuy) (obj)).getData().getGoods_id());
            // user_price goes through CommonUtil.parseHundredths before it becomes a string, while
            // goods_id, spec_id_comb, prod_id and ninja_id are passed as returned.
            intent.putExtra("user_price", (new StringBuilder()).append(CommonUtil.parseHundredths(((NinjaReadyBuy) (obj)).getData().getUser_price())).toString());
            intent.putExtra("spec_id_comb", ((NinjaReadyBuy) (obj)).getData().getSpec_id_comb());
            intent.putExtra("prod_id ", ((NinjaReadyBuy) (obj)).getData().getProd_id());
            intent.putExtra("ninja_id", ((NinjaReadyBuy) (obj)).getData().getNinja_id());
            intent.setClass(adapter.activity, com.dorlarix.activity.SubmitBidActivity.class);
            adapter.activity.startActivity(intent);
        } else
        {
            // Reached with a non-null result whose error is not "0"; the server's msg is shown as
            // is.
            ToastUtil.showToast(adapter.activity, ((NinjaReadyBuy) (obj)).getMsg().toString());
        }
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
        // One dialog per adapter: an existing one is reused and show is skipped if it is already
        // visible, so overlapping tasks share it.
        if (adapter.progressDialog == null)
        {
            adapter.progressDialog = new WishProgressDialog(adapter.activity, adapter.activity.getResources().getString(0x7f080127));
            adapter.progressDialog.setIndeterminate(false);
            adapter.progressDialog.setCancelable(false);
        }
        if (adapter.progressDialog != null && !adapter.progressDialog.isShowing())
        {
            adapter.progressDialog.show();
        }
    }

    private NinjaReadyBuy fetchReadyBuy()
    {
        NinjaReadyBuy ninjareadybuy;
        try
        {
            // The item's ninja id is appended as id to the ninja_buy_prepare action.
            String s = HttpUtils.get(MainApplication.getInstance(), (new StringBuilder(String.valueOf((new StringBuilder(String.valueOf("http://m.shopfront.example"))).append("/api2.php?action=ninja_buy_prepare").toString()))).append("&id=").append(adapter.items.get(position).getNinja_id()).toString());
            LogUtil.debug("tracer", (new StringBuilder("ninja_buy_prepare json data:")).append(s).toString());
            ninjareadybuy = (NinjaReadyBuy)(new ResultParser()).parseResult(s, (new com.dorlarix.adapter.ItemRequestTypeToken(this)).getType());
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            ninjareadybuy = null;
        }
        return ninjareadybuy;
    }
}
