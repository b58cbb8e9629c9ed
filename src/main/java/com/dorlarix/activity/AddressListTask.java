/*
 * Loads the full address list off the main thread and shows it in the activity's adapter.
 * onPreExecute shows a blocking progress dialog and empties the old list. doInBackground fetches
 * the JSON and parses it into activity.addresses. onPostExecute hides the dialog and hands the
 * list to the adapter. The addresses field is shared: the background step writes it, and
 * AddressItemClickListener reads it by row position.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.os.AsyncTask;
import android.util.Log;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.AddressListItem;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;
import java.util.List;

final class AddressListTask extends AsyncTask {
    final ShoppingAddressListActivity activity;
    AddressListTask(ShoppingAddressListActivity shoppingaddresslistactivity) {
        activity = shoppingaddresslistactivity;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // A new dialog is built on every run and replaces the earlier one in the field. It cannot
        // be cancelled, so only onPostExecute dismisses it.
        activity.progressDialog = new WishProgressDialog(activity, activity.getResources().getString(R.string.load_ing));
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(false);
        if (activity.progressDialog != null && !activity.progressDialog.isShowing())
            activity.progressDialog.show();
        // Clearing first means a failed fetch returns this emptied list rather than stale entries.
        if (activity.addresses != null)
            activity.addresses.clear();
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return fetchAddresses();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List list = (List)obj;
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        // A null or empty result gives the adapter a fresh empty list, so no old rows stay on
        // screen.
        if (list == null || list.size() == 0) {
            activity.addressAdapter.addresses = new ArrayList();
            activity.addressAdapter.notifyDataSetChanged();
        } else {
            activity.addressAdapter.addresses = list;
            activity.addressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any failure in the request, the parse or reading the data is caught and printed. The method
     * then returns whatever activity.addresses already holds: the cleared list, or null.
     */
    private List<AddressListItem.Data> fetchAddresses() {
        try {
            String s = HttpUtils.get(MainApplication.getInstance(), (new StringBuilder()).append("http://m.store.example").append("/api2.php?action=alladdress").toString());
            Log.i("ShoppingAddressListActivity", (new StringBuilder()).append("login json data:").append(s).toString());
            CommonResultParser commonresultparser = new CommonResultParser();
            // The token subclass carries the full AddressListItem type, so the parser can build
            // that bean.
            AddressListTypeToken addresslisttypetoken = new AddressListTypeToken(this);
            AddressListItem addresslistitem = (AddressListItem)commonresultparser.parseResult(s, addresslisttypetoken.getType());
            activity.addresses = addresslistitem.getData();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return activity.addresses;
    }
}
