/*
 * Reads and writes single app settings, each method opening the preferences file itself and
 * committing its own edit, so calls are independent and need no ordering. Array values are
 * flattened to comma-joined strings. saveCertificate keeps exactly five entries, saveWexinInfo
 * keeps all of them, and getWexinInfo splits them back. Because of this, an entry that itself
 * contains a comma comes back as extra entries. getDeviceToken reads a key that no method in this
 * class writes.
 */
package com.dorlarix.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * All values live in the private "melrezo" preferences file; commit writes synchronously and its
 * result is ignored.
 */
public final class PreferenceStore {

    /** 标识新手引导的页面已经显示过 */
    public static void markLeadShown(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("melrezo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        // Stores the integer 1 under "Lead"; no method here resets it.
        editor.putInt("Lead", 1);
        editor.commit();
    }

    //商品的 特性
    public static void saveProductDetail(Context context, String product_detail){
        SharedPreferences preferences = context.getSharedPreferences("melrezo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("productDetail", product_detail);
        editor.commit();
    }

    //保存更新URL
    public static void saveUpdateUrl(Context context, String url) {
        // The log line runs before the null check, so a null context is still logged but nothing
        // is saved.
        LogUtil.log("weibo", "saveRemindUpdate:"  + url);
        if(null != context){
            SharedPreferences preferences = context.getSharedPreferences("melrezo", Context.MODE_PRIVATE);
            Editor editor = preferences.edit();
            editor.putString("updateUrl", url);
            editor.commit();
        }

    }

    //保存产品属性
    public static void saveProductAttribute(Context context, String Attribute) {

        SharedPreferences preferences = context.getSharedPreferences("melrezo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("productAttribute", Attribute);
        editor.commit();
    }

    //历史搜索
    public static void saveSearchHistory(Context context, String history) {

        SharedPreferences preferences = context.getSharedPreferences("melrezo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("search_history",history);
        editor.commit();
    }

    public static String getSearchHistory(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("melrezo", Context.MODE_PRIVATE);
        // Returns "" rather than null when no history has been saved.
        String history = preferences.getString("search_history", "");
        return history;
    }

    /**
     * 证书集合：前5项以逗号拼接后保存
     *
     * @param context
     * @param strings
     */
    public static void saveCertificate(Context context, String[] strings) {
        SharedPreferences preferences = context.getSharedPreferences("melrezo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        String certificate = "";
        // Requires at least five elements, or the loop throws ArrayIndexOutOfBoundsException; any
        // extra elements are ignored. For example, ["a","b","c","d","e","f"] is stored as
        // "a,b,c,d,e".
        for (int i = 0; i < 5; i++) {
            if (i != 4) {
                certificate += strings[i] + ",";
            } else {
                certificate += strings[i];
            }
        }
        editor.putString("certificate",certificate);
        editor.commit();
    }


    public static String[] getWexinInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("melrezo", Context.MODE_PRIVATE);
        String wexininfo = preferences.getString("wexininfo", null);
        if (wexininfo != null) {
            // String.split drops trailing empty parts, so "x," splits to one part and returns
            // null, while "x,y" returns ["x","y"].
            if (wexininfo.split(",").length < 2) {
                return null;
            }else {
                return wexininfo.split(",");
            }
        }else {
            return null;
        }
    }

    /**
     * 微信绑定信息集合：各项以逗号拼接后保存，为null时清空
     * @param context
     * @param wexinInfo
     */
    public static void saveWexinInfo(Context context, String[] wexinInfo) {
        SharedPreferences preferences = context.getSharedPreferences("melrezo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (wexinInfo != null) {
            String info = "";
            // A comma follows every element except the last: ["a","b"] becomes "a,b". An empty
            // array stores "", which getWexinInfo later reads back as null.
            for (int i = 0; i < wexinInfo.length; i++) {
                if (i != wexinInfo.length - 1) {
                    info += wexinInfo[i] + ",";
                }else {
                    info += wexinInfo[i];
                }
            }
            editor.putString("wexininfo",info);
        }else {
            // Putting null into a SharedPreferences editor removes the key, so getWexinInfo then
            // returns null.
            editor.putString("wexininfo",null);
        }
        editor.commit();
    }

    public static String getDeviceToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("melrezo", Context.MODE_PRIVATE);
        // The default is the four-letter text "null", not a null reference; CommonUtil.isBlank
        // treats it as blank.
        String token = preferences.getString("deviceToken", "null");

        return token;
    }

    /**
     * 保存cookie
     */
    public static void saveCookie(Context context, String cookie){
        SharedPreferences preferences = context.getSharedPreferences("melrezo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("cookie",cookie);
        editor.commit();
    }

    /**
     * 保存退出应用的标志
     *
     * @param context
     */
    public static void saveExitFlag(Context context, boolean flag) {
        SharedPreferences preferences = context.getSharedPreferences("melrezo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("exit", flag);
        editor.commit();
    }

    /**
     * 保存页面标识.
     *
     * @param context 上下文对象
     * @param page 页面id
     */
    public static void savePage(Context context, int page) {
        SharedPreferences preferences = context.getSharedPreferences("melrezo", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("page", page);
        editor.commit();
    }
}
