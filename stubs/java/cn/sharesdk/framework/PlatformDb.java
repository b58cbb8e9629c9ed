// Stand-in for ShareSDK's stored authorization of a platform: the signed-in account's fields
// (unionid, nickname), kept in the app's preferences; the user id is the union id.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PlatformDb {
    private final SharedPreferences prefs;

    PlatformDb(Context context, String platform) {
        prefs = context.getSharedPreferences("sharesdk_" + platform, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    public String getUserId() {
        return get("unionid");
    }

    public String getUserName() {
        return get("nickname");
    }

    void save(Map<String, Object> user) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, Object> field : user.entrySet()) {
            editor.putString(field.getKey(), String.valueOf(field.getValue()));
        }
        editor.commit();
    }

    void clear() {
        prefs.edit().clear().commit();
    }
}
