/*
 * Maps network kinds to string codes: 2G, 3G and WLAN take "1", "2" and "3".
 */
package com.dorlarix.record;

public final class RecordConstant$RecordNetType {
    private RecordConstant$RecordNetType() {}

    public static final String NET_TYPE_OFFLINE = "";
    public static final String NET_TYPE_2G = "1";
    public static final String NET_TYPE_3G = "2";
    public static final String NET_TYPE_WLAN = "3";
}
