/*
 * AsyncTask that asks the server to make one address the default, then updates the list to match.
 * onPreExecute creates the adapter's shared progress dialog if there is none and shows it.
 * doInBackground posts the address's consignee_info_id and parses the reply into a CommonResult,
 * or returns null on any exception. On error "0", onPostExecute shows a success toast, closes and
 * clears the dialog, marks the address default and refreshes the list; in select mode it also
 * records the choice and finishes the activity. Any other result refreshes the list, shows a
 * failure toast and dismisses the dialog.
 */
package com.dorlarix.adapter;

import com.melrezo.android.R;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CommonResult;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.widgets.WishProgressDialog;

final class SetDefaultAddressTask extends AsyncTask<Object, Void, Object>
{
  /**
   * The click listener whose adapter supplies the activity, address list, progress dialog and
   * selectMode flag used throughout.
   */
  final DefaultCheckListener adapter;
  /**
   * Index into the address list, read both on the background thread and in onPostExecute.
   */
  private final int position;

  SetDefaultAddressTask(DefaultCheckListener paramDefaultCheckListener, int paramInt)
  {
    this.adapter = paramDefaultCheckListener;
    this.position = paramInt;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return requestSetDefault();
  }

  protected final void onPostExecute(Object paramObject)
  {
    // A null here comes from requestSetDefault after an exception and takes the failure branch.
    CommonResult localCommonResult = (CommonResult)paramObject;
    super.onPostExecute(localCommonResult);
    if ((localCommonResult != null) && (localCommonResult.getError().equals("0")))
    {
      Context localContext2 = this.adapter.adapter.activity;
      String str2 = this.adapter.adapter.activity.getResources().getString(R.string.set_default_address_success).toString();
      // 0 is Toast.LENGTH_SHORT.
      Toast.makeText(localContext2, str2, 0).show();
      if ((this.adapter.adapter.progressDialog != null) && (this.adapter.adapter.progressDialog.isShowing()))
      {
        this.adapter.adapter.progressDialog.dismiss();
        // Cleared so the next task's onPreExecute builds a new dialog. The failure branch
        // dismisses the dialog but keeps it for reuse.
        this.adapter.adapter.progressDialog = null;
      }
      // Only this entry is set to "1"; this code does not change any other entry's is_default.
      this.adapter.adapter.addresses.get(this.position).setIs_default("1");
      this.adapter.adapter.notifyDataSetChanged();
      // When selectMode is set, the chosen address goes back under "other" with RESULT_OK (-1),
      // and the activity finishes.
      if (this.adapter.adapter.selectMode)
      {
        //记录
        BaseRecord localBaseRecord = new BaseRecord("1603" + CommonUtil.encodeBase62(this.position, 4), System.currentTimeMillis(), "", "", "", "", "", "V0106", "V06");
        RecordOp.insertToDB(this.adapter.adapter.activity, localBaseRecord);
        Log.i("weibo", "submit------");
        Intent localIntent = new Intent();
        Bundle localBundle = new Bundle();
        // The returned address is the list's own object, already marked "1".
        localBundle.putParcelable("other", this.adapter.adapter.addresses.get(this.position));
        localIntent.putExtras(localBundle);
        this.adapter.adapter.activity.setResult(-1, localIntent);
        this.adapter.adapter.activity.finish();
      }
    }
    else
    {
      this.adapter.adapter.notifyDataSetChanged();
      Context localContext1 = this.adapter.adapter.activity;
      String str1 = this.adapter.adapter.activity.getResources().getString(R.string.set_default_address_fail).toString();
      Toast.makeText(localContext1, str1, 0).show();
      if ((this.adapter.adapter.progressDialog != null) && (this.adapter.adapter.progressDialog.isShowing()))
        this.adapter.adapter.progressDialog.dismiss();
    }
  }

  protected final void onPreExecute()
  {
    super.onPreExecute();
    // Reused while it stays non-null. It is made non-cancelable, so the user must wait for the
    // result.
    if (this.adapter.adapter.progressDialog == null)
    {
      this.adapter.adapter.progressDialog = new WishProgressDialog(this.adapter.adapter.activity, this.adapter.adapter.activity.getResources().getString(R.string.settingsing));
      this.adapter.adapter.progressDialog.setIndeterminate(false);
      this.adapter.adapter.progressDialog.setCancelable(false);
    }
    if ((this.adapter.adapter.progressDialog != null) && (!this.adapter.adapter.progressDialog.isShowing()))
      this.adapter.adapter.progressDialog.show();
  }

  private CommonResult requestSetDefault()
  {
    // A form body with one field, e.g. consignee_info_id=42.
    StringBuffer localStringBuffer = new StringBuffer().append("consignee_info_id" + "=" + this.adapter.adapter.addresses.get(this.position).getConsignee_info_id());
    CommonResult localCommonResult;
    try
    {
      String str = HttpUtils.post(MainApplication.getInstance(), "http://m.giftshop.example" + "/api2.php?action=setdefaultaddress", localStringBuffer.toString());
      Log.i("AddressListAdapter", "SetDefaultAddress json data:" + str);
      Log.i("AddressListAdapter", "SetDefaultAddress json data  id:" + this.adapter.adapter.addresses.get(this.position).getConsignee_info_id());
      // The type token tells the parser which target type to build.
      localCommonResult = (CommonResult)new CommonResultParser().parseResult(str, new CommonResultTypeToken(this).getType());
      return localCommonResult;
    }
    catch (Exception localException)
    {
      // Any failure, network or parse, yields null, which onPostExecute reports as a failed
      // setting.
      localException.printStackTrace();
      localCommonResult = null;
    }
    return localCommonResult;
  }
}
