/*
 * Handles taps on the save button of the add-address screen. It first writes a usage record, then
 * checks login state through the stored cookie and the login data. A missing or empty cookie, or
 * null login data, opens the login screen with type "unguide". A mobile of "-1" opens phone
 * binding instead. Otherwise it requires non-empty address text, fills in default region ids for
 * any wheel still on its first item, and passes the form fields and ids to the activity's
 * submitAddress.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.ToastUtil;
import com.dorlarix.view.wheelcity.AddressData;

import java.util.ArrayList;

/**
 * 添加联系人和地址页面的点击事件监听器.
 */
final class AddNewAddressClickListener implements View.OnClickListener {
    /**
     * Activity whose views, wheels and region id fields this listener reads and writes.
     */
    final AddNewAddressActivity activity;

    AddNewAddressClickListener(AddNewAddressActivity addnewaddressactivity) {
        activity = addnewaddressactivity;
    }

    /**
     * 实行保存的事件.
     */
    @Override
    public final void onClick(View view) {
        // Only the save button triggers anything, so clicks from other views given this listener
        // are ignored.
        if(view.getId() == activity.saveButton.getId())
        {
        	BaseRecord record = new BaseRecord("160202", System.currentTimeMillis(), "", "", "", "", "", "V16", "V16");
        	// The record is written before any login check, so every save tap is recorded, even
        	// when the user is sent to log in or bind a phone.
        	RecordOp.insertToDB(activity, record);
            // getCookie is called twice, and both calls must return a non-null, non-empty string
            // for the logged-in path to run.
            if(HttpUtils.getCookie(MainApplication.getInstance()) != null && !HttpUtils.getCookie(MainApplication.getInstance()).equals(""))
            {
                if(MainApplication.getInstance().getLoginData() != null)
                {
                    // A logged-in user whose mobile is "-1" is sent to bind a phone number, and
                    // nothing is submitted.
                    if(MainApplication.getInstance().getLoginData().getMobile().equals("-1"))
                    {
                    	 Intent intent = new Intent(activity, PhoneNumberBinding.class);
                         activity.startActivity(intent);
                    }else
                    {
                        // Empty address text shows a toast and returns before any region id is
                        // touched.
                        if(activity.addressText.getText().toString() == null || activity.addressText.getText().toString().equals(""))
                        {
							ToastUtil.showToast(activity, activity.getResources().getString(R.string.add_address_no_address));
							return;
                        }
                        // A wheel still on item 0 may not have set its id, so the id comes from
                        // the first data entry; for the province this is the id of the key of the
                        // first province-to-city entry.
                        if(activity.provinceWheel != null && activity.provinceWheel.getCurrentItem() == 0)
                        	activity.provinceId = (new StringBuilder(String.valueOf(((AddressData.NodeInfo)((java.util.Map.Entry)activity.addressData.getmProvinceToCityDatasMapList().get(0)).getKey()).getId()))).toString();
                        if(activity.cityWheel != null && activity.cityWheel.getCurrentItem() == 0)
                        {
                            // For the city, the id of the first city of the province at
                            // provinceIndex is used, or "0" when that province has no city list.
                            if(((java.util.Map.Entry)activity.addressData.getmProvinceToCityDatasMapList().get(activity.provinceIndex)).getValue() != null)
                            {
                            	activity.cityId = (new StringBuilder(String.valueOf(((AddressData.NodeInfo)((ArrayList)((java.util.Map.Entry)activity.addressData.getmProvinceToCityDatasMapList().get(activity.provinceIndex)).getValue()).get(0)).getId()))).toString();
                            } else
                            {
                            	activity.cityId = "0";
                            }
                        }
                        if(activity.areaWheel != null && activity.areaWheel.getCurrentItem() == 0)
                        {
                            // areaId falls back to "0" when there is no area list, in the same way
                            // as the city.
                            if(activity.areas != null)
                            {
                            	activity.areaId = (new StringBuilder(String.valueOf(activity.areas.get(0).getId()))).toString();
                            } else
                            {
                            	activity.areaId = "0";
                            }
                        }
                        Log.i("AddNewAddressActivity", (new StringBuilder("mCurrentProviceId, mCurrentCityId, mCurrentAreaid")).append(activity.provinceId).append(":").append(activity.cityId).append(":").append(activity.areaId).toString());
                        // The name, phone, detail and title views are read here, at submit time,
                        // so edits made up to the tap are sent.
                        activity.submitAddress(activity.nameEdit.getText().toString(), activity.phoneEdit.getText().toString(), activity.provinceId, activity.cityId, activity.areaId, activity.detailEdit.getText().toString(), activity.titleText.getText().toString());
                    }
                } else
                {
                	Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("type", "unguide");
                    activity.startActivity(intent);
                }
            } else
            {
            	Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("type", "unguide");
                activity.startActivity(intent);
            }
        }
    }
}
