/*
 * Defines the string codes that identify screens and on-screen controls when user actions are
 * recorded. Nothing here is computed: every field holds a literal, grouped by screen. A screen
 * code is "V" followed by a screen number, such as "V05" for product details. In most groups the
 * controls on that screen take four digits that begin with the same number, so "0501" to "0509"
 * sit under "V05". A six-digit code extends a four-digit one for a panel opened from that control.
 * A screen opened from a control is often "V" plus that control's code, as "V0102" for "0102".
 */
package com.dorlarix.record;

/**
 * Every field is a static final String with a literal value, so Java treats each as a compile-time
 * constant and copies it into the classes that read it. After a value changes, those classes must
 * be recompiled to see the new value.
 */
public final class RecordConstant$RecordKey {
    /**
     * Private and empty, so no instance can be created from outside, and callers reach the codes
     * through the class name alone.
     */
    private RecordConstant$RecordKey() {}

    /**
     * Home screen. Its six controls are numbered 0101 to 0106, and the "01" prefix matches this
     * code's digits.
     */
    public static final String HOST_VIEW = "V01";
    public static final String HOST_VIEW_CLICK_SEARCHBTN = "0101";
    public static final String HOST_VIEW_CLICK_SHAREBTN = "0102";
    public static final String HOST_VIEW_CLICK_HANDPICKBTN = "0103";
    public static final String HOST_VIEW_CLICK_CLASSBTN = "0104";
    public static final String HOST_VIEW_CLICK_MIJI = "0105";
    public static final String HOST_VIEW_CLICK_WO = "0106";
    /**
     * Search screen, with controls 0201 to 0204 that follow the same prefix rule.
     */
    public static final String SEARCHVIEW = "V02";
    public static final String SEARCHVIEW_SEARCH_BACKBTN = "0201";
    public static final String SEARCHVIEW_SEARCH_CANCELBTN = "0202";
    public static final String SEARCHVIEW_SEARCH_CLICKSEARCHBTN = "0203";
    public static final String SEARCHVIEW_SEARCH_CLICKSEARCH_RESULT = "0204";
    public static final String ACTIVITYDETAILSVIEW = "V03";
    public static final String ACTIVITY_DETAILS_BACKBTN = "0301";
    public static final String ACTIVITY_DETAILS_CLICKPROBTN = "0302";
    public static final String CLASSALLPROVIEW = "V04";
    public static final String CLASSALLPRO_BACKBTN = "0401";
    public static final String CLASSALLPRO_CLICKLISTPROBTN = "0402";
    /**
     * Product details screen. Its direct controls run from 0501 to 0509, and the share and bid
     * controls each open a panel whose controls append two more digits.
     */
    public static final String PRODETAILSVIEW = "V05";
    public static final String PRODETAILS_BACKBTN = "0501";
    public static final String PRODETAILS_BUYBTN = "0502";
    public static final String PRODETAILS_BARGAINBTN = "0503";
    public static final String PRODETAILS_BIDBTN = "0504";
    public static final String PRODETAILS_PROSHAREBTN = "0505";
    /**
     * Share targets offered after PRODETAILS_PROSHAREBTN are each "0505" plus a two-digit index,
     * from 050501 to 050508, so the prefix tells which control led to the choice.
     */
    public static final String PRODETAILS_PROWEIBOBTN = "050501";
    public static final String PRODETAILS_PROWEIXINBTN = "050502";
    public static final String PRODETAILS_PROWXFRIENDBTN = "050503";
    public static final String PRODETAILS_PROQQSPACEBTN = "050504";
    public static final String PRODETAILS_PROMESSAGEBTN = "050505";
    public static final String PRODETAILS_PROCOPYBTN = "050506";
    public static final String PRODETAILS_PROEMAILBTN = "050507";
    public static final String PRODETAILS_PROCANCELBTN = "050508";
    public static final String PRODETAILS_PROPARAMENTBTN = "0507";
    public static final String PRODETAILS_IMGDETAILSBTN = "0506";
    public static final String PRODETAILS_SELECTPARAMENTBTN = "0508";
    /**
     * Bid panel controls extend PRODETAILS_BIDBTN "0504" in the same way, from 050401 to 050407.
     * The discount entries are separate codes, not computed amounts.
     */
    public static final String PRODETAILS_CLICKBID_BACKBTN = "050401";
    public static final String PRODETAILS_CLICKBID_SALEPRIBTN = "050402";
    public static final String PRODETAILS_CLICKBID_NINEDISCOUNT = "050403";
    public static final String PRODETAILS_CLICKBID_EIGHTDISCOUNT = "050404";
    public static final String PRODETAILS_CLICKBID_SEVENDISCOUNT = "050405";
    public static final String PRODETAILS_CLICKBID_SUBMITBTN = "050406";
    public static final String PRODETAILS_CLICKBID_AD = "050407";
    public static final String CLICK_PRODUCT_DETAIL_AD = "0509";
    public static final String IMAGE_PRODUCT_PARAMETERS_BACKBTN = "2301";
    /**
     * Order submission screen, with controls under the "06" prefix from 0601 to 0607.
     */
    public static final String SUBMITORDERVIEW = "V06";
    public static final String SUBMIT_BACKBTN = "0601";
    public static final String SUBMIT_SELECTADDRESSBTN = "0602";
    public static final String SUBMIT_BALANCEPAYBTN = "0603";
    public static final String SUBMIT_ZFBPAYBTN = "0604";
    public static final String SUBMIT_SUBMITORDERBTN = "0605";
    public static final String SUBMIT_SELECTINVOICEBTN = "0606";
    public static final String SUBMIT_KUAIQIAN = "0607";
    public static final String SUBMIT_WEIXIN = "0607";
    public static final String CLICKMARIO = "V08";
    public static final String CLICKMARIO_BACKBTN = "0801";
    public static final String CLICKMARIO_SELECTADDRESSBTN = "0802";
    public static final String CLICKMARIO_SELECTINVOICEBTN = "0803";
    public static final String CLICKMARIO_MARIOBTN = "0804";
    public static final String CLICKMARIO_SHAREWEIXINBTN = "0805";
    public static final String CLICKMARIO_SHAREWXFIENDBTN = "0806";
    /**
     * Codes for the order-list tabs have six digits: "14" for the my-order screen, then the tab's
     * two digits from its MYORDER_ button, then the control index. For example, CLICKAFTER_BACKBTN
     * is 14, then 08 from MYORDER_AFTERSALEBTN "1408", then 01.
     */
    public static final String CLIKCAFTER_CLICKORDERDETAILSBTN = "140802";
    public static final String CLICKAFTER_BACKBTN = "140801";
    public static final String CLICKSHIPMENT_CLICKORDERDETAILBTN = "140602";
    public static final String CLICKSHIPMENT_AFFIRMGOODSBTN = "140603";
    public static final String CLICKSHIPMENT_BACKBTN = "140601";
    public static final String CLICKCOMPLETED_AFTERBTN = "140703";
    public static final String CLICKCOMPLETED_BACKBTN = "140701";
    public static final String CLICKCOMPLETED_CLICKORDERDETAILSBTN = "140702";
    public static final String CLICKALLORDER_AFFIRMGOODSBTN = "140905";
    public static final String CLICKALLORDER_AFTERBTN = "140906";
    public static final String CLICKALLORDER_BACKBTN = "140901";
    public static final String CLICKALLORDER_CANCELORDERBTN = "140904";
    public static final String CLICKALLORDER_CLICKORDERDETAILSBTN = "140902";
    public static final String CLICKALLORDER_GOPAYBTN = "140903";
    public static final String CLICKPAY_BACKBTN = "140301";
    public static final String CLICKPAY_CANCELORDERBTN = "140303";
    public static final String CLICKPAY_CLICKORDERDETAILSBTN = "140302";
    public static final String CLICKSUCCESS_BACKBTN = "140401";
    public static final String CLICKSUCCESS_CLICKORDERDETAILSBTN = "140402";
    public static final String CLICKUNSUCCESS_BACKBTN = "140501";
    public static final String CLICKUNSUCCESS_CLICKORDERDETAILSBTN = "140502";
    /**
     * Each tab screen code is "V" plus a four-digit MYORDER_ button code. For example,
     * CLICK_PAYVIEW "V1403" matches MYORDER_PAYBTN "1403", and that screen's controls begin with
     * 1403.
     */
    public static final String CLICK_PAYVIEW = "V1403";
    public static final String CLICK_SUCCESSVIEW = "V1404";
    public static final String CLICK_UNSUCCESSVIEW = "V1405";
    public static final String CLICK_SHIPMENTVIEW = "V1406";
    public static final String CLICK_COMPLETEDVIEW = "V1407";
    public static final String CLICK_AFTERVIEW = "V1408";
    public static final String CLICK_ALLORDERVIEW = "V1409";
    public static final String BARGAINVIEW = "V11";
    public static final String BARGAINVIEW_BACKBTN = "0701";
    public static final String BARGAINVIEW_WEIXINBTN = "0702";
    public static final String BARGAINVIEW_WXFIENDBTN = "0703";
    public static final String BARGAINVIEW_CANCELSHAREBTN = "0704";
    public static final String BARGAINVIEW_CLICKBARGAINBTN = "0705";
    public static final String BUYSUCCESS_BACKBTN = "0901";
    public static final String BUYSUCCESS_SHAREBTN = "0902";
    public static final String BUYSUCCESS_GOBUYBTN = "0903";
    public static final String MYBARGAINVIEW = "V07";
    public static final String BUYSUCCESS = "V09";
    public static final String LOGINVIEW = "V10";
    public static final String LOGIN_BACKBTN = "1001";
    public static final String LOGIN_CLICKWXLOGINBTN = "1002";
    public static final String BARGAIN_BACKBTN = "1101";
    public static final String BARGAIN_ANEWBARGAINBTN = "1102";
    public static final String BARGAIN_SHAREBTN = "1103";
    public static final String BARGAIN_SARECHORDERBTN = "1104";
    public static final String BARGAIN_BUYBTN = "1105";
    public static final String BARGAIN_SHAREWEIXINBTN = "1106ZZZZ";
    public static final String BARGAIN_SHAREWXFIENDBTN = "1107ZZZZ";
    public static final String MARIOVIEW = "V12";
    public static final String MARIO_BACKBTN = "1201";
    public static final String MARIO_BUYBTN = "1202";
    public static final String MARIO_SARECHORDERBTN = "1203";
    public static final String MARIO_SHAREBTN = "1204";
    public static final String MARIO_SHAREWEIXINBTN = "1205ZZZZ";
    public static final String MARIO_SHAREWXFIENDBTN = "1206ZZZZ";
    public static final String NOTPAYVIEW = "V13";
    public static final String NOTPAY_BACKBTN = "1301";
    public static final String NOTPAY_GOPAYBTN = "1302";
    public static final String NOTPAY_CLICKDETAILSBTN = "1303";
    /**
     * My-order screen. Its buttons 1403 to 1409 share their digits with the tab screens V1403 to
     * V1409 above.
     */
    public static final String CLICK_MYORDER = "V14";
    public static final String MYORDER_BACKBTN = "1401";
    public static final String MYORDER_NOTPAYBTN = "1402";
    public static final String MYORDER_PAYBTN = "1403";
    public static final String MYORDER_SUCCESSBTN = "1404";
    public static final String MYORDER_UNSUCCESSBTN = "1405";
    public static final String MYORDER_SHIPMENTSBTN = "1406";
    public static final String MYORDER_COMPLETEDBTN = "1407";
    public static final String MYORDER_AFTERSALEBTN = "1408";
    public static final String MYORDER_ALLORDERBTN = "1409";
    public static final String MYBALANEVIEW = "V15";
    public static final String MYBALANE_BACKBTN = "1501";
    public static final String MYBALANE_CONSUMERECORDBTN = "1502";
    public static final String MYBALANE_REFUNDRECORDBTN = "1503";
    public static final String MYADDRESSVIEW = "V16";
    public static final String ADDRESS_BACKBTN = "1601";
    public static final String ADDRESS_ADDADDRESSBTN = "1602";
    public static final String HADDRESS_CLICKADDRESSBTNELLO = "1603";
    public static final String ADDRSS_DEFAULTBTN = "1604";
    public static final String ADDRESS_UPDATEADDRESSBTN = "1605";
    public static final String ADDRESS_DELETEADDRESSBTN = "1606";
    /**
     * Add-address panel controls extend ADDRESS_ADDADDRESSBTN "1602". The panel itself is
     * ADDRESS_ADDADDRESSVIEW "V1602", which follows the "V" plus button rule.
     */
    public static final String ADDADDRESS_BACKBTN = "160201";
    public static final String ADDADDRESS_SAVEADDRESSBTN = "160202";
    public static final String ADDRESS_ADDADDRESSVIEW = "V1602";
    public static final String MYMESSAGEVIEW = "V17";
    public static final String MESSAGE_BACKBTN = "1701";
    public static final String MESSAGE_ALREADYBTN = "1702";
    public static final String MESSAGE_CLICKLIST = "1703";
    public static final String MESSAGE_DELETEMESSAGEBTN = "1704";
    public static final String PROBLEMVIEW = "V18";
    public static final String PROBLEM_BACKBTN = "1801";
    public static final String USERPROTOCOLVIEW = "V19";
    public static final String USERPROTOCOL_BACKBTN = "1901";
    public static final String ORDERDETAILSVIEW = "V20";
    public static final String ORDERDETAILS_BACKBTN = "2001";
    public static final String ORDERDETAILS_SHAREBTN = "2002";
    public static final String ORDERDETAILS_SHAREWXFIEND = "2003";
    public static final String ORDERDETAILS_SHAREWEIXIN = "2004";
    public static final String ORDERDETAILS_SHARECANCEL = "2005";
    public static final String ORDERDETAILS_GOPAYBTN = "2006";
    public static final String ORDERDETAILS_CANCELORDERBTN = "2007";
    public static final String ORDERDETAILS_AFFIRMGOOSBTN = "2008";
    public static final String ORDERDETAILS_AFTERBTN = "2009";
    public static final String EXAMINEUPDATEVIEW = "V21";
    public static final String UPDATE_CANCELBTN = "2101";
    public static final String UPDATE_OKBTN = "2102";
    public static final String INTRODUCTORY_VIEW = "V22";
    public static final String CLICK_INTRODUCTORYVIEWLOGIN_BTN = "2201";
    public static final String CLICK_INTRODUCTORYVIEWSTARTWISHBID_BTN = "2202";
    /**
     * Like SHAREBTN and the other V01xx codes below, this is "V" plus a home control code, here
     * HOST_VIEW_CLICK_MIJI "0105".
     */
    public static final String CHEATSBTN = "V0105";
    public static final String MYMESSAGEVIEW_DETAILS = "V23";
    public static final String INPUT_VERIFICATION = "V26";
    public static final String INPUT_VERIFICATION_BACK = "2601";
    public static final String SUBMIT_INPUT_VERIFICATION = "2602";
    public static final String BIND_PHONE_NUMBER = "V25";
    public static final String BIND_PHONE_NNUMBER_BACK = "2501";
    public static final String BIND_PHONE_NNUMBER_CLICK = "2502";
    public static final String FLICKING_RESULTS_PAGE = "V27";
    public static final String FLICKING_RESULTS_PAGE_BACK = "2701";
    public static final String FLICKING_PAGE = "V28";
    public static final String FLICKING_PAGE_BACK = "2801";
    /**
     * Web payment page, with controls 2901 to 2904 under the "29" prefix. The screens from V25 to
     * V31 appear out of numeric order, so only the code values identify them, not their position
     * here.
     */
    public static final String KUAIQIAN_WEB_PAY_PAGE = "V29";
    public static final String KUAIQIAN_WEB_PAY_PAGE_BACK = "2901";
    public static final String KUAIQIAN_WEB_PAY_PAGE_CANCEL_PAY_BUTTON = "2902";
    public static final String KUAIQIAN_WEB_PAY_PAGE_DETERMINE_PAY_BUTTON = "2903";
    public static final String KUAIQIAN_WEB_PAY_PAGE_JUMP_TO_MERCHANT_PAGE = "2904";
    public static final String PAY_SCCESS = "V30";
    public static final String PAY_SCCESS_BACK = "3001";
    public static final String PAY_SCCESS_SHOW = "3002";
    public static final String PAY_SCCESS_SHOPPING = "3003";
    public static final String PAY_FAIL = "V31";
    public static final String PAY_FAIL_BACK = "3101";
    public static final String PAY_FAIL_OK = "3102";
    public static final String PAYMENT_PAGE = "V31";
    public static final String PAYMENT_PAGE_BACK = "3201";
    public static final String CANCEL_PAY_BUTTON = "3202";
    public static final String DETERMINE_PAY_BUTTON = "3203";
    public static final String CEILINGPRICE_PAGE = "V31";
    public static final String CEILINGPRICE_PAGE_BACK = "3301";
    public static final String SHIPPINGADDRESS_BUTTON = "3302";
    public static final String CEILINGPRICE_BUTTON = "3303";
    /**
     * Screen code built from home control "0102". Its share targets append 01 to 07, giving 010201
     * to 010207.
     */
    public static final String SHAREBTN = "V0102";
    public static final String SHAREBTN_SHARE_SINA = "010201";
    public static final String SHAREBTN_SHARE_WEIXIN = "010202";
    public static final String SHAREBTN_SHARE_WXFIENDBTN = "010203";
    public static final String SHAREBTN_SHARE_QQKJBTN = "010204";
    public static final String SHAREBTN_SHARE_NOTEBTN = "010205";
    public static final String SHAREBTN_SHARE_COPYBTN = "010206";
    public static final String SHAREBTN_SHARE_CANCELBTN = "010207";
    /**
     * Screen code built from home control "0103", with items coded 010301 to 010305.
     */
    public static final String HANDPICKBTN = "V0103";
    public static final String HANDPICKBTN_HANDPICK_SLIDE = "010301";
    public static final String HANDPICKBTN_HANDPICK_ACTIVITY = "010302";
    public static final String HANDPICKBTN_HANDPICK_THEME = "010303";
    public static final String HANDPICKBTN_HANDPICK_RECOMMENDPRODUCTS = "010304";
    public static final String HANDPICKBTN_HANDPICK_RECOMMEND_LIST = "010305";
    public static final String CLASSBTN = "V0104";
    public static final String CLASSBTN_CLASS_STAIR = "0104";
    public static final String CLASSBTN_CLASS_SECOND = "0104";
    /**
     * Screen code built from home control "0106". Its entries run from 010601 to 010612, twelve
     * codes in all.
     */
    public static final String MYBTN = "V0106";
    public static final String MYBTN_CLICK_LOGINBTN = "010601";
    public static final String MYBTN_CLICK_BARGAINBTN = "010602";
    public static final String MYBTN_CLICK_MARIOBTN = "010603";
    public static final String MYBTN_CLICK_NOTPAYBTN = "010604";
    public static final String MYBTN_CLICK_ORDERBTN = "010605";
    public static final String MYBTN_CLICK_BALANCEBTN = "010606";
    public static final String MYBTN_CLICK_ADDRESSBTN = "010607";
    public static final String MYBTN_CLICK_MESSAGEBTN = "010608";
    public static final String MYBTN_CLICK_PROBLEMBTN = "010609";
    public static final String MYBTN_CLICK_USERPROTOCOLBTN = "010610";
    public static final String MYBTN_CLICK_UPDATEBTN = "010611";
    public static final String MYBTN_CLICK_EXITBTN = "010612";
    /**
     * These two codes use a "00" prefix that matches no screen code here, so they are not tied to
     * any one screen.
     */
    public static final String HOME_BUTTON = "0000";
    public static final String NOTIFICATION_CLICK = "0001";
}
