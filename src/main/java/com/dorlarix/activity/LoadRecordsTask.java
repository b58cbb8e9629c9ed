/*
 * Loads the first page of RecordActivity's records in the background and shows them in its list.
 * onPreExecute shows a progress dialog that cannot be cancelled and empties the current records.
 * The background step posts the type parameter and parses the reply into activity.records.
 * onPostExecute dismisses the dialog, then either shows a no-data toast or sets a new
 * RecordListAdapter. The dialog and records fields of the activity are shared between these steps.
 */
package com.dorlarix.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.melrezo.android.R;
import com.dorlarix.adapter.RecordListAdapter;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.Record;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;

final class LoadRecordsTask extends AsyncTask<String, Object, ArrayList<Record.Data>> {

	final RecordActivity activity;

	LoadRecordsTask(RecordActivity recordactivity) {
		activity = recordactivity;
	}

	
	 @Override
    protected final void onPreExecute() {
	     activity.progressDialog = new WishProgressDialog(activity, activity.getResources().getString(R.string.loading));
	     activity.progressDialog.setIndeterminate(false);
	     activity.progressDialog.setCancelable(false);
	     if ((activity.progressDialog != null) && (!activity.progressDialog.isShowing())) {
	            activity.progressDialog.show();
	     }
	     super.onPreExecute();
	     if(activity.records != null){
	    	 activity.records.clear();
	     }
    }

	@Override
	protected final ArrayList<Record.Data> doInBackground(String... params) {
		// The first execute argument is the record type and is required. It is read before the try
		// in fetchRecords, so a call with no arguments is not caught there.
		ArrayList<Record.Data> datas = fetchRecords(params);
		return datas;
	}

	@Override
	protected final void onPostExecute(ArrayList<Record.Data> paramNewResult) {

		if ((activity.progressDialog != null) && (activity.progressDialog.isShowing())) {
			activity.progressDialog.dismiss();
		}

		// A null result and an empty result both lead to the same toast, and the list keeps
		// whatever adapter it had.
		if ((paramNewResult == null) || (paramNewResult.size() == 0)) {
			Toast.makeText(activity.context, activity.getResources().getString(R.string.no_data_msg), Toast.LENGTH_LONG).show();
		} else {

			activity.adapter = new RecordListAdapter(activity,paramNewResult, activity.type);
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
		}

	}

	private ArrayList<Record.Data> fetchRecords(String... params) {

		StringBuffer sb = new StringBuffer();
		sb.append("type=" + params[0]);

		try {
			// Page index 1 and page size 20 are fixed, so at most the first 20 records are
			// requested.
			String url = "http://m.shop.example"+ "/api2.php?action=records&pageindex=1&pagesize=20";

			String jsonData = HttpUtils.request(MainApplication.getInstance(), url, sb.toString());

			Log.i("RecordActivity", "login json data:" + jsonData);
			CommonResultParser<Record> parser = new CommonResultParser<Record>();
			// RecordTypeToken supplies the generic Record type that the parser needs to build the
			// result.
			Record record = parser.parseResult(jsonData, new RecordTypeToken(this).getType());
			activity.records = record.getData();
			for(int i=0;i<activity.records.size();i++){
				Log.i("weibo", "total_consume:"+activity.records.get(i).getTotal_consume());
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		// If anything fails before the assignment above, activity.records is left as onPreExecute
		// made it, which is empty or null, so onPostExecute shows the no-data toast.
		return activity.records;
	}

}
