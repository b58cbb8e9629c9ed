// Stand-in for ShareSDK's one-key share: show() shares title, text, image url and url through the
// platform set, or through the one picked in a plain list dialog. The other settings change
// nothing in the stand-in.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private ShareContentCustomizeCallback customizeCallback;

    public void setTitle(String title) { params.setTitle(title); }
    public void setText(String text) { params.setText(text); }
    public void setImageUrl(String imageUrl) { params.setImageUrl(imageUrl); }
    public void setUrl(String url) { params.setUrl(url); }
    public void setPlatform(String platform) { this.platform = platform; }
    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) { customizeCallback = callback; }
    public void setNotification(int icon, String title) { }
    /**
     * setTitleUrl, setImagePath and setComment drop their values here, so a share never carries
     * the title link, local image file or comment that ShareSDK's OnekeyShare passes on to the
     * platform.
     */
    public void setTitleUrl(String titleUrl) { }
    public void setViewToShare(View view) { }
    public void setImagePath(String imagePath) { }
    public void setImageArray(String[] images) { }
    public void setFilePath(String filePath) { }
    public void setComment(String comment) { }
    public void setSite(String site) { }
    public void setSiteUrl(String siteUrl) { }
    public void setVenueName(String venueName) { }
    public void setVenueDescription(String venueDescription) { }
    public void setLatitude(float latitude) { }
    public void setLongitude(float longitude) { }
    public void setSilent(boolean silent) { }
    public void setShareFromQQAuthSupport(boolean support) { }
    public void setTheme(OnekeyShareTheme theme) { }
    public void setDialogMode() { }
    public void disableSSOWhenAuthorize() { }
    public void setEditPageBackground(View view) { }
    public void setInstallUrl(String url) { }
    public void setExecuteUrl(String url) { }

    public void show(final Context context) {
        if (platform != null) {
            share(ShareSDK.getPlatform(context, platform));
            return;
        }
        final Platform[] platforms = ShareSDK.getPlatformList();
        if (platforms == null) {
            return;
        }
        String[] names = new String[platforms.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = platforms[i].getName();
        }
        new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                share(platforms[which]);
            }
        }).show();
    }

    private void share(Platform target) {
        if (customizeCallback != null) {
            customizeCallback.onShare(target, params);
        }
        target.share(params);
    }
}
