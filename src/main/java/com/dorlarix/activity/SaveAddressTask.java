/*
 * Saves a delivery address in the background, either editing the existing one or adding a new one
 * depending on whether mode matches a string resource. onPreExecute shows a blocking progress
 * dialog kept on the activity, and submitAddress posts the form and parses a CommonResult.
 * onPostExecute hides the dialog. On success it shows a toast, sets an OK result and closes the
 * screen; otherwise it shows the server message or a fallback text.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CommonResult;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.widgets.WishProgressDialog;

final class SaveAddressTask extends AsyncTask {
    final AddNewAddressActivity activity;
    private final String address;
    private final String city;
    private final String district;
    private final String mobile;
    private final String mode;
    private final String province;
    private final String trueName;

    /**
     * Arguments arrive in the order mode, name, mobile, province, city, district, address, and the
     * caller must keep that order.
     */
    SaveAddressTask(AddNewAddressActivity addnewaddressactivity, String s, String s1, String s2, String s3, String s4, String s5, String s6) {
        activity = addnewaddressactivity;
        mode = s;
        trueName = s1;
        mobile = s2;
        province = s3;
        city = s4;
        district = s5;
        address = s6;
    }

    protected final Object doInBackground(Object aobj[]) {
        return submitAddress();
    }

    protected final void onPostExecute(Object obj) {
        // A null result means the request or the parsing failed, and it gets the generic fallback
        // toast at the end.
        CommonResult commonresult = (CommonResult)obj;
        super.onPostExecute(commonresult);
        if(activity.progressDialog2 != null && activity.progressDialog2.isShowing())
            activity.progressDialog2.dismiss();
        // Error code "0" means success. Both success branches return RESULT_OK (-1) with an empty
        // intent and differ only in the toast text.
        if(commonresult != null && commonresult.getError().equals("0")) {
            if(mode.equals(activity.getResources().getString(0x7f080082).toString())) {
                Toast.makeText(activity, activity.getResources().getString(0x7f0800eb).toString(), 0).show();
                Intent intent = new Intent();
                activity.setResult(-1, intent);
                activity.finish();
            } else {
                Toast.makeText(activity, activity.getResources().getString(0x7f0800ea).toString(), 0).show();
                Intent intent1 = new Intent();
                activity.setResult(-1, intent1);
                activity.finish();
            }
        } else if(commonresult != null)
            Toast.makeText(activity, commonresult.getMsg(), 0).show();
        else
            Toast.makeText(activity, activity.getResources().getString(0x7f0800ec).toString(), 0).show();
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        // The dialog is created once and reused on later runs. It is not cancelable, so the user
        // cannot dismiss it while the request runs.
        if(activity.progressDialog2 == null) {
            activity.progressDialog2 = new WishProgressDialog(activity, activity.getResources().getString(0x7f0800b6));
            activity.progressDialog2.setIndeterminate(false);
            activity.progressDialog2.setCancelable(false);
        }
        if(activity.progressDialog2 != null && !activity.progressDialog2.isShowing())
            activity.progressDialog2.show();
    }

    private CommonResult submitAddress() {
        CommonResult commonresult = null;
        try {
        	String s = "";
	            // The edit branch also sends the activity's consigneeId to name the stored
	            // address. Otherwise both branches send the same fields, and only the name and the
	            // street address are URI-encoded.
	            if(mode.equals(activity.getResources().getString(0x7f080082).toString())){
	            	StringBuffer s2 = new StringBuffer();
	            	s2.append("true_name="+Uri.encode(trueName));
	            	s2.append("&mobile="+mobile);
	            	s2.append("&provice="+province);
	            	s2.append("&city="+city);
	            	s2.append("&district="+district);
	            	// Example: an address of "Room 5" is sent as "address=Room%205".
	            	s2.append("&address="+Uri.encode(address));
	            	s2.append("&consignee_info_id="+activity.consigneeId);
	            	s = HttpUtils.doPost(MainApplication.getInstance(), (new StringBuilder(String.valueOf(""
	    	                + "http://m.store.example"))).append("/api2.php?action=editaddress").toString(),s2.toString());	         
	            }else{
	            	StringBuffer s2 = new StringBuffer();
	            	s2.append("true_name="+Uri.encode(trueName));
	            	s2.append("&mobile="+mobile);
	            	s2.append("&provice="+province);
	            	s2.append("&city="+city);
	            	s2.append("&district="+district);
	            	s2.append("&address="+Uri.encode(address));
	            	s = HttpUtils.doPost(MainApplication.getInstance(), (new StringBuilder(String.valueOf(""
	    	                + "http://m.store.example"))).append("/api2.php?action=addaddress").toString(),s2.toString());
	            }
            Log.i("AddNewAddressActivity", (new StringBuilder("login json data:")).append(s).toString());
            commonresult = (CommonResult)(new CommonResultParser()).parseResult(s, (new SaveAddressTypeToken(this)).getType());
            // If the parser returns null, this line throws and the catch leaves commonresult null,
            // so onPostExecute shows the fallback toast.
            Log.i("AddNewAddressActivity", (new StringBuilder("login json data error:")).append(commonresult.getError()).toString());
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        return commonresult;
    }
}
