/*
 * Deletes one saved address on the server and then from the list. onPreExecute shows a
 * non-cancelable progress dialog stored on the adapter. doInBackground posts the consignee_info_id
 * and parses the reply into a CommonResult. onPostExecute runs on the UI thread and reports
 * success or failure with a toast; only on success does it remove the entry at the captured
 * position and refresh the adapter. The adapter is reached through owner.owner.
 */
package com.dorlarix.adapter;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CommonResult;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.widgets.WishProgressDialog;

import java.lang.reflect.Type;

final class DeleteAddressTask  extends AsyncTask {
    final AddressDeleteClickListener owner;
    private final int position;

    /**
     * Takes the confirm listener only to reach its AddressDeleteClickListener owner.
     */
    DeleteAddressTask(DeleteConfirmListener deleteConfirmListener, int position) {
        this.owner = deleteConfirmListener.owner;
        this.position = position;
    }

    @Override
    protected CommonResult doInBackground(Object... params) {

        return deleteAddress();
    }

    @Override 
    protected void onPostExecute(Object objResult) {

        CommonResult result = (CommonResult)objResult;

        super.onPostExecute(result);
        
        
        // Success means a parsed result whose error field is "0". A null result, which follows a
        // network or parse exception, counts as failure.
        if (result != null && result.getError().equals("0")) {
            
            Toast.makeText(
                    owner.owner.activity,
                    owner.owner.activity.getResources()
                            .getString(R.string.toast_delete_address_success).toString(),
                    Toast.LENGTH_SHORT).show();
            
            if (owner.owner.progressDialog != null
                    && owner.owner.progressDialog.isShowing()) {
                owner.owner.progressDialog.dismiss();
                // Clearing the field lets the next onPreExecute build a fresh dialog.
                owner.owner.progressDialog = null;
            }
            
            // The position was captured when the delete button was bound, so the list must not
            // have changed order since then.
            owner.owner.addresses.remove(position);
            owner.owner.notifyDataSetChanged();
            
            
        } else {

            Toast.makeText(
                    owner.owner.activity,
                    owner.owner.activity.getResources()
                            .getString(R.string.toast_delete_address_failed).toString(),
                    Toast.LENGTH_SHORT).show();

            owner.owner.progressDialog.dismiss();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The dialog is created lazily and reused across deletions; setCancelable(false) stops the
        // user from dismissing it while the request runs.
        if (owner.owner.progressDialog == null) {
            owner.owner.progressDialog = new WishProgressDialog(owner.owner.activity,owner.owner.activity.getResources().getString(R.string.dialog_delete_address_prompt));
            owner.owner.progressDialog.setIndeterminate(false);
            owner.owner.progressDialog.setCancelable(false);
        }

        if (owner.owner.progressDialog != null && !owner.owner.progressDialog.isShowing()) {
            owner.owner.progressDialog.show();
        }
    }

    private CommonResult deleteAddress() {
        String result = "";
        StringBuffer params = new StringBuffer();


     // The body is a form-style string such as "&consignee_info_id=42", read from the adapter's
     // list on the background thread.
     params.append("&" + "consignee_info_id" + "=" + owner.owner.addresses.get(position).getConsignee_info_id());

        CommonResult home = null;
        try {

            result = HttpUtils.post(MainApplication.getInstance(), "http://m.auction.example" + "/api2.php?action=deladdress",
                        params.toString());
            Log.i("AddressListAdapter", "login json data:" + result);
            Log.i("AddressListAdapter", "login json data  id:" + owner.owner.addresses.get(position).getConsignee_info_id());
            
            CommonResultParser parser = new CommonResultParser();

            Type type = (new DeleteAddressResultType(this)).getType();
            home = parser.parseResult(result, type);
            
        } catch (Exception e1) {
            e1.printStackTrace();
        }

            return home;
    }

}
