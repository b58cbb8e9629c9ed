/*
 * Builds a JSON object describing the device, network, app version, locale, carrier, analytics
 * channel and stored device token, then logs and returns it. Each value comes from CommonUtil,
 * PreferenceStore, the analytics config or a system service, all reached through the application
 * instance.
 */
package com.dorlarix.support;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.Display;
import android.view.WindowManager;

import com.umeng.analytics.AnalyticsConfig;
import com.dorlarix.app.MainApplication;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientInfoBuilder {

	public static JSONObject buildClientInfo() {

		// Device Vendor信息
		WifiManager wifiManager = (WifiManager) MainApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
        // Without a WifiManager or connection info, vendor stays null.
        WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String vendor = null;
        String ip = null;
        
        if (wifiInfo != null) {
        	vendor = wifiInfo.getMacAddress();
        	ip = Integer.toString(wifiInfo.getIpAddress());
        }
		
		WindowManager wm = (WindowManager) MainApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		JSONObject object = new JSONObject();
		try {
			object.put("net_status", CommonUtil.getNetworkType(MainApplication.getInstance()));
			object.put("device_type", CommonUtil.getDeviceModel());
			object.put("resolution", display.getWidth() + "x" + display.getHeight());
			// JSONObject drops the key when the value is null, so vendor and carrier_name can be
			// absent from the result.
			object.put("vendor", vendor);
			object.put("app_ver", CommonUtil.getAppVersionName(MainApplication.getInstance()));
			object.put("system", CommonUtil.getSystemVersion());
			MainApplication.getInstance();
			object.put("time", CommonUtil.getCurrentTimeSeconds());
			MainApplication.getInstance();
			object.put("location", CommonUtil.getCountry2());
			MainApplication.getInstance();
			object.put("language", CommonUtil.getLanguage2());
			object.put("carrier_name", CommonUtil.getCarrierName(MainApplication.getInstance()));
			object.put("channel", AnalyticsConfig.getChannel(MainApplication.getInstance()));
			object.put("client", "4");
			// getDeviceToken yields the text "null" when no token is stored, so this field is
			// always present.
			object.put("device_token", PreferenceStore.getDeviceToken(MainApplication.getInstance()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtil.log("harlow","ClientKey = " + object);

		return object;
	}
	
}
