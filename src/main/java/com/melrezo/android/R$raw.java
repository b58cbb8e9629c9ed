/*
 * Holds ids for two raw resources with type byte 0x05, at indexes 0 and 1.
 */
package com.melrezo.android;

public final class R$raw {
    public static final int beep = 0x7f050000;
    public static final int realm_properties = 0x7f050001;
}
