/*
 * Share customization hook: for platforms that are not CustomPlatform it looks up the platform id
 * by name, and leaves paramsToShare unchanged.
 */
package cn.sharesdk.share;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class ShareContentCustomize implements ShareContentCustomizeCallback {
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		if (!(platform instanceof CustomPlatform)) {
			String name = platform.getName();
			ShareSDK.platformNameToId(name);
		}
	}
}
