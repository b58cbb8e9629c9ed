/*
 * Maps each layout name to the int resource id that Android calls such as Activity.setContentView
 * and LayoutInflater.inflate take to find a layout; the class holds only constants and runs no
 * code. Every id shares the high bytes 0x7f03, and the low 16 bits count up by one per entry in
 * name order, so the ids form a gapless index from 0x0000 to 0x0086.
 */
package com.melrezo.android;

/**
 * The class is final and has only static fields, so code reads the ids as R$layout.name and never
 * makes an instance. These int fields are compile-time constants, so a caller's class file holds
 * the number itself, and a changed value reaches that caller only when it is rebuilt.
 */
public final class R$layout {
    /**
     * Under the Android resource id format, each id splits into a package byte, a type byte and an
     * entry index. For example, 0x7f030000 gives package 0x7f, type 0x03 (shared by every layout
     * here) and entry 0x0000, the first slot.
     */
    public static final int act_pull_to_refresh_sample = 0x7f030000;
    public static final int act_sample = 0x7f030001;
    public static final int activity = 0x7f030002;
    public static final int activity_capture = 0x7f030003;
    public static final int activity_codecan = 0x7f030004;
    public static final int activity_home = 0x7f030005;
    public static final int activity_lead = 0x7f030006;
    public static final int activity_list_image_text = 0x7f030007;
    public static final int activity_list_item = 0x7f030008;
    /**
     * Worked example: 0x7f030009 has entry index 9, so inflating it asks the resource table for
     * the tenth layout entry. If a value here stops matching that table, the lookup inflates some
     * other layout or throws Resources.NotFoundException at run time, not at build time.
     */
    public static final int activity_main = 0x7f030009;
    public static final int activity_main1 = 0x7f03000a;
    public static final int activity_mario_create = 0x7f03000b;
    public static final int activity_tab_item = 0x7f03000c;
    public static final int activity_title = 0x7f03000d;
    public static final int activity_wel = 0x7f03000e;
    public static final int activity_zone_12 = 0x7f03000f;
    public static final int activity_zone_21 = 0x7f030010;
    public static final int addnewaddress = 0x7f030011;
    public static final int address_info_item = 0x7f030012;
    public static final int appstart = 0x7f030013;
    public static final int auto_seach_list_item = 0x7f030014;
    public static final int category = 0x7f030015;
    public static final int category_zone = 0x7f030016;
    public static final int changepassword = 0x7f030017;
    public static final int choiceness = 0x7f030018;
    public static final int chosen_recommend = 0x7f030019;
    public static final int collection = 0x7f03001a;
    public static final int content_item = 0x7f03001b;
    public static final int dialog = 0x7f03001c;
    public static final int down_interest_text = 0x7f03001d;
    public static final int findpassword = 0x7f03001e;
    public static final int fragment_list = 0x7f03001f;
    public static final int fragment_main = 0x7f030020;
    public static final int getzone = 0x7f030021;
    public static final int grid_choice_item_image_text = 0x7f030022;
    public static final int hot_activity_item = 0x7f030023;
    public static final int hot_activity_list = 0x7f030024;
    public static final int hot_activity_top = 0x7f030025;
    public static final int hotkeywords_item = 0x7f030026;
    public static final int hotzone = 0x7f030027;
    public static final int infos_list = 0x7f030028;
    public static final int input_verification_code = 0x7f030029;
    public static final int item_choicelist_image_text = 0x7f03002a;
    public static final int item_list_image_text = 0x7f03002b;
    public static final int item_pager_image = 0x7f03002c;
    public static final int item_sample = 0x7f03002d;
    public static final int jpush_bigcustome_notification_layout = 0x7f03002e;
    public static final int jpush_custome_notification_layout = 0x7f03002f;
    public static final int layout_activity_main = 0x7f030030;
    public static final int layout_download_dialog = 0x7f030031;
    public static final int letter_item = 0x7f030032;
    public static final int letter_list = 0x7f030033;
    public static final int letterdetail = 0x7f030034;
    /**
     * Names sort by character code, and underscore (0x5F) sorts before lowercase letters. So
     * list_item takes index 0x35 and listitem takes 0x36, and the sequence stays gapless across
     * them.
     */
    public static final int list_item = 0x7f030035;
    public static final int listitem = 0x7f030036;
    public static final int listitem1 = 0x7f030037;
    public static final int listitem2 = 0x7f030038;
    public static final int listview_footer = 0x7f030039;
    public static final int listview_head = 0x7f03003a;
    public static final int listview_item = 0x7f03003b;
    public static final int loading = 0x7f03003c;
    public static final int login = 0x7f03003d;
    public static final int login2 = 0x7f03003e;
    public static final int main_right_layout = 0x7f03003f;
    public static final int mario_create = 0x7f030040;
    public static final int mario_list_image_text = 0x7f030041;
    public static final int my_vouchers = 0x7f030042;
    public static final int mybalance = 0x7f030043;
    public static final int mylistview_head = 0x7f030044;
    public static final int myorder = 0x7f030045;
    public static final int myshippingaddress = 0x7f030046;
    public static final int new_oneself = 0x7f030047;
    public static final int newpassword = 0x7f030048;
    public static final int oneself = 0x7f030049;
    public static final int order_detail = 0x7f03004a;
    public static final int order_list = 0x7f03004b;
    public static final int page_show_user_info = 0x7f03004c;
    public static final int parameter_item = 0x7f03004d;
    public static final int pay_auth_callback = 0x7f03004e;
    public static final int pay_auth_layout = 0x7f03004f;
    public static final int pay_main = 0x7f030050;
    public static final int pay_result = 0x7f030051;
    public static final int payresults = 0x7f030052;
    public static final int paysucess = 0x7f030053;
    /**
     * A name that is a prefix of another sorts first, so paysucess sits at 0x53 and paysucess_head
     * at 0x54. Each field has its own value, so no two names here resolve to the same layout.
     */
    public static final int paysucess_head = 0x7f030054;
    public static final int phonenumberbinding = 0x7f030055;
    public static final int popview_item = 0x7f030056;
    public static final int popview_share = 0x7f030057;
    public static final int popview_share_pro = 0x7f030058;
    public static final int product_detail_info = 0x7f030059;
    public static final int product_list = 0x7f03005a;
    public static final int productcategories = 0x7f03005b;
    public static final int productcategories_list_item = 0x7f03005c;
    public static final int prompt = 0x7f03005d;
    public static final int ptr_header = 0x7f03005e;
    public static final int pull_down_recommend = 0x7f03005f;
    /**
     * The same prefix rule puts pull_to_refresh_head ahead of both header entries, giving 0x60,
     * 0x61 and 0x62 in that order.
     */
    public static final int pull_to_refresh_head = 0x7f030060;
    public static final int pull_to_refresh_header_horizontal = 0x7f030061;
    public static final int pull_to_refresh_header_vertical = 0x7f030062;
    public static final int pull_up_grid_choicess = 0x7f030063;
    public static final int recharge = 0x7f030064;
    public static final int record_item = 0x7f030065;
    public static final int record_list = 0x7f030066;
    public static final int refresh_footer = 0x7f030067;
    public static final int refresh_header = 0x7f030068;
    public static final int registration = 0x7f030069;
    public static final int search = 0x7f03006a;
    public static final int show_detail_list_item = 0x7f03006b;
    public static final int showdetail = 0x7f03006c;
    public static final int slidemenu_right = 0x7f03006d;
    public static final int submit_bid = 0x7f03006e;
    public static final int success_share = 0x7f03006f;
    public static final int success_tips = 0x7f030070;
    public static final int tab_item_list = 0x7f030071;
    /**
     * These three share a prefix and are ordered by the next character, m, n then o, which gives
     * 0x72, 0x73 and 0x74.
     */
    public static final int takemoney = 0x7f030072;
    public static final int takenum = 0x7f030073;
    public static final int takeok = 0x7f030074;
    public static final int three_list_item = 0x7f030075;
    public static final int three_page_list = 0x7f030076;
    public static final int three_product_list = 0x7f030077;
    public static final int toast_view_alertdialog = 0x7f030078;
    public static final int trhee_page_item = 0x7f030079;
    public static final int umeng_common_download_notification = 0x7f03007a;
    public static final int umeng_update_dialog = 0x7f03007b;
    public static final int up_interest_text = 0x7f03007c;
    public static final int update_dialog_view = 0x7f03007d;
    public static final int useragreementwebviewly = 0x7f03007e;
    public static final int webview = 0x7f03007f;
    public static final int webviewly = 0x7f030080;
    public static final int wheelcity_cities_layout = 0x7f030081;
    public static final int wheelcity_country_layout = 0x7f030082;
    public static final int wish_progress_dialog = 0x7f030083;
    public static final int xlistview_footer = 0x7f030084;
    public static final int xlistview_header = 0x7f030085;
    /**
     * The last entry has index 0x86, which is 134, so the class holds 135 layout ids counting from
     * zero.
     */
    public static final int zone = 0x7f030086;
}
