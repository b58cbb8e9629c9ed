/*
 * Builds server endpoint URLs by appending a path and query to ROOT_URL; most go through api2.php
 * with an action parameter. Arguments are concatenated exactly as given, with no URL encoding.
 */
package com.dorlarix.api;

public final class ApiUrls {
	/**
	 * Every URL below starts with this base, so changing it moves all endpoints at once.
	 */
	public static final String ROOT_URL = "http://m.shop.example";

	public static String areaUrl(String areaId) {
		return ROOT_URL + "/api2.php?action=area&id=" + areaId;
	}

	/**
	 * Page size is fixed at 20, so indexGoodsUrl(3) ends with
	 * "action=index_goods&pageindex=3&pagesize=20".
	 */
	public static String indexGoodsUrl(int page) {
		return ROOT_URL + "/api2.php?action=index_goods&pageindex=" + page
				+ "&pagesize=" + 20;
	}

	public static String cancelOrderUrl() {
		return ROOT_URL + "/api2.php?action=cancel_order";
	}

	public static String confirmDeliveryUrl() {
		return ROOT_URL + "/api2.php?action=confirm_delivery";
	}

	public static String contactKefuUrl() {
		return ROOT_URL + "/api2.php?action=contact_kefu";
	}

	public static String step01Url() {
		return ROOT_URL + "/api2.php?action=step01";
	}

	public static String checkAppVersionUrl() {
		return ROOT_URL + "/api2.php?action=check_app_version&terminal=1";
	}

	/**
	 * The page index is taken as a String. searchUrl("2") ends with "pageindex=2&pagesize=20", and
	 * a null argument gives "pageindex=null".
	 */
	public static String searchUrl(String pageIndex) {
		return ROOT_URL + "/api2.php?action=search&pageindex=" + pageIndex
				+ "&pagesize=" + 20;
	}

	public static String goodsListUrl(String pageIndex) {
		return ROOT_URL + "/api2.php?action=goods_list" + "&pageindex="
				+ pageIndex + "&pagesize=" + 20;
	}

	public static String loginOutUrl() {
		return ROOT_URL + "/api2.php?action=login_out";
	}

	public static String sendPhoneCodeUrl() {
		return ROOT_URL + "/api2.php?action=sendphonecode";
	}

	public static String addRechargeUrl() {
		return ROOT_URL + "/api2.php?action=add_recharge";
	}

	public static String payAppUrl() {
		return ROOT_URL + "/api2.php?action=pay_app";
	}

	public static String payWapUrl() {
		return ROOT_URL + "/api2.php?action=pay_wap";
	}

	public static String addMoneyWapUrl() {
		return ROOT_URL + "/api2.php?action=add_money_wap";
	}

	public static String readyAddMoneyUrl() {
		return ROOT_URL + "/api2.php?action=ready_add_money";
	}

	public static String weixinLoginTestUrl() {
		return ROOT_URL + "/api2.php?action=app_weixin_login_test";
	}

	/**
	 * Unlike the others, this URL points at a web page, not api2.php, and it always adds
	 * _fr=wish_android.
	 */
	public static String goodsDetailUrl(String goodsId) {
		return ROOT_URL + "/web/detail.html?goods_id=" + goodsId + "&_fr=wish_android";
	}
}
