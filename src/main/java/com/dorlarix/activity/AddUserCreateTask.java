/*
 * Runs the adduser_create request for a CeilingPriceActivity on a background thread and shows the
 * result in that activity. onPreExecute creates a progress dialog that cannot be cancelled, stores
 * it in the activity's progressDialog field and shows it. doInBackground calls fetchCreateResult,
 * which posts the activity's consigneeName and consigneeId and parses the reply. onPostExecute
 * then dismisses that same dialog and shows either the share view or a toast. The activity is the
 * shared state: its consignee fields are read on the worker thread and its dialog field is set and
 * cleared on the UI thread.
 */
package com.dorlarix.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.ActivityCreateMarioBean;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.widgets.WishProgressDialog;

final class AddUserCreateTask extends AsyncTask<Object, Object, Object> {
    AddUserCreateTask(CeilingPriceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Returns null if the request or the parsing throws, and onPostExecute then only closes
        // the dialog.
        return this.fetchCreateResult();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ActivityCreateMarioBean resultList = (ActivityCreateMarioBean) result;
        ActivityCreateMarioBean mData = resultList;
        super.onPostExecute(result);
        //根据网络返回数据改变UI
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        // How the branches play out: with error "0" or any other error code, the share view opens
        // whenever getShare_data() is non-null. A non-"0" error with no share data shows getMsg()
        // as a toast. Error "0" with no share data, or a null bean, leaves the screen unchanged
        // once the dialog has closed.
        if (mData != null) {
            Log.i("abbott", "result:" + mData.getError());
            if (mData != null && mData.getError().equals("0") && mData.getData().getShare_data() != null) {
                activity.showActivityCreateShare(mData, activity.findViewById(R.id.marioM4));
            } else if (mData != null && !mData.getError().equals("0") && mData.getData().getShare_data() != null) {
                activity.showActivityCreateShare(mData, activity.findViewById(R.id.marioM4));
            } else if (mData != null && !mData.getError().equals("0") && mData.getData().getShare_data() == null) {
                Toast.makeText(activity, mData.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = new WishProgressDialog(activity, activity.getResources().getString(R.string.loading_item_info));
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(false);
        // 加载进度条
        if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
            activity.progressDialog.show();
        }

    }

    private final CeilingPriceActivity activity;

    // 请求 adduser_create 接口
    private ActivityCreateMarioBean fetchCreateResult() {
        // The body is form-style text such as
        // "info_id=<consigneeName>&consignee_info_id=<consigneeId>&client=android", with both
        // values concatenated as they are.
        StringBuffer sb = new StringBuffer();
        sb.append("info_id=" + activity.consigneeName);
        sb.append("&consignee_info_id=" + activity.consigneeId);
        sb.append("&client=android");
        Log.i("abbott", "str_consignee_info_id:" + activity.consigneeId);
        Log.i("abbott", "info_id:" + activity.consigneeName);

        // 网络请求结果
        String json = null;
        ActivityCreateMarioBean bean = null;

        try {
            String url = "http://m.auctionmall.example" + "/api2.php?action=adduser_create";
            json = HttpUtils.post(MainApplication.getInstance(), url, sb.toString());
            Log.i("abbott", "CreateMario json data:" + json);

            bean = (ActivityCreateMarioBean) (new CommonResultParser()).parseResult(json, new ActivityCreateMarioToken(this).getType());
            Log.i("abbott", "login json data errorqqq:" + bean.getError());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bean;
    }
}
