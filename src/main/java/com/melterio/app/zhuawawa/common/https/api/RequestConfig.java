/*
 * Holds the server endpoint URLs used by the HTTP layer, each built by appending a path to
 * DEFAULT_API_URL. The constants are computed once when the class is initialized, so reassigning
 * DEFAULT_API_URL afterwards leaves every derived URL unchanged. Package-private entries can be
 * read only from this api package, while the public ones can be read from outside it.
 */
package com.melterio.app.zhuawawa.common.https.api;

public class RequestConfig {
  /**
   * Base for every URL below. It ends with a slash, so each path is appended without a leading
   * one.
   */
  public static String DEFAULT_API_URL = "http://api-dev.example/";

  static final String CONFIG = DEFAULT_API_URL + "api/config";

  static final String AUTHORIZATIONS = DEFAULT_API_URL + "api/authorizations";

  static final String GAMERECORDS = DEFAULT_API_URL + "api/gameRecords";

  static final String USER_PHONE_LOGIN = DEFAULT_API_URL + "api/user_phone_login";

  static final String UPDATE = DEFAULT_API_URL + "api/version/update/android";

  static final String ADDRESS = DEFAULT_API_URL + "api/address";

  public static final String SYNC_LOGIN = DEFAULT_API_URL + "api/socials/weixin/authorizations";

  static final String FEEDBACK = DEFAULT_API_URL + "api/feedback";

  static final String INVITER = DEFAULT_API_URL + "api/user/inviter";

  static final String SHARE = DEFAULT_API_URL + "api/user/share";

  static final String COIN_RECORDS = DEFAULT_API_URL + "api/coinRecords";

  /**
   * Resolves to exactly the same URL as ADDRESS.
   */
  static final String ADDRESSLIST = DEFAULT_API_URL + "api/address";

  static final String CHARGES = DEFAULT_API_URL + "api/charges";

  static final String MESSAGES = DEFAULT_API_URL + "api/messages";

  static final String TOYRECORDS = DEFAULT_API_URL + "api/toyRecords";

  static final String SIGNIN = DEFAULT_API_URL + "api/signIn";

  /**
   * Resolves to exactly the same URL as COIN_RECORDS. Likewise, WITHDRAW_RECOR below resolves to
   * the same URL as WITHDRAW.
   */
  static final String COINRECORDS = DEFAULT_API_URL + "api/coinRecords";

  static final String SCORE = DEFAULT_API_URL + "api/score";

  static final String ROOMS = DEFAULT_API_URL + "api/rooms";

  static final String BODY = DEFAULT_API_URL + "manage/gameRecordNotify";

  static final String ADS = DEFAULT_API_URL + "api/ads";

  static final String USER = DEFAULT_API_URL + "api/user";

  static final String ADTOKEN = DEFAULT_API_URL + "api/adToken";

  static final String COIN = DEFAULT_API_URL + "api/addCoinViaViewAds";

  static final String PAY_RECHARGE = DEFAULT_API_URL + "api/chargeRecords/order";

  static final String CHECK_ORDER_STATUS = DEFAULT_API_URL + "api/checkorderstatus";

  static final String INTEGRAL_GOODS = DEFAULT_API_URL + "api/integralGoods";

  static final String INTEGRAL_ORDER = DEFAULT_API_URL + "api/integralOrder";

  /**
   * Ends with an open query parameter, so the coordinate value is concatenated directly onto it.
   * RECEIVE_HB below ends with a slash so that a trailing path segment can be appended.
   */
  public static final String COORDINATE = DEFAULT_API_URL + "api/red_packet?coordinate=";

  // 领取
  public static final String RECEIVE_HB = DEFAULT_API_URL + "api/red_packet/receive/";

  // 提现
  public static final String WITHDRAW = DEFAULT_API_URL + "api/red_packet/withdraw";

  /**
   * Ends with "?type=", so the record type is concatenated straight onto the URL.
   */
  public static final String RED_PACKET_RECORD = DEFAULT_API_URL + "api/red_packet_record?type=";

  //提现
  public static final String ROLL_OUT = DEFAULT_API_URL + "api/red_packet/roll_out";

  // 提现记录
  public static final String WITHDRAW_RECOR = DEFAULT_API_URL + "api/red_packet/withdraw";

}
