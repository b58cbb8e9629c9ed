/*
 * Static helpers for number formatting, base-62 encoding, timestamp formatting, screen and unit
 * conversion, and device facts such as locale, carrier, network type and app version. The methods
 * do not depend on each other, except that isBlank also treats the literal text "null" as blank,
 * which matches the placeholder that PreferenceStore.getDeviceToken and getNetworkType return.
 */
package com.dorlarix.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Stack;

public final class CommonUtil {
	
	/** 对一个数除以100 */
	public static CharSequence formatHundredths(String value) {
		CharSequence result = "0";

		try {
			// Integer division truncates toward zero, so "250" gives "2" and "-250" gives "-2".
			// Null or non-numeric input is swallowed and leaves "0".
			result = String.valueOf(Integer.parseInt(value) / 100);
		} catch (Exception e) {
		}

		return result;
	}

	public static long parseHundredths(String value) {
		long result = 0;
		try {
			// Same truncation as formatHundredths but returns a long, and any parse failure
			// returns 0.
			result = Long.parseLong(value) / 100;
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Digit order fixes the encoding: index 0 to 9 are digits, 10 to 35 lowercase, 36 to 61
	 * uppercase.
	 */
	private static char[] base62Digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /** 将一个数字转为62进制字符串，不足指定长度时在左侧补0. */
    public static String encodeBase62(long theNumberToBeConverted, int minLength) {
        Long dividend = Long.valueOf(theNumberToBeConverted);
        final Stack<Character> pipe = new Stack<Character>();
        final StringBuilder stringBuilder = new StringBuilder(0);

        long remainder;
        // Digits come out least significant first and are pushed on the stack so popping reverses
        // them. For example, 125 gives remainder 1 then 2, which pops as "21". Expects a
        // non-negative number, because a negative remainder would index before the array and
        // throw.
        while (dividend.longValue() != 0L) {
                remainder = dividend.longValue() - dividend.longValue()
                                / 62L * 62L;			
                pipe.add(Character
                                .valueOf(base62Digits[((Long) remainder).intValue()]));
                dividend = Long.valueOf(dividend.longValue() / 62L);
        }

        while (!pipe.isEmpty()) {
                stringBuilder.append(pipe.pop().charValue());
        }

        final int sbLength = stringBuilder.length();

        final StringBuilder build = new StringBuilder();
        // Pads only when shorter; 125 with minLength 4 gives "0021", and a longer result is never
        // cut. An input of 0 skips the loop entirely and yields only the padding, or "" when
        // minLength is 0.
        for (int i = 0; i < minLength - sbLength; i++) {
                build.append('0');
        }

        return build.toString() + stringBuilder.toString();
}
	

	public static String lastValue = "";

	/** 检查字符串是否为空 */
	public static boolean isBlank(String string) {
		// Whitespace-only and empty strings match "\\s*", so "", "  " and "null" all count as
		// blank.
		return string == null || string.matches("\\s*") || string.equals("null");
	}

	/** 获得屏幕最小尺寸 */
	public static int getMinScreenSize(Context context) {
		DisplayMetrics dm =new DisplayMetrics();         
		dm = context.getResources().getDisplayMetrics();

		// Returns the shorter side in pixels, e.g. 1080 for a 1080x1920 screen.
		return dm.heightPixels < dm.widthPixels ? dm.heightPixels : dm.widthPixels;
	}
	
	/** 格式化毫秒Timestamp至精确到分钟，如:"1970-01-01 00:00" */
	public static String formatTimestampMinutes(String timestamp) {
		long time = 1;
		// Unlike the two formatters below, this one treats the input as milliseconds, so "60000"
		// is one minute after the epoch. Non-numeric input throws NumberFormatException, and the
		// output uses the default time zone.
		time = Long.parseLong(timestamp) * time;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdf.format(new java.util.Date(time));
	}
	
	/** 格式化Timestamp至精确到秒，如:"1970-01-01 00:00:00" */
	public static String formatTimestampSeconds(String timestamp) {
		long time = 1000;
		// The input is seconds, scaled by 1000 to the milliseconds Date expects.
		time = Long.parseLong(timestamp) * time;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(new java.util.Date(time));
	}
	
	/** 格式化Timestamp至天，如:"1970-01-01" */
	public static String formatTimestampDate(String timestamp) {
		long time = 1000;
		time = Long.parseLong(timestamp) * time;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(new java.util.Date(time));
	}
	
	/** 单位转换 */
	public static int dpToPx(Context context, float value) {
	    float density = context.getResources().getDisplayMetrics().density;
	    // Adding 0.5 before the int cast rounds halves up for positive values: 3dp at density 1.5
	    // is 4.5, which becomes 5.
	    return (int)(value * density + 0.5f);
	}

	// 保存绑定标识
	public static void saveBindFlag(Context context) {
		// Goes to the default preferences file, not the "melrezo" file used by PreferenceStore.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		Editor editor = preferences.edit();
		// Stores the fixed string "ok" under "bind_flag", overwriting any earlier value.
		editor.putString("bind_flag", "ok");
		editor.commit();
	}
	
	// 获取国家2位编码
	public static String getCountry2() {
		return Locale.getDefault().getCountry();
	}
	
	// 获取语言2位编码
	public static String getLanguage2() {
		return Locale.getDefault().getLanguage();
	}

	// 获取当前时间的秒
	public static String getCurrentTimeSeconds() {
		// Integer division drops the millisecond part, so 1999 ms yields "1".
		return Long.valueOf((System.currentTimeMillis())/1000).toString();
	}
	
	
	// 获取运营商名称
	public static String getCarrierName(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String IMSI = telephonyManager.getSubscriberId();
		
		String carrierName = null;
		// A missing or empty IMSI and any prefix not listed below both return null.
		if (IMSI == null || IMSI.equals("")) {
			carrierName = null;
		} else if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
			carrierName = "中国移动";
		} else if (IMSI.startsWith("46001")) {
			carrierName = "中国联通";
		} else if (IMSI.startsWith("46003")) {
			carrierName = "中国电信";
		}
		return carrierName;
	}
	
	// 获取设备型号
	public static String getDeviceModel() {
		return Build.MODEL;
	}

	// 获取系统版本
	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	// 获取联网方式
	public static String getNetworkType(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();

		String netType = "";
		
		if (info == null) {
			// With no active network the result is the text "null", not a null reference.
			netType = "null";
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			netType = "wifi";
		} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			// Any mobile subtype not listed here, and any connection type other than wifi or
			// mobile, leaves the empty string.
			int subType = info.getSubtype();
			if (subType == TelephonyManager.NETWORK_TYPE_CDMA 
					|| subType == TelephonyManager.NETWORK_TYPE_GPRS
					|| subType == TelephonyManager.NETWORK_TYPE_EDGE) {
				netType = "2g";
			} else if (subType == TelephonyManager.NETWORK_TYPE_UMTS
					|| subType == TelephonyManager.NETWORK_TYPE_HSDPA
					|| subType == TelephonyManager.NETWORK_TYPE_EVDO_A
					|| subType == TelephonyManager.NETWORK_TYPE_EVDO_0
					|| subType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
				netType = "3g";
			} else if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
				netType = "4g";
			}
		}
		return netType;
	}

	// 获取应用版本号 
	public static String getAppVersionName(Context context) {
		String versionName = "";
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			versionName = packageInfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
}
