/*
 * Holds the server endpoint URLs the app calls, each a fixed script path whose act query parameter
 * picks the operation. They are compile-time constants, so classes that use them inline the
 * strings and must be recompiled after a change.
 */
package com.cm.hunshijie.business.utils;

public class Constants {

	/**
	 * Every constant repeats the full scheme, host and path with no shared base, so moving to
	 * another server means editing each string.
	 */
	public static final String API_GET_AREA = "http://merchant-api.example/app/city.php?act=getarea";
	public static final String API_GET_AUTH_CODE = "http://merchant-api.example/app/merchant.php?act=gencode";
	public static final String API_DO_LOGIN = "https://merchant-api.example/app/merchant.php?act=login";
	public static final String API_DO_REGIST = "https://merchant-api.example/app/merchant.php?act=doreg";
	
	public static final String API_COMMIT_INFO = "http://merchant-api.example/app/merchant.php?act=apply";
	public static final String API_SHOP_TYPE_LIST = "http://merchant-api.example/app/merchant.php?act=service";
	public static final String API_MEAL_LIST = "http://merchant-api.example/app/merchant.php?act=goods";
	public static final String API_LOAD_CASE_LIST = "http://merchant-api.example/app/merchant.php?act=anli";
	public static final String API_MERCHANT_ATTESTATION = "http://merchant-api.example/app/merchant.php?act=attestation";
	
	public static final String API_GET_SHOP_INFO = "http://merchant-api.example/app/merchant.php?act=info";
	public static final String API_EDIT_SHOP_INFO = "http://merchant-api.example/app/merchant.php?act=editinfo";
	
	public static final String API_MERCHANT_ORDER = "http://merchant-api.example/app/merchant_order.php?act=list";
	public static final String API_NOTICE_LIST = "http://merchant-api.example/app/merchant_notice.php?act=index";
	public static final String API_ORDER_DETAIL = "http://merchant-api.example/app/my.php?act=order_info";
	public static final String API_WEDDING_INFO = "http://merchant-api.example/app/merchant_appoint.php?act=wedding_info";
	public static final String API_SCHEDULE = "http://merchant-api.example/app/merchant_appoint.php?act=schedule";
	/**
	 * Extra query parameters must be joined with & because each URL already contains ?act=.
	 */
	public static final String API_SCHEDULE_FROM_ORDER = "http://merchant-api.example/app/merchant_appoint.php?act=isappoint";
	public static final String API_YUEDAN = "http://merchant-api.example/app/merchant_appoint.php?act=index";
	/**
	 * This and API_SYSTEM_MESSAGE hold identical strings; as separate constants, editing one
	 * leaves the other unchanged.
	 */
	public static final String API_YUEDAN_MESSAGE = "http://merchant-api.example/app/merchant_notice.php?act=list";
	public static final String API_SYSTEM_MESSAGE = "http://merchant-api.example/app/merchant_notice.php?act=list";
	public static final String API_CREATE_BAOJIA = "http://merchant-api.example/app/merchant_appoint.php?act=add";
}
