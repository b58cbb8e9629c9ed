/*
 * Holds 45 named int constants whose values run without gaps from 2131361792 to 2131361836, one
 * value per field, plus an empty public constructor. Each field is a compile-time constant that
 * Java copies into the classes compiled against it, so changed values need those callers
 * recompiled. The fields are listed by name, which does not follow their numeric order.
 */
package com.melrezo.android;

public final class R$style {
    public static final int AlertDialogStyle = 2131361827;
    public static final int AllTitle = 2131361816;
    public static final int AnimBottom = 2131361829;
    public static final int AnimationFade = 2131361828;
    public static final int AppBaseTheme = 2131361799;
    public static final int AppTheme = 2131361807;
    public static final int CustomWindowTitleBackground = 2131361805;
    public static final int LoginTextStyle = 2131361825;
    public static final int NavPage = 2131361800;
    public static final int NotificationContent = 2131361831;
    public static final int NotificationTitle = 2131361832;
    public static final int PersonalBottomStyle = 2131361815;
    public static final int PersonalCenterStyle = 2131361817;
    public static final int PersonalCenterText = 2131361809;
    public static final int PersonalCenterText2 = 2131361811;
    public static final int PersonalIconStyle = 2131361818;
    public static final int PersonalLeftIconStyle = 2131361823;
    public static final int PersonalLine = 2131361812;
    public static final int PersonalMainLayoutStyle = 2131361824;
    public static final int PersonalNormalStyle = 2131361814;
    public static final int PersonalRightIconStyle = 2131361821;
    public static final int PersonalTextOtherStyle = 2131361820;
    public static final int PersonalTextStyle = 2131361819;
    public static final int PersonalTopStyle = 2131361813;
    public static final int PopupAnimation = 2131361830;
    public static final int SumbitBidStyle = 2131361810;
    public static final int ToggleButtonStyle = 2131361822;
    public static final int WeChatActionBar = 2131361833;
    public static final int WeChatActionBarOverflow = 2131361835;
    public static final int WeChatActionBarTitleText = 2131361834;
    public static final int WeChatActionButtonOverflow = 2131361836;
    public static final int activityTitlebar = 2131361806;
    public static final int checkbox = 2131361804;
    public static final int custom_checkbox = 2131361802;
    public static final int custom_checkread = 2131361803;
    public static final int custom_lamp = 2131361801;
    public static final int dot_style = 2131361808;
    /**
     * The ptr_ fields are the lowest values in the class, from ptr_headerContainer at 2131361792
     * to ptr_last_updated at 2131361798. ptr_last_updated shares its name with a string constant
     * of a different value.
     */
    public static final int ptr_arrow = 2131361794;
    public static final int ptr_header = 2131361793;
    public static final int ptr_headerContainer = 2131361792;
    public static final int ptr_last_updated = 2131361798;
    public static final int ptr_spinner = 2131361795;
    public static final int ptr_text = 2131361797;
    public static final int ptr_textwrapper = 2131361796;
    public static final int widget_listview = 2131361826;

    /**
     * The constructor does nothing, and an instance would carry no state; all access goes through
     * the static fields.
     */
    public R$style() {
    }
}
