/*
 * Declares one flat table of named int constants and nothing else: there are no methods, no state
 * that changes, and no order of calls to keep, because every field is public static final with a
 * literal value. Other code reads a value as R$id.name and compares it or passes it on; nothing
 * here checks how a value is used. The values run from 2131099648 to 2131100326. Checked field by
 * field, each number in that span appears exactly once across the 679 fields, though declaration
 * order and numeric order part ways in several places. Some names differ only by letter case, and
 * Java keeps such names as separate fields.
 */
package com.melrezo.android;

/**
 * The class is final, so it cannot be extended, and every member is static, so an instance adds
 * nothing. Each field is a static final int set to a literal, which makes it a constant variable:
 * Java copies its value into any class that reads it when that class is built. Changing a number
 * here therefore reaches only classes rebuilt against this file. Reading one of these fields also
 * does not cause this class to be initialized. Because all the values are distinct constants, any
 * set of them can be case labels in one switch without a duplicate-label error.
 */
public final class R$id {
	/**
	 * disabled holds the lowest value in the table, 2131099648. The fields from here through
	 * vertical (2131099680) rise by exactly one per declaration, so within this run a field's
	 * value is 2131099648 plus its position counted from zero. For example, pullFromEnd is third
	 * in the list, so it holds 2131099648 + 2 = 2131099650.
	 */
	public static final int disabled = 2131099648;
	public static final int pullFromStart = 2131099649;
	public static final int pullFromEnd = 2131099650;
	public static final int both = 2131099651;
	public static final int manualOnly = 2131099652;
	public static final int pullDownFromTop = 2131099653;
	public static final int pullUpFromBottom = 2131099654;
	public static final int rotate = 2131099655;
	public static final int flip = 2131099656;
	/**
	 * gridview, webview and scrollview hold 2131099657 to 2131099659. They are separate from
	 * similar names further down, such as pull_refresh_gridview, webview_layouyout_id and
	 * scroll_view, and each of those has its own value.
	 */
	public static final int gridview = 2131099657;
	public static final int webview = 2131099658;
	public static final int scrollview = 2131099659;
	public static final int auto_focus = 2131099660;
	public static final int decode = 2131099661;
	public static final int decode_failed = 2131099662;
	public static final int decode_succeeded = 2131099663;
	public static final int encode_failed = 2131099664;
	public static final int encode_succeeded = 2131099665;
	public static final int launch_product_query = 2131099666;
	public static final int quit = 2131099667;
	public static final int restart_preview = 2131099668;
	public static final int return_scan_result = 2131099669;
	public static final int search_book_contents_failed = 2131099670;
	public static final int search_book_contents_succeeded = 2131099671;
	public static final int scrapped_view = 2131099672;
	public static final int about_version_code = 2131099673;
	public static final int split = 2131099674;
	public static final int visible = 2131099675;
	public static final int invisible = 2131099676;
	public static final int gone = 2131099677;
	public static final int none = 2131099678;
	public static final int horizontal = 2131099679;
	public static final int vertical = 2131099680;
	/**
	 * The overlay and inset fields break the one-step pattern. outsideOverlay holds 2131099683 and
	 * outsideInset holds 2131099684, while the inside fields declared after each of them hold the
	 * smaller 2131099681 and 2131099682. Together the four fill 2131099681 to 2131099684 with no
	 * gap and no repeat. Anything that walks these constants by value meets insideOverlay first,
	 * not outsideOverlay.
	 */
	public static final int outsideOverlay = 2131099683;
	public static final int insideOverlay = 2131099681;
	public static final int outsideInset = 2131099684;
	public static final int insideInset = 2131099682;
	/**
	 * auto through left return to single steps, 2131099685 to 2131099692. So low is 2131099686 and
	 * high is 2131099687, and ifContentScrolls at 2131099689 sits between always and never.
	 */
	public static final int auto = 2131099685;
	public static final int low = 2131099686;
	public static final int high = 2131099687;
	public static final int always = 2131099688;
	public static final int ifContentScrolls = 2131099689;
	public static final int never = 2131099690;
	public static final int defaultPosition = 2131099691;
	public static final int left = 2131099692;
	/**
	 * center is declared between left and right but holds 2131099705, twelve above right
	 * (2131099693). Its number falls between textEnd (2131099704) and viewStart (2131099706)
	 * further down, so by value it belongs to that later group, not to its neighbours here.
	 */
	public static final int center = 2131099705;
	public static final int right = 2131099693;
	/**
	 * hardware and software are swapped relative to their values: software, declared second, holds
	 * 2131099694 and hardware holds 2131099695. Code that assumes the earlier field carries the
	 * smaller number would get this pair wrong.
	 */
	public static final int hardware = 2131099695;
	public static final int software = 2131099694;
	/**
	 * ltr and rtl stay in step at 2131099696 and 2131099697. The four fields after them do not.
	 */
	public static final int ltr = 2131099696;
	public static final int rtl = 2131099697;
	/**
	 * inherit is declared last of these four yet holds the smallest value, 2131099698. locale,
	 * firstStrong and anyRtl come before it in the file and hold 2131099699 to 2131099701.
	 */
	public static final int locale = 2131099699;
	public static final int firstStrong = 2131099700;
	public static final int anyRtl = 2131099701;
	public static final int inherit = 2131099698;
	/**
	 * gravity, textStart and textEnd run from 2131099702 to 2131099704. viewStart and viewEnd then
	 * continue at 2131099706 and 2131099707, skipping 2131099705 because center already owns it.
	 */
	public static final int gravity = 2131099702;
	public static final int textStart = 2131099703;
	public static final int textEnd = 2131099704;
	public static final int viewStart = 2131099706;
	public static final int viewEnd = 2131099707;
	/**
	 * From yes (2131099708) the values again rise by one per field through button_back
	 * (2131099777), a run of 70 constants. Within the run a value can be found by offset:
	 * decode_failed-style lookups aside, main is the 24th field after yes, so it holds 2131099708
	 * + 23 = 2131099731.
	 */
	public static final int yes = 2131099708;
	public static final int no = 2131099709;
	public static final int animation = 2131099710;
	public static final int scrolling = 2131099711;
	public static final int all = 2131099712;
	public static final int beforeDescendants = 2131099713;
	public static final int afterDescendants = 2131099714;
	public static final int blocksDescendants = 2131099715;
	public static final int normal = 2131099716;
	public static final int alwaysScroll = 2131099717;
	public static final int singleChoice = 2131099718;
	public static final int multipleChoice = 2131099719;
	public static final int multipleChoiceModal = 2131099720;
	public static final int list = 2131099721;
	public static final int preview_view = 2131099722;
	public static final int viewfinder_view = 2131099723;
	public static final int include1 = 2131099724;
	public static final int buttonsao = 2131099725;
	public static final int result = 2131099726;
	public static final int button1 = 2131099727;
	public static final int qrcode_bitmap = 2131099728;
	public static final int title = 2131099729;
	public static final int button = 2131099730;
	public static final int main = 2131099731;
	/**
	 * viewPager here (2131099732) and viewpager further down (2131099828) are two separate fields,
	 * because Java names are case-sensitive. Using one spelling where the other was meant still
	 * compiles and yields a different number.
	 */
	public static final int viewPager = 2131099732;
	public static final int start_Button = 2131099733;
	public static final int indicator = 2131099734;
	public static final int img01 = 2131099735;
	public static final int img02 = 2131099736;
	public static final int img03 = 2131099737;
	public static final int login_Button = 2131099738;
	public static final int recharge_Button = 2131099739;
	public static final int foreground = 2131099740;
	public static final int default_pic = 2131099741;
	public static final int product_title = 2131099742;
	public static final int my_product_bid = 2131099743;
	public static final int time = 2131099744;
	public static final int ninja_status_image = 2131099745;
	public static final int cut_ll = 2131099746;
	public static final int cut = 2131099747;
	public static final int my_order_status = 2131099748;
	public static final int share = 2131099749;
	public static final int go_purchase_btn = 2131099750;
	public static final int activity_tv = 2131099751;
	public static final int login_top_layout = 2131099752;
	/**
	 * textView1 (2131099753) and TextView1 (2131099875) differ only in the case of the first
	 * letter and are distinct constants. The same holds for textview, textView2 to textView9 and
	 * textView_item, each of which has its own value.
	 */
	public static final int textView1 = 2131099753;
	public static final int search_im = 2131099754;
	public static final int search_text = 2131099755;
	public static final int pager = 2131099756;
	public static final int tabs = 2131099757;
	public static final int button2 = 2131099758;
	public static final int button3 = 2131099759;
	public static final int mario_create = 2131099760;
	public static final int my_bid_title = 2131099761;
	public static final int submit_backlayout_id = 2131099762;
	public static final int submit_backbutton_id = 2131099763;
	public static final int other = 2131099764;
	public static final int submit_bid = 2131099765;
	public static final int product_img = 2131099766;
	public static final int product_description = 2131099767;
	public static final int my_ship_info = 2131099768;
	public static final int ship_info_ll = 2131099769;
	public static final int ship_name_tv = 2131099770;
	public static final int ship_phonenumber_tv = 2131099771;
	public static final int other_address = 2131099772;
	public static final int ship_address_info = 2131099773;
	public static final int amount_payable_value_tv = 2131099774;
	public static final int other_str = 2131099775;
	public static final int sumbit_order_btn = 2131099776;
	public static final int button_back = 2131099777;
	/**
	 * one_two_zone_title is declared before textview_title yet holds the larger value, 2131099779
	 * against 2131099778, so the pair is swapped relative to declaration. one_two_zone_subtitle
	 * after them returns to order at 2131099780.
	 */
	public static final int one_two_zone_title = 2131099779;
	public static final int textview_title = 2131099778;
	public static final int one_two_zone_subtitle = 2131099780;
	public static final int first_left = 2131099781;
	public static final int second_right = 2131099782;
	public static final int third_right = 2131099783;
	public static final int two_one_zone_title = 2131099784;
	public static final int two_one_zone_subtitle = 2131099785;
	public static final int two_first_zone_first_left = 2131099786;
	public static final int two_first_zone_second_left = 2131099787;
	public static final int two_first_zone_third_right = 2131099788;
	public static final int addnewaddress = 2131099789;
	public static final int addnewaddress_backlayout_id = 2131099790;
	public static final int addnewaddress_backbutton_id = 2131099791;
	public static final int text1 = 2131099792;
	public static final int v1 = 2131099793;
	public static final int linlay = 2131099794;
	/**
	 * my_login (2131099796) and bill_name_ll (2131099795) form another swapped pair. bill_name
	 * follows at 2131099797, and the sequence is unbroken from there to auto_content at
	 * 2131099812.
	 */
	public static final int my_login = 2131099796;
	public static final int bill_name_ll = 2131099795;
	public static final int bill_name = 2131099797;
	public static final int bill_phone_ll = 2131099798;
	public static final int bill_phone_number = 2131099799;
	public static final int chose_address_ll = 2131099800;
	public static final int chose_address = 2131099801;
	public static final int other_detail_address = 2131099802;
	public static final int add_address = 2131099803;
	public static final int v7 = 2131099804;
	public static final int dateDisplay = 2131099805;
	/**
	 * bill_phoneNumber (2131099806) and bill_phone_number (2131099799) are separate fields with
	 * different values, even though the names differ only in separator and letter case.
	 */
	public static final int bill_phoneNumber = 2131099806;
	public static final int bill_detail = 2131099807;
	public static final int set_default_address = 2131099808;
	public static final int modify_address = 2131099809;
	public static final int delete_address = 2131099810;
	public static final int auto_add = 2131099811;
	public static final int auto_content = 2131099812;
	/**
	 * parentView_layout takes 2131099814 and main_slayout, declared after it, takes 2131099813.
	 * img_arrow then resumes in order at 2131099815.
	 */
	public static final int parentView_layout = 2131099814;
	public static final int main_slayout = 2131099813;
	public static final int img_arrow = 2131099815;
	public static final int listright = 2131099816;
	public static final int category_grid_title = 2131099817;
	public static final int category_grid_subtitle = 2131099818;
	public static final int category_grid_view = 2131099819;
	public static final int changepassword = 2131099820;
	public static final int changepassword_backlayout_id = 2131099821;
	public static final int changepassword_backbutton_id = 2131099822;
	public static final int now_password = 2131099823;
	public static final int new_password = 2131099824;
	public static final int new_passwd_again = 2131099825;
	public static final int change_bt = 2131099826;
	public static final int main_slide_view = 2131099827;
	public static final int viewpager = 2131099828;
	public static final int dots_indicator = 2131099829;
	public static final int mycollection_backlayout_id = 2131099830;
	public static final int mycollection_backbutton_id = 2131099831;
	public static final int activity_list = 2131099832;
	public static final int line = 2131099833;
	public static final int content = 2131099834;
	public static final int content_group = 2131099835;
	public static final int dialog_close = 2131099836;
	public static final int findpassword = 2131099837;
	public static final int findpassword_backlayout_id = 2131099838;
	public static final int findpassword_backbutton_id = 2131099839;
	public static final int input_phone_number = 2131099840;
	public static final int login_passwd_edit = 2131099841;
	public static final int validate_code_edit = 2131099842;
	public static final int validate_code_btn = 2131099843;
	public static final int next_bt = 2131099844;
	public static final int main_right_fragment = 2131099845;
	/**
	 * listView (2131099846), mListView (2131099894), listview (2131100097), listview_letter and
	 * listview_record are all distinct fields. Only the exact spelling picks one, and a near miss
	 * still compiles if it matches another field.
	 */
	public static final int listView = 2131099846;
	public static final int getzone_title = 2131099847;
	public static final int getzone_desc = 2131099848;
	public static final int name = 2131099849;
	public static final int kill_price = 2131099850;
	public static final int mall_price_pre = 2131099851;
	public static final int mall_price = 2131099852;
	public static final int discount = 2131099853;
	public static final int banner = 2131099854;
	public static final int mall_name_price = 2131099855;
	public static final int my_order_title = 2131099856;
	public static final int prder_list_backlayout_id = 2131099857;
	public static final int prder_list_backbutton_id = 2131099858;
	public static final int my_title = 2131099859;
	public static final int hot_activity_top = 2131099860;
	public static final int news_list = 2131099861;
	public static final int news_pic = 2131099862;
	public static final int news_title = 2131099863;
	public static final int news_time = 2131099864;
	public static final int mybalance = 2131099865;
	public static final int personal_my_balance = 2131099866;
	public static final int backlayout_id = 2131099867;
	public static final int backbutton_id = 2131099868;
	public static final int phone_number = 2131099869;
	public static final int verfy_code = 2131099870;
	public static final int submitVerfyCode = 2131099871;
	public static final int mall_name = 2131099872;
	public static final int my_bid_btn = 2131099873;
	public static final int RelativeLayout1 = 2131099874;
	public static final int TextView1 = 2131099875;
	/**
	 * cancel_btn holds 2131099877 and save_btn 2131099876, then customer_service holds 2131099879
	 * and havedelivery_btn 2131099878. These are two back-to-back swapped pairs that together fill
	 * 2131099876 to 2131099879.
	 */
	public static final int cancel_btn = 2131099877;
	public static final int save_btn = 2131099876;
	public static final int customer_service = 2131099879;
	public static final int havedelivery_btn = 2131099878;
	/**
	 * From image at 2131099880 the values climb by one without a break down to ll_second at
	 * 2131099984, 105 fields in all.
	 */
	public static final int image = 2131099880;
	public static final int loading = 2131099881;
	public static final int card_list = 2131099882;
	public static final int thumbnail = 2131099883;
	public static final int like = 2131099884;
	public static final int jpush_big_layout = 2131099885;
	public static final int custom_icon = 2131099886;
	public static final int tv_custom_title = 2131099887;
	public static final int tv_custom_time = 2131099888;
	public static final int tv_custom_content = 2131099889;
	public static final int jpush_normal_layout = 2131099890;
	public static final int oneself_ll = 2131099891;
	public static final int oneself = 2131099892;
	public static final int shao = 2131099893;
	public static final int mListView = 2131099894;
	public static final int iv_up_arrow = 2131099895;
	public static final int va_dlg = 2131099896;
	public static final int download_layout = 2131099897;
	public static final int tv_download_tip = 2131099898;
	public static final int tv_file_size = 2131099899;
	public static final int pb_download = 2131099900;
	public static final int myletterstatoin = 2131099901;
	/**
	 * The numeric suffixes in RelativeLayout04 and RelativeLayout01 bear no relation to their
	 * values or their order. RelativeLayout04 is declared first with 2131099902, and
	 * RelativeLayout01 follows with 2131099906.
	 */
	public static final int RelativeLayout04 = 2131099902;
	public static final int date = 2131099903;
	public static final int read = 2131099904;
	public static final int letter_id = 2131099905;
	public static final int RelativeLayout01 = 2131099906;
	public static final int all_read = 2131099907;
	public static final int all_read_btn = 2131099908;
	public static final int listview_letter = 2131099909;
	public static final int no_letter_data = 2131099910;
	public static final int letterdetial = 2131099911;
	public static final int my_letter = 2131099912;
	public static final int login_back = 2131099913;
	public static final int linear = 2131099914;
	public static final int linear1 = 2131099915;
	public static final int linear2 = 2131099916;
	public static final int linear3 = 2131099917;
	public static final int tvItem = 2131099918;
	public static final int colorlayout = 2131099919;
	public static final int imageview = 2131099920;
	public static final int txt_description = 2131099921;
	public static final int textview = 2131099922;
	public static final int item_right = 2131099923;
	public static final int textview2 = 2131099924;
	public static final int listview_foot_more = 2131099925;
	public static final int head_contentLayout = 2131099926;
	public static final int head_arrowImageView = 2131099927;
	public static final int head_progressBar = 2131099928;
	public static final int head_tipsTextView = 2131099929;
	public static final int head_lastUpdatedTextView = 2131099930;
	public static final int imageView_item = 2131099931;
	public static final int textView_item = 2131099932;
	public static final int progressbar = 2131099933;
	public static final int login = 2131099934;
	public static final int login_backlayout_id = 2131099935;
	public static final int login_backbutton_id = 2131099936;
	public static final int login_background = 2131099937;
	public static final int login_user_edit = 2131099938;
	public static final int user_name = 2131099939;
	public static final int name_delete = 2131099940;
	public static final int login_user_password = 2131099941;
	public static final int user_password = 2131099942;
	public static final int password_delete = 2131099943;
	public static final int login_bt = 2131099944;
	public static final int relativeLayout = 2131099945;
	public static final int find_password = 2131099946;
	public static final int free_registration = 2131099947;
	public static final int thirdLogin = 2131099948;
	public static final int qqLogin = 2131099949;
	public static final int weixinLogin = 2131099950;
	public static final int sinaweiboLogin = 2131099951;
	public static final int receipt_info = 2131099952;
	public static final int ck_need_receipt = 2131099953;
	public static final int need_receipt = 2131099954;
	public static final int receipt_info_edit = 2131099955;
	public static final int friend_count = 2131099956;
	public static final int goods_name = 2131099957;
	public static final int type = 2131099958;
	public static final int user_price = 2131099959;
	public static final int expire_time = 2131099960;
	public static final int mario_status_image = 2131099961;
	public static final int mario_status = 2131099962;
	public static final int myvoucher_backlayout_id = 2131099963;
	public static final int myvoucher_backbutton_id = 2131099964;
	public static final int LinearLayout1 = 2131099965;
	public static final int imageView1 = 2131099966;
	public static final int textView2 = 2131099967;
	public static final int textView3 = 2131099968;
	public static final int textView4 = 2131099969;
	public static final int textView5 = 2131099970;
	public static final int textView6 = 2131099971;
	public static final int textView7 = 2131099972;
	public static final int textView8 = 2131099973;
	public static final int textView9 = 2131099974;
	public static final int mybalance_backlayout_id = 2131099975;
	public static final int mybalance_backbutton_id = 2131099976;
	public static final int personal_background_image = 2131099977;
	public static final int personal_balance = 2131099978;
	public static final int recharge_record = 2131099979;
	public static final int spend_record = 2131099980;
	public static final int refund_record = 2131099981;
	public static final int withdraw_record = 2131099982;
	public static final int takemoney_id = 2131099983;
	public static final int ll_second = 2131099984;
	/**
	 * myorder_backlayout_id and myorder_backbutton_id hold 2131099986 and 2131099987, while
	 * personal_top_layout, declared after both, holds the smaller 2131099985. These three fields
	 * are rotated rather than simply swapped.
	 */
	public static final int myorder_backlayout_id = 2131099986;
	public static final int myorder_backbutton_id = 2131099987;
	public static final int personal_top_layout = 2131099985;
	/**
	 * my_fails_to_pay restarts one-step order at 2131099988, and the order holds through
	 * order_state at 2131100040.
	 */
	public static final int my_fails_to_pay = 2131099988;
	public static final int have_to_pay = 2131099989;
	public static final int successfully = 2131099990;
	public static final int no_successfully = 2131099991;
	public static final int shipping = 2131099992;
	public static final int complete = 2131099993;
	public static final int my_order = 2131099994;
	public static final int myshippingaddress = 2131099995;
	public static final int myshippingaddress_backlayout_id = 2131099996;
	public static final int myshippingaddress_backbutton_id = 2131099997;
	public static final int add_address_ll = 2131099998;
	public static final int add_address_divide_ll = 2131099999;
	public static final int address_listview = 2131100000;
	/**
	 * serach_resulting (2131100001), serach_result (2131100220) and search_result_listview
	 * (2131100221) are spelled as they stand and are three unrelated constants. Changing a
	 * spelling at a use site would select a different field or fail to compile.
	 */
	public static final int serach_resulting = 2131100001;
	public static final int progressBar1 = 2131100002;
	public static final int layout_personal = 2131100003;
	public static final int scroll_view = 2131100004;
	public static final int yes_login = 2131100005;
	public static final int account_number = 2131100006;
	public static final int balance = 2131100007;
	public static final int recharge_go = 2131100008;
	public static final int kanjia = 2131100009;
	public static final int dingjia = 2131100010;
	public static final int unpay_one = 2131100011;
	public static final int no_login = 2131100012;
	public static final int personal_login_button = 2131100013;
	public static final int my_balance = 2131100014;
	public static final int my_coupons = 2131100015;
	public static final int my_collection = 2131100016;
	public static final int my_shipping_address = 2131100017;
	public static final int my_msg = 2131100018;
	public static final int msg_tv = 2131100019;
	public static final int msg_new_icon = 2131100020;
	public static final int right_img = 2131100021;
	public static final int user_help = 2131100022;
	public static final int user_agreement = 2131100023;
	public static final int personal_service = 2131100024;
	public static final int update = 2131100025;
	public static final int update_tv = 2131100026;
	public static final int versioncode = 2131100027;
	public static final int update_new_icon = 2131100028;
	public static final int update_right_img = 2131100029;
	public static final int personal_exit = 2131100030;
	public static final int newpassword_backlayout_id = 2131100031;
	public static final int newpassword_backbutton_id = 2131100032;
	public static final int input_new_password = 2131100033;
	public static final int input_new_password_agin = 2131100034;
	public static final int back_ll = 2131100035;
	public static final int back_button = 2131100036;
	public static final int share_ll = 2131100037;
	public static final int order_status_info = 2131100038;
	public static final int order_num = 2131100039;
	public static final int order_state = 2131100040;
	/**
	 * go_pay_lay jumps ahead to 2131100054 although it is declared before go_pay (2131100041). Its
	 * value fills the slot between order_phone_num (2131100053) and order_my_price_value_tv
	 * (2131100055) further down.
	 */
	public static final int go_pay_lay = 2131100054;
	public static final int go_pay = 2131100041;
	public static final int havedelivery = 2131100042;
	/**
	 * delete (2131100044) and customer (2131100043) are one more swapped pair. order_iamge resumes
	 * in order at 2131100045.
	 */
	public static final int delete = 2131100044;
	public static final int customer = 2131100043;
	public static final int order_iamge = 2131100045;
	public static final int order_pro_name = 2131100046;
	public static final int price_type = 2131100047;
	public static final int order_my_kill_price = 2131100048;
	public static final int order_my_price = 2131100049;
	public static final int order_time = 2131100050;
	public static final int order_info = 2131100051;
	public static final int order_address = 2131100052;
	public static final int order_phone_num = 2131100053;
	/**
	 * From order_my_price_value_tv at 2131100055 the values step by one through textView_time at
	 * 2131100096.
	 */
	public static final int order_my_price_value_tv = 2131100055;
	public static final int order_amount_payable_value_tv = 2131100056;
	public static final int order_account_balance = 2131100057;
	public static final int order_amount_payable = 2131100058;
	public static final int pay_mode = 2131100059;
	public static final int detail_type = 2131100060;
	public static final int order_pay_way = 2131100061;
	public static final int ly_courier_company = 2131100062;
	public static final int order_courier_company = 2131100063;
	public static final int ly_courier_number = 2131100064;
	public static final int order_courier_num = 2131100065;
	public static final int order_invoice_info = 2131100066;
	public static final int order_listview = 2131100067;
	public static final int no_resulting = 2131100068;
	public static final int llTitle = 2131100069;
	public static final int tvJson = 2131100070;
	public static final int viewGroup = 2131100071;
	public static final int callback_text = 2131100072;
	public static final int appId = 2131100073;
	public static final int productId = 2131100074;
	public static final int pid = 2131100075;
	public static final int submit = 2131100076;
	/**
	 * linearLayout (2131100077), linearLayout2 (2131100187), LinearLayout (2131100161),
	 * LinearLayout1, LinearLayout01 and LinearLayout2 are six separate fields. Letter case and
	 * suffix alone tell them apart.
	 */
	public static final int linearLayout = 2131100077;
	public static final int payresult_buttonlayout_id = 2131100078;
	public static final int payresult_backbutton_id = 2131100079;
	public static final int pay_state = 2131100080;
	public static final int successful_lay = 2131100081;
	public static final int successful_text = 2131100082;
	public static final int show_off = 2131100083;
	public static final int again_shopping = 2131100084;
	public static final int successful_ding_lay = 2131100085;
	public static final int successful_ding_text = 2131100086;
	public static final int successful_ding_onetext = 2131100087;
	public static final int successful_ding_twotext = 2131100088;
	public static final int pls_friend_ding = 2131100089;
	public static final int fail_lay = 2131100090;
	public static final int LinearLayout2 = 2131100091;
	public static final int back_ok = 2131100092;
	public static final int paysucess_id = 2131100093;
	public static final int paysucess_head_backlayout_id = 2131100094;
	public static final int paysucess_head_backbutton_id = 2131100095;
	public static final int textView_time = 2131100096;
	/**
	 * pop_layout is declared first of these three but holds the largest value, 2131100099.
	 * listview holds 2131100097 and bind_phone_number_btn holds 2131100098, and product_price then
	 * continues at 2131100100.
	 */
	public static final int pop_layout = 2131100099;
	public static final int listview = 2131100097;
	public static final int bind_phone_number_btn = 2131100098;
	public static final int product_price = 2131100100;
	public static final int parameter_combination_pre = 2131100101;
	public static final int parameter_combination = 2131100102;
	public static final int parameters_list = 2131100103;
	public static final int whatcat = 2131100104;
	public static final int whatcat_friend = 2131100105;
	public static final int no_share = 2131100106;
	public static final int sinaweibo = 2131100107;
	public static final int qzone = 2131100108;
	public static final int email = 2131100109;
	public static final int shortmessage = 2131100110;
	public static final int layout_id = 2131100111;
	public static final int product_detail_id = 2131100112;
	public static final int show_image_slide = 2131100113;
	public static final int purchase_comb = 2131100114;
	public static final int product_name = 2131100115;
	public static final int mall_name_id = 2131100116;
	public static final int kill_price_value = 2131100117;
	public static final int mall_price_id = 2131100118;
	public static final int peonum_id = 2131100119;
	public static final int kill_price_pre = 2131100120;
	public static final int kill_price_low = 2131100121;
	public static final int adImage = 2131100122;
	public static final int chose_button = 2131100123;
	public static final int image_show_detail = 2131100124;
	public static final int image_product_parameters = 2131100125;
	public static final int friendcount = 2131100126;
	public static final int purchase_cut_bid_ll = 2131100127;
	public static final int immediate_purchase_btn = 2131100128;
	public static final int mCutBtn = 2131100129;
	public static final int mBidBtn = 2131100130;
	public static final int purchase = 2131100131;
	public static final int discountgroup = 2131100132;
	public static final int back = 2131100133;
	public static final int bide_radio = 2131100134;
	public static final int nine_radio = 2131100135;
	public static final int eight_radio = 2131100136;
	public static final int seven_radio = 2131100137;
	public static final int six_radio = 2131100138;
	public static final int input_id = 2131100139;
	public static final int myBidBtn_id = 2131100140;
	public static final int product_list_backlayout_id = 2131100141;
	public static final int product_list_backbutton_id = 2131100142;
	public static final int product_listview = 2131100143;
	public static final int right_frame = 2131100144;
	public static final int plist = 2131100145;
	public static final int iv = 2131100146;
	public static final int tv_content = 2131100147;
	public static final int prompt_backlayout_id = 2131100148;
	public static final int prompt_backbutton_id = 2131100149;
	public static final int lela = 2131100150;
	public static final int recharge_success = 2131100151;
	public static final int recharge_fail = 2131100152;
	public static final int ptr_id_header = 2131100153;
	public static final int ptr_id_image = 2131100154;
	public static final int ptr_id_spinner = 2131100155;
	public static final int ptr_id_textwrapper = 2131100156;
	public static final int ptr_id_text = 2131100157;
	public static final int ptr_id_last_updated = 2131100158;
	public static final int pull_refresh_scrollview_ll = 2131100159;
	public static final int pull_refresh_scrollview = 2131100160;
	/**
	 * activityZone is 2131100162, so the neighbouring value 2131100161 is skipped at this point in
	 * the file. That value belongs to LinearLayout, which is declared much later, just after
	 * money_number.
	 */
	public static final int activityZone = 2131100162;
	public static final int fl_inner = 2131100163;
	public static final int pull_to_refresh_image = 2131100164;
	public static final int pull_to_refresh_progress = 2131100165;
	public static final int pull_to_refresh_text = 2131100166;
	public static final int pull_to_refresh_sub_text = 2131100167;
	public static final int pull_refresh_gridview_ll = 2131100168;
	public static final int pull_refresh_gridview = 2131100169;
	public static final int re_recharge = 2131100170;
	public static final int recharge_backlayout_id = 2131100171;
	public static final int recharge_backbutton_id = 2131100172;
	public static final int radiogroup = 2131100173;
	public static final int text = 2131100174;
	public static final int checebox_one = 2131100175;
	public static final int checebox_two = 2131100176;
	public static final int checebox_three = 2131100177;
	/**
	 * radiogroup (2131100173), radiogroup_first (2131100178), radiogroup1 (2131100184) and
	 * RadioGroup03 (2131100185) are four separate constants, and none is an alias of another.
	 */
	public static final int radiogroup_first = 2131100178;
	public static final int checebox_four = 2131100179;
	public static final int checebox_five = 2131100180;
	public static final int checebox_six = 2131100181;
	public static final int put_money_edit = 2131100182;
	public static final int recharde_bt = 2131100183;
	public static final int radiogroup1 = 2131100184;
	public static final int RadioGroup03 = 2131100185;
	public static final int RadioButton07 = 2131100186;
	public static final int linearLayout2 = 2131100187;
	public static final int serial_renumber = 2131100188;
	public static final int RelativeLayout2 = 2131100189;
	public static final int record_id = 2131100190;
	public static final int record_backlayout_id = 2131100191;
	public static final int record_backbutton_id = 2131100192;
	public static final int listview_record = 2131100193;
	public static final int pull_to_refresh_header = 2131100194;
	public static final int pull_to_load_progress = 2131100195;
	public static final int pull_to_load_image = 2131100196;
	public static final int pull_to_load_text = 2131100197;
	public static final int pull_to_refresh_updated_at = 2131100198;
	public static final int registration = 2131100199;
	public static final int registration_backlayout_id = 2131100200;
	public static final int registration_backbutton_id = 2131100201;
	public static final int user_phoneNumber_edit = 2131100202;
	public static final int validate_code_ll = 2131100203;
	public static final int user_phoneNumber_code = 2131100204;
	public static final int set_user_password_ll = 2131100205;
	public static final int set_user_password = 2131100206;
	public static final int registration_bt = 2131100207;
	public static final int search_ly = 2131100208;
	public static final int search_backlayout_id = 2131100209;
	public static final int search_backbutton_id = 2131100210;
	public static final int search_delete = 2131100211;
	public static final int search = 2131100212;
	public static final int hot_serach = 2131100213;
	public static final int hot_serarch_ll = 2131100214;
	public static final int hot_serach1 = 2131100215;
	public static final int hotkeywords_groups = 2131100216;
	public static final int hotkeyword_parent = 2131100217;
	public static final int auto_layout = 2131100218;
	public static final int auto_listview = 2131100219;
	public static final int serach_result = 2131100220;
	public static final int search_result_listview = 2131100221;
	public static final int no_search_data = 2131100222;
	public static final int parameters_name = 2131100223;
	public static final int parameters_num = 2131100224;
	public static final int showdetail = 2131100225;
	public static final int top_layout = 2131100226;
	public static final int showdetail_backlayout_id = 2131100227;
	public static final int showdetail_backbutton_id = 2131100228;
	public static final int title_layout = 2131100229;
	public static final int graphic_details = 2131100230;
	public static final int product_parameters = 2131100231;
	public static final int vPager = 2131100232;
	public static final int lvSlidingMenu = 2131100233;
	public static final int ck_balance_available = 2131100234;
	public static final int zhifubao = 2131100235;
	public static final int weixin = 2131100236;
	public static final int kuaiqian = 2131100237;
	public static final int zhifubao_wap = 2131100238;
	public static final int my_price_value_tv = 2131100239;
	public static final int rl_discount = 2131100240;
	public static final int markdown_desc_tv = 2131100241;
	public static final int markdown_amount_tv = 2131100242;
	public static final int account_balance = 2131100243;
	public static final int need_payable_value_tv = 2131100244;
	public static final int webview_layouyout_id = 2131100245;
	public static final int webview_backbutton_id = 2131100246;
	public static final int user_ip = 2131100247;
	public static final int takemoney_backlayout_id = 2131100248;
	public static final int takemoney_backbutton_id = 2131100249;
	public static final int TextView02 = 2131100250;
	public static final int editText_two = 2131100251;
	public static final int editText_three = 2131100252;
	public static final int takenum_backlayout_id = 2131100253;
	public static final int takenum_backbutton_id = 2131100254;
	public static final int EditText01 = 2131100255;
	public static final int money_number = 2131100256;
	/**
	 * LinearLayout sits far from its numeric neighbours. Declared here, it holds 2131100161, the
	 * value between pull_refresh_scrollview (2131100160) and activityZone (2131100162), which are
	 * declared many fields earlier.
	 */
	public static final int LinearLayout = 2131100161;
	/**
	 * LinearLayout01 holds 2131100261, although the four fields declared right after it hold
	 * 2131100257 to 2131100260. takeok_button then takes 2131100262, so this small block has no
	 * gaps but is rotated.
	 */
	public static final int LinearLayout01 = 2131100261;
	public static final int my_account = 2131100257;
	public static final int my_account_name = 2131100258;
	public static final int takeok_buttonlayout_id = 2131100259;
	public static final int takeok_backbutton_id = 2131100260;
	/**
	 * From takeok_button (2131100262) the values rise by one per field to the end of the table.
	 */
	public static final int takeok_button = 2131100262;
	public static final int three_page_layout_id = 2131100263;
	public static final int three_page_list_backbutton_id = 2131100264;
	public static final int third_category_title = 2131100265;
	public static final int three_page_listview = 2131100266;
	public static final int three_product_list_layout_id = 2131100267;
	public static final int three_product_backbutton_id = 2131100268;
	public static final int lLayout_bg = 2131100269;
	public static final int txt_title = 2131100270;
	public static final int txt_msg = 2131100271;
	public static final int edittxt_result = 2131100272;
	public static final int dialog_Group = 2131100273;
	public static final int dialog_marBottom = 2131100274;
	public static final int btn_neg = 2131100275;
	public static final int img_line = 2131100276;
	public static final int btn_pos = 2131100277;
	public static final int third_item_button = 2131100278;
	public static final int umeng_common_icon_view = 2131100279;
	public static final int umeng_common_notification_controller = 2131100280;
	public static final int umeng_common_rich_notification_continue = 2131100281;
	public static final int umeng_common_rich_notification_cancel = 2131100282;
	public static final int umeng_common_notification = 2131100283;
	public static final int umeng_common_title = 2131100284;
	public static final int umeng_common_progress_text = 2131100285;
	public static final int umeng_common_progress_bar = 2131100286;
	public static final int umeng_update_wifi_indicator = 2131100287;
	public static final int umeng_update_id_close = 2131100288;
	public static final int umeng_update_content = 2131100289;
	public static final int umeng_update_id_check = 2131100290;
	public static final int umeng_update_id_ok = 2131100291;
	public static final int umeng_update_id_cancel = 2131100292;
	public static final int umeng_update_id_ignore = 2131100293;
	public static final int root_view = 2131100294;
	public static final int update_title = 2131100295;
	public static final int dialog_withedittext_title_div = 2131100296;
	public static final int checkbox = 2131100297;
	public static final int custom_dialog_cancel = 2131100298;
	public static final int custom_dialog_ok = 2131100299;
	public static final int wheelcity_province = 2131100300;
	public static final int wheelcity_city = 2131100301;
	public static final int wheelcity_area = 2131100302;
	public static final int wheelcity_country_name = 2131100303;
	public static final int dialog_progress = 2131100304;
	public static final int product_msg = 2131100305;
	public static final int ll_cancel_layout = 2131100306;
	public static final int login_cancel = 2131100307;
	public static final int xlistview_footer_content = 2131100308;
	public static final int xlistview_footer_progressbar = 2131100309;
	public static final int xlistview_footer_hint_textview = 2131100310;
	public static final int xlistview_header_content = 2131100311;
	public static final int xlistview_header_text = 2131100312;
	public static final int xlistview_header_hint_textview = 2131100313;
	public static final int xlistview_header_time = 2131100314;
	public static final int xlistview_header_arrow = 2131100315;
	public static final int xlistview_header_progressbar = 2131100316;
	public static final int category_name = 2131100317;
	public static final int category_desc = 2131100318;
	public static final int category_image = 2131100319;
	public static final int action_settings = 2131100320;
	public static final int action_search = 2131100321;
	public static final int action_card = 2131100322;
	public static final int item_clear_memory_cache = 2131100323;
	public static final int item_clear_disc_cache = 2131100324;
	public static final int item_pause_on_scroll = 2131100325;
	/**
	 * item_pause_on_fling closes the table with the highest value, 2131100326, which is 678 above
	 * disabled at 2131099648. With 679 fields and no repeats, every number in that span is used
	 * once, so any new field placed inside the span would collide with an existing one.
	 */
	public static final int item_pause_on_fling = 2131100326;
}
