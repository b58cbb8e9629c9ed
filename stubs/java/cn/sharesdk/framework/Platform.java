// Stand-in for ShareSDK's platform (cn.sharesdk.framework.Platform), a sign-in and sharing
// service, so nothing is sent anywhere. showUser signs in the account the platform names
// (only Wechat names one: see Wechat) and keeps it in getDb() until removeAccount; it reports
// onError when there is none. share() reports onComplete. Both answer on the main looper.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 1;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 2;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    protected Platform(Context context, String name) {
        this.name = name;
        this.db = new PlatformDb(context, name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return db.getUserId() != null;
    }

    /**
     * removeCookie is ignored here; ShareSDK also clears the platform's web cookies when it is
     * true.
     */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    /**
     * Empty here; in ShareSDK, true turns off sign-in through the platform's client app.
     */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** The account this platform signs in, or null when it names none. */
    protected HashMap<String, Object> signIn() {
        return null;
    }

    public void showUser(String account) {
        final HashMap<String, Object> user = signIn();
        if (user != null) {
            db.save(user);
        }
        answer(new Runnable() {
            public void run() {
                if (user == null) {
                    listener.onError(Platform.this, ACTION_USER_INFOR, new Throwable(name + ": no account to sign in"));
                } else {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, user);
                }
            }
        });
    }

    public void share(ShareParams params) {
        answer(new Runnable() {
            public void run() {
                listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }

    private void answer(Runnable callback) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(callback);
        }
    }

    public static class ShareParams {
        private String title, text, imageUrl, url;

        public void setTitle(String title) { this.title = title; }
        /**
         * setTitleUrl, setSite, setSiteUrl and setShareType drop their values here; ShareSDK keeps
         * them in the params.
         */
        public void setTitleUrl(String titleUrl) { }
        public void setText(String text) { this.text = text; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setUrl(String url) { this.url = url; }
        public void setSite(String site) { }
        public void setSiteUrl(String siteUrl) { }
        public void setShareType(int shareType) { }
        public String getTitle() { return title; }
        public String getText() { return text; }
        public String getImageUrl() { return imageUrl; }
        public String getUrl() { return url; }
    }
}
