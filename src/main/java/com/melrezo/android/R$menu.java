/*
 * Holds int ids for menu resources with type byte 0x0c, indexed 0 to 4 in name order.
 */
package com.melrezo.android;

public final class R$menu {
    public static final int first_item = 0x7f0c0000;
    public static final int main = 0x7f0c0001;
    public static final int main_menu = 0x7f0c0002;
    public static final int second_item = 0x7f0c0003;
    public static final int tab_item = 0x7f0c0004;
}
