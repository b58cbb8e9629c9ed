// Stand-in for ShareSDK's one-key-share themes (the stand-in's dialog looks the same in both).
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC, SKYBLUE
}
