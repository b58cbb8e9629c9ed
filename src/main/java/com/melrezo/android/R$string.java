/*
 * Holds 401 named int constants in a final class with no methods, so other code can name a number
 * by its field instead of writing the literal. Each field is public static final and set from a
 * literal, which makes it a compile-time constant. Java copies such values into every class
 * compiled against them, so a changed value here reaches callers only when they are recompiled as
 * well. The fields are listed by name, and that order has nothing to do with their numeric order.
 */
package com.melrezo.android;

/**
 * Final and without a declared constructor, so Java supplies a public no-argument one. An instance
 * would hold no state, and every use goes through the static fields.
 */
public final class R$string {
    /**
     * The fourteen UM-prefixed values fill the run 2131231107 to 2131231120 with no gaps and no
     * repeats. UMBreak_Network has the lowest value (2131231107) and UMUpdateCheck the highest
     * (2131231120), so their listing order does not follow their values.
     */
    public static final int UMAppUpdate = 2131231115;
    public static final int UMBreak_Network = 2131231107;
    public static final int UMDialog_InstallAPK = 2131231119;
    public static final int UMGprsCondition = 2131231113;
    public static final int UMIgnore = 2131231117;
    public static final int UMNewVersion = 2131231109;
    public static final int UMNotNow = 2131231116;
    public static final int UMTargetSize = 2131231112;
    public static final int UMToast_IsUpdating = 2131231118;
    public static final int UMUpdateCheck = 2131231120;
    public static final int UMUpdateContent = 2131231110;
    public static final int UMUpdateNow = 2131231114;
    public static final int UMUpdateSize = 2131231111;
    public static final int UMUpdateTitle = 2131231108;
    /**
     * Name order and value order differ from the first lowercase entries: accept is 2131230798 and
     * the next field, account_number, is 2131230936. Any code that compares these values must not
     * treat a numeric range as a range of names.
     */
    public static final int accept = 2131230798;
    public static final int account_number = 2131230936;
    public static final int action_card = 2131230769;
    public static final int action_collection = 2131230768;
    public static final int action_search = 2131230767;
    public static final int action_settings = 2131230770;
    public static final int activation = 2131230992;
    public static final int add_address = 2131230889;
    public static final int add_name = 2131230890;
    public static final int add_new_address = 2131230888;
    /**
     * add_new_fail (2131230956) sits apart from add_new_success (2131230954). The success and
     * failure constants for adding, editing, withdrawing and login form two blocks: successes run
     * 2131230952 to 2131230955 and failures run 2131230956 to 2131230959.
     */
    public static final int add_new_fail = 2131230956;
    public static final int add_new_success = 2131230954;
    public static final int add_other = 2131230898;
    public static final int add_phone_number = 2131230893;
    public static final int address = 2131230894;
    public static final int addressee = 2131230930;
    public static final int agreement = 2131230799;
    public static final int agreement_other = 2131230800;
    public static final int alipay = 2131230978;
    public static final int alipay_app = 2131230979;
    public static final int alipay_wap = 2131230980;
    public static final int all_address = 2131230897;
    public static final int amount_payable = 2131230985;
    public static final int app_name = 2131230766;
    public static final int are_you_sure_exit_login = 2131230932;
    /**
     * The auth values run cancel 2131231047, error 2131231048, complete 2131231049. Alphabetical
     * listing puts complete before error, so the listing order does not match the values.
     */
    public static final int auth_cancel = 2131231047;
    public static final int auth_complete = 2131231049;
    public static final int auth_error = 2131231048;
    public static final int back = 2131230775;
    public static final int balance_available = 2131230977;
    public static final int bid_successful = 2131230928;
    /**
     * The btn_ values are spread through 2131231079 to 2131231087 and mixed with other names. For
     * example, ensure (2131231085) falls between btn_retry's neighbours and btn_checking
     * (2131231086), so the prefix does not mark a separate numeric block.
     */
    public static final int btn_cancel = 2131231080;
    public static final int btn_check_update = 2131231087;
    public static final int btn_checking = 2131231086;
    public static final int btn_quit = 2131231081;
    public static final int btn_retry = 2131231082;
    public static final int btn_update_ok = 2131231079;
    public static final int can_not_open_app = 2131231059;
    public static final int cancel = 2131231006;
    public static final int cancel_ordering = 2131231038;
    public static final int change_password = 2131230881;
    public static final int cheats_title = 2131230910;
    public static final int choise_details = 2131230917;
    public static final int click_get = 2131230904;
    public static final int commodity_price = 2131230968;
    public static final int complete = 2131230886;
    public static final int confirm_deliverying = 2131231036;
    public static final int confirm_user_xieyi = 2131230809;
    public static final int connect_server_error = 2131231034;
    public static final int continue_shop = 2131231042;
    public static final int current_password = 2131230877;
    public static final int customer_serviceing = 2131231037;
    public static final int default_update_content = 2131231083;
    public static final int delete_address = 2131230914;
    /**
     * delete_address_success is 2131230851 and this fail value is one higher.
     * set_default_address_success and _fail follow the same pattern at 2131230853 and 2131230854,
     * with the success value first each time.
     */
    public static final int delete_address_fail = 2131230852;
    public static final int delete_address_success = 2131230851;
    public static final int deleting_address = 2131231039;
    public static final int dingjia_cheats = 2131231043;
    public static final int district = 2131230896;
    public static final int edit_address = 2131230850;
    public static final int edit_success = 2131230955;
    public static final int electric_fan = 2131231022;
    public static final int electric_life = 2131231021;
    public static final int email = 2131230753;
    public static final int ensure = 2131231085;
    public static final int enter_password = 2131230786;
    /**
     * The four errcode_ values are consecutive from 2131230788 to 2131230791: success first, then
     * cancel, deny and unknown. The alphabetical listing shows them in a different order.
     */
    public static final int errcode_cancel = 2131230789;
    public static final int errcode_deny = 2131230790;
    public static final int errcode_success = 2131230788;
    public static final int errcode_unknown = 2131230791;
    public static final int exit_amount = 2131230911;
    public static final int express_company = 2131230997;
    public static final int express_id = 2131230998;
    public static final int find_password = 2131230882;
    public static final int findpwd_success = 2131230807;
    public static final int findpwding = 2131230806;
    public static final int finish = 2131230728;
    public static final int for_password = 2131230933;
    public static final int free_registration = 2131230934;
    /**
     * The fail and success values here are adjacent (2131230947 and 2131230948). Here the fail
     * value is the lower one, which is the reverse of the address pairs.
     */
    public static final int get_validate_code_fail = 2131230947;
    public static final int get_validate_code_success = 2131230948;
    public static final int getzone = 2131231029;
    public static final int getzone_right = 2131231032;
    public static final int graphic_details = 2131230915;
    public static final int graphic_details2 = 2131230916;
    public static final int hot_search = 2131231005;
    public static final int hotzone = 2131231030;
    public static final int if_register_needed = 2131231050;
    public static final int immediate_purchase = 2131230920;
    public static final int input_address = 2131230895;
    public static final int input_choose_continue = 2131231026;
    public static final int input_confirm_password_empty = 2131230802;
    public static final int input_correc_same_phone_number = 2131230960;
    public static final int input_correct_password = 2131230949;
    public static final int input_correct_password_empty = 2131230801;
    public static final int input_correct_password_valid = 2131230803;
    public static final int input_correct_phone_number = 2131230938;
    public static final int input_correct_validate_code = 2131230945;
    public static final int input_correct_verification_code = 2131230804;
    public static final int input_correct_zhufubao_amount = 2131230940;
    public static final int input_correct_zhufubao_name = 2131230941;
    public static final int input_correct_zhufubao_number = 2131230939;
    public static final int input_district_address = 2131230946;
    public static final int input_phone_code = 2131230885;
    public static final int input_phone_number = 2131230884;
    public static final int input_prices = 2131230919;
    public static final int input_set_new_or_confirm_phone_number = 2131230961;
    public static final int input_submit_price_empty = 2131231025;
    public static final int input_verification_code_text = 2131230861;
    /**
     * Both the instapager and instapaper spellings appear as separate fields (2131230759 and
     * 2131230727 against 2131230755 to 2131230758), so a search by name has to try both spellings.
     */
    public static final int instapager_email_or_password_incorrect = 2131230759;
    public static final int instapager_login_html = 2131230727;
    public static final int instapaper_email = 2131230755;
    public static final int instapaper_login = 2131230757;
    public static final int instapaper_logining = 2131230758;
    public static final int instapaper_pwd = 2131230756;
    public static final int latest_version = 2131231028;
    public static final int letter_detail = 2131230927;
    public static final int list_friends = 2131230736;
    /**
     * The list-loading values run load_more 2131231014, load_ing 2131231015, load_full 2131231016
     * and load_empty 2131231017. no_more_data (2131231018) and load_error (2131231019) follow, so
     * this one run of six values is spread over three places in the listing.
     */
    public static final int load_empty = 2131231017;
    public static final int load_error = 2131231019;
    public static final int load_full = 2131231016;
    public static final int load_ing = 2131231015;
    public static final int load_more = 2131231014;
    public static final int login = 2131230776;
    /**
     * The login and logout values sit together: logout 2131230950, logining 2131230951 and
     * login_tips_success 2131230952. login_tips_fail is 2131230958 and logout_tips_fail is
     * 2131230959.
     */
    public static final int login_tips_fail = 2131230958;
    public static final int login_tips_success = 2131230952;
    public static final int logining = 2131230951;
    public static final int logining_weixin = 2131231046;
    public static final int logout = 2131230950;
    public static final int logout_tips_fail = 2131230959;
    public static final int main_title = 2131230784;
    public static final int mario_create = 2131230963;
    public static final int mario_list = 2131231057;
    public static final int menu_item_clear_disc_cache = 2131231011;
    public static final int menu_item_clear_memory_cache = 2131231010;
    public static final int menu_item_pause_on_fling = 2131231013;
    public static final int menu_item_pause_on_scroll = 2131231012;
    public static final int mingdao_share_content = 2131230762;
    public static final int mode_of_payment = 2131230975;
    public static final int mode_payment = 2131230907;
    public static final int mode_payment_content = 2131230996;
    public static final int modify = 2131230880;
    public static final int modify_address = 2131230913;
    public static final int more_choice_to_find = 2131231054;
    public static final int more_product = 2131231053;
    public static final int more_text = 2131231020;
    public static final int msg_count_notification = 2131231052;
    public static final int msg_tip_pre = 2131231051;
    public static final int multi_share = 2131230732;
    public static final int my_balance = 2131230867;
    public static final int my_collection = 2131231003;
    public static final int my_coupons = 2131230830;
    public static final int my_letter = 2131230924;
    public static final int my_mario_price = 2131230965;
    public static final int my_price = 2131230964;
    public static final int my_recharge = 2131230905;
    public static final int my_shipping_address = 2131230887;
    public static final int my_vouchers = 2131231002;
    public static final int need_pay = 2131230988;
    public static final int need_receipt = 2131230982;
    public static final int new_add_address = 2131230899;
    public static final int new_password = 2131230878;
    public static final int new_password_again = 2131230879;
    public static final int new_ship_name = 2131230891;
    public static final int new_ship_phone = 2131230892;
    public static final int newwork_unavailable = 2131231065;
    public static final int next = 2131230903;
    public static final int nickname = 2131230937;
    public static final int ninja_list = 2131231056;
    public static final int no_bind_phone = 2131230857;
    public static final int no_bind_phone_security = 2131230858;
    public static final int no_letter_msg = 2131230925;
    public static final int no_more_data = 2131231018;
    /**
     * The notification_update values fill 2131231068 to 2131231078 without gaps.
     * notification_updating is the lowest and notification_update_error6 the highest; the error2
     * to error6 variants are consecutive from 2131231074.
     */
    public static final int notification_update_error = 2131231070;
    public static final int notification_update_error2 = 2131231074;
    public static final int notification_update_error3 = 2131231075;
    public static final int notification_update_error4 = 2131231076;
    public static final int notification_update_error5 = 2131231077;
    public static final int notification_update_error6 = 2131231078;
    public static final int notification_update_error_title = 2131231073;
    public static final int notification_update_success = 2131231072;
    public static final int notification_update_success_title = 2131231071;
    public static final int notification_update_title = 2131231069;
    public static final int notification_updating = 2131231068;
    public static final int ok = 2131231007;
    public static final int oknew_password = 2131230883;
    public static final int order_detai_title = 2131230989;
    public static final int order_id = 2131230990;
    public static final int order_list_title = 2131231008;
    public static final int order_status = 2131230991;
    public static final int order_time = 2131230967;
    public static final int order_unpay = 2131230993;
    public static final int other = 2131230935;
    public static final int package_data_read_error = 2131231064;
    public static final int pay_amount = 2131230987;
    public static final int pay_and_express = 2131230995;
    public static final int pay_result_callback_msg = 2131230811;
    public static final int pay_result_tip = 2131230810;
    public static final int pay_treasure = 2131230908;
    public static final int pay_treasure_web = 2131230909;
    public static final int paysucess = 2131230780;
    public static final int paysucess_1 = 2131230796;
    public static final int paysucess_head = 2131230795;
    /**
     * The personal_ values range from personal_title at 2131230818 to personal_quit at 2131230849,
     * with personal_recharge and related fields further up at 2131230864 onward.
     * personal_my_balance (2131230866) and my_balance (2131230867) are separate constants with
     * different values.
     */
    public static final int personal_account = 2131230832;
    public static final int personal_account_center = 2131230835;
    public static final int personal_after_sale = 2131230846;
    public static final int personal_all_order = 2131230826;
    public static final int personal_all_orders = 2131230839;
    public static final int personal_check_updata = 2131230838;
    public static final int personal_comment = 2131230828;
    public static final int personal_customer_service = 2131230836;
    public static final int personal_fast_search = 2131230824;
    public static final int personal_favour = 2131230847;
    public static final int personal_favour_introduce = 2131230848;
    public static final int personal_has_completed = 2131230845;
    public static final int personal_has_shipped = 2131230844;
    public static final int personal_have_pay = 2131230841;
    public static final int personal_have_successfully = 2131230842;
    public static final int personal_infomation_service = 2131230837;
    public static final int personal_information = 2131230829;
    public static final int personal_login = 2131230823;
    public static final int personal_mention_now = 2131230865;
    public static final int personal_more = 2131230819;
    public static final int personal_my_balance = 2131230866;
    public static final int personal_my_focus = 2131230827;
    public static final int personal_my_history_consumption = 2131230869;
    public static final int personal_my_history_mention_now = 2131230871;
    public static final int personal_my_history_recharge = 2131230868;
    public static final int personal_my_refund_consumption = 2131230870;
    public static final int personal_no_successfully = 2131230843;
    public static final int personal_not_pay = 2131230840;
    public static final int personal_order_center = 2131230834;
    public static final int personal_quick_buy = 2131230831;
    public static final int personal_quit = 2131230849;
    public static final int personal_recharge = 2131230864;
    public static final int personal_return_back = 2131230833;
    public static final int personal_title = 2131230818;
    public static final int personal_wait_pay = 2131230825;
    public static final int personal_welcome = 2131230820;
    public static final int phone_number = 2131230785;
    public static final int phonenumberbinding_title = 2131230855;
    public static final int please_choose = 2131230923;
    public static final int pls_input_phonenumber = 2131230859;
    public static final int pls_input_verification_code = 2131230860;
    public static final int price = 2131230966;
    public static final int product_parameters = 2131230918;
    /**
     * ptr_last_updated is also a field of the style constants class, where it has a different
     * value (2131361798). Code that uses the bare name has to qualify it with the intended class.
     */
    public static final int ptr_last_updated = 2131230774;
    public static final int ptr_pull_to_refresh = 2131230771;
    public static final int ptr_refreshing = 2131230773;
    public static final int ptr_release_to_refresh = 2131230772;
    /**
     * pull_to_refresh (2131230738) is separate from the pull_to_refresh_*_label values. Those
     * labels start at 2131230720 for pull_label and continue through from_bottom (2131230723 to
     * 2131230725) and pull_label_ad (2131230726). The footer variants are at 2131230872 to
     * 2131230874.
     */
    public static final int pull_to_refresh = 2131230738;
    public static final int pull_to_refresh_footer_pull_label = 2131230873;
    public static final int pull_to_refresh_footer_refreshing_label = 2131230874;
    public static final int pull_to_refresh_footer_release_label = 2131230872;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131230723;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131230725;
    public static final int pull_to_refresh_from_bottom_release_label = 2131230724;
    public static final int pull_to_refresh_pull_label = 2131230720;
    public static final int pull_to_refresh_pull_label_ad = 2131230726;
    public static final int pull_to_refresh_refreshing_label = 2131230722;
    public static final int pull_to_refresh_release_label = 2131230721;
    public static final int pull_to_refresh_tap_label = 2131230875;
    public static final int pull_to_refresh_update = 2131230876;
    public static final int qq = 2131230750;
    public static final int qq_client_inavailable = 2131230747;
    public static final int qzone = 2131230749;
    public static final int re_input_phone_code = 2131230797;
    public static final int re_phone_number = 2131230793;
    public static final int real_id_name = 2131230943;
    public static final int receipt__content_with_colon = 2131231001;
    public static final int receipt_info = 2131230981;
    public static final int receipt_info_with_colon = 2131230999;
    public static final int receipt_start = 2131230983;
    public static final int receipt_start_with_colon = 2131231000;
    public static final int refreshing = 2131230740;
    public static final int register_success = 2131230808;
    public static final int registering = 2131230805;
    public static final int registration = 2131230792;
    public static final int release_to_refresh = 2131230739;
    public static final int retry_back_exit_to_application = 2131231055;
    public static final int save_address = 2131230901;
    public static final int save_address_info = 2131230900;
    public static final int save_mode_of_payment = 2131230976;
    public static final int save_receipt_info = 2131230984;
    public static final int save_ship_address = 2131230973;
    public static final int saving = 2131230902;
    public static final int scan_text = 2131230765;
    public static final int select_a_friend = 2131230742;
    public static final int select_one_plat_at_least = 2131230735;
    public static final int select_recharge_amount = 2131230906;
    public static final int selectorder = 2131230822;
    public static final int sender = 2131230929;
    public static final int serial_number = 2131230787;
    public static final int set_default_address = 2131230912;
    public static final int set_default_address_fail = 2131230854;
    public static final int set_default_address_success = 2131230853;
    public static final int set_password = 2131230794;
    public static final int set_to_read = 2131230926;
    public static final int settingsing = 2131231035;
    public static final int shake2share = 2131230741;
    public static final int share = 2131230731;
    public static final int share_canceled = 2131230734;
    public static final int share_completed = 2131230733;
    public static final int share_failed = 2131230737;
    public static final int share_to = 2131230730;
    public static final int share_to_qq = 2131230761;
    public static final int share_to_qzone = 2131230760;
    public static final int share_to_qzone_default = 2131230763;
    public static final int sharing = 2131230729;
    public static final int ship_address = 2131230971;
    public static final int ship_info = 2131230969;
    public static final int ship_info_with_colon = 2131230994;
    public static final int ship_name = 2131230970;
    public static final int ship_phone = 2131230972;
    public static final int shortmessage = 2131230754;
    public static final int show_order = 2131231041;
    public static final int sinaweibo = 2131230748;
    public static final int status = 2131231009;
    public static final int submit = 2131230862;
    public static final int submiting = 2131230863;
    public static final int sumbit_bid = 2131230962;
    /**
     * take_money_fail and take_money_success differ from takemoney (2131230778) by an underscore
     * only. They are distinct fields with unrelated values, so a one-character slip in a name
     * still compiles but picks a different number.
     */
    public static final int take_money_fail = 2131230957;
    public static final int take_money_success = 2131230953;
    public static final int takemoney = 2131230778;
    public static final int takeok = 2131230779;
    public static final int takeorder = 2131230777;
    public static final int takesucess1 = 2131230781;
    public static final int takesucess2 = 2131230782;
    public static final int takesucess3 = 2131230783;
    public static final int time = 2131230931;
    /**
     * The tip_ values are not one block: tip_no_sdcard through tip_url_illegal run 2131231060 to
     * 2131231063, while tip_get_data_failed, tip_progress_title and tip_progress_msg run
     * 2131231089 to 2131231091.
     */
    public static final int tip_get_data_failed = 2131231089;
    public static final int tip_no_sdcard = 2131231060;
    public static final int tip_progress_msg = 2131231091;
    public static final int tip_progress_title = 2131231090;
    public static final int tip_sdcard_full = 2131231062;
    public static final int tip_sdcard_unavailable = 2131231061;
    public static final int tip_the_newest_version = 2131231088;
    public static final int tip_update_begin = 2131231066;
    public static final int tip_update_package_success = 2131231084;
    public static final int tip_updating = 2131231067;
    public static final int tip_url_illegal = 2131231063;
    public static final int to_cut = 2131230922;
    public static final int to_offer = 2131230921;
    public static final int toshopping = 2131230821;
    /**
     * The fifteen umeng_common values fill 2131231092 to 2131231106 with no gaps and end just
     * below the UM block that starts at 2131231107. A new value in this area would collide unless
     * it is placed outside both runs.
     */
    public static final int umeng_common_action_cancel = 2131231096;
    public static final int umeng_common_action_continue = 2131231095;
    public static final int umeng_common_action_info_exist = 2131231092;
    public static final int umeng_common_action_pause = 2131231094;
    public static final int umeng_common_download_failed = 2131231102;
    public static final int umeng_common_download_finish = 2131231103;
    public static final int umeng_common_download_notification_prefix = 2131231097;
    public static final int umeng_common_icon = 2131231106;
    public static final int umeng_common_info_interrupt = 2131231093;
    public static final int umeng_common_network_break_alert = 2131231101;
    public static final int umeng_common_patch_finish = 2131231104;
    public static final int umeng_common_pause_notification_prefix = 2131231098;
    public static final int umeng_common_silent_download_finish = 2131231105;
    public static final int umeng_common_start_download_notification = 2131231099;
    public static final int umeng_common_start_patch_notification = 2131231100;
    public static final int update_title = 2131231058;
    public static final int updating = 2131231027;
    public static final int use_login_button = 2131230764;
    public static final int use_new_address = 2131230974;
    public static final int user_agreement = 2131231044;
    public static final int user_help = 2131231040;
    public static final int userid_found = 2131231045;
    public static final int vacuum_sweeper = 2131231024;
    public static final int verification_code_title = 2131230856;
    public static final int vouchers_code = 2131231004;
    public static final int water_machine = 2131231023;
    public static final int website = 2131230744;
    public static final int wechat = 2131230751;
    public static final int wechat_client_inavailable = 2131230746;
    public static final int wechatmoments = 2131230752;
    public static final int weibo_oauth_regiseter = 2131230743;
    public static final int weibo_upload_content = 2131230745;
    public static final int withdrawa_amount_limitation = 2131230944;
    public static final int withdrawal_amount_greaterthanthemselves = 2131230942;
    /**
     * The xlistview values are consecutive: the header hints are 2131230812 to 2131230815 and the
     * footer hints 2131230816 to 2131230817. Alphabetical order lists the footer first even though
     * its values are higher.
     */
    public static final int xlistview_footer_hint_normal = 2131230816;
    public static final int xlistview_footer_hint_ready = 2131230817;
    public static final int xlistview_header_hint_loading = 2131230814;
    public static final int xlistview_header_hint_normal = 2131230812;
    public static final int xlistview_header_hint_ready = 2131230813;
    public static final int xlistview_header_last_time = 2131230815;
    public static final int you_price = 2131230986;
    public static final int zone = 2131231031;
    /**
     * The zone values interleave: getzone 2131231029, hotzone 2131231030, zone 2131231031,
     * getzone_right 2131231032 and zone_right 2131231033. That makes this last field the highest
     * of the five.
     */
    public static final int zone_right = 2131231033;
}
