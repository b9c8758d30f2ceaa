/*
 * Static entry points that turn each app action into one ApiHttpClient call, choosing the HTTP
 * verb and where the inputs go. Inputs reach the server in three ways: as RequestParams or a
 * HashMap body passed to the client, or concatenated into the path and query string of the URL
 * itself. Most methods pass the caller's tag through so cancelRequestByTag can cancel them as a
 * group, while the httpUser calls and the shorter overloads near the end take no tag. getEnd
 * differs from the rest because it hands its JSON body over through the static ApiHttpClient.BODYS
 * field before posting.
 */
package com.melterio.app.zhuawawa.common.https.api;

import android.net.Uri;

import com.android.volley.Request.Method;
import com.melterio.app.zhuawawa.common.https.ApiHttpClient;
import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.utils.DeviceUtils;
import com.melterio.app.zhuawawa.zhuawawa.entity.SyncEntity;

import java.util.HashMap;

public class RequestApi {


    /**
     * @param listener
     * @param tag      请求的标记
     *                 <p>
     *                 检查更新
     */
    public static void chekcUplate(RequestHandler listener, String tag) {
        RequestParams params = new RequestParams();
        params.put("versionName", DeviceUtils.getVersion());
        params.put("versionCode", DeviceUtils.getVersionCode());
        // Sends the current version name and code as parameters to an empty path.
        ApiHttpClient.doGet("", params.getParams(), listener, tag);
    }


    /**
     * 请求系统配置信息
     *
     * @param handler
     * @param tag
     */
    public static void config(RequestHandler handler, String tag) {
        RequestParams params = new RequestParams();
        params.put("target", "android");
        params.put("v", DeviceUtils.getVersion());
        // Reports the platform and app version so the reply can depend on them.
        ApiHttpClient.doGet(RequestConfig.CONFIG, params.getParams(), handler, tag);
    }


    /**
     * 登录
     * <p>
     *
     * @param phone
     * @param pwd
     * @param handler
     * @param tag
     */
    public static void loginPhonePwd(String phone, String pwd, RequestHandler handler, String tag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("username", phone);
        map.put("password", pwd);
        // Credentials go in the POST body map, not the URL; the second argument is null here as in
        // the other body posts.
        ApiHttpClient.doPost(RequestConfig.AUTHORIZATIONS, null, map, handler, tag);
    }

    /**
     * 背包列表
     *
     * @param page
     * @param handler
     * @param tag
     */
    public static void deliverList(int page, RequestHandler handler, String tag) {
        // The page is appended to a query that already has include, so page 3 gives
        // "/all/deliver?include=user,room&page=3".
        ApiHttpClient.doGet(RequestConfig.TOYRECORDS + "/all/deliver?include=user,room" + "&page=" + page, null, handler, tag);
    }

    /**
     * 发货
     *
     * @param ids
     * @param address_id
     * @param handler
     * @param tag
     */
    public static void deliveGoods(String ids, String address_id, RequestHandler handler, String tag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", ids);
        map.put("address_id", String.valueOf(address_id));
        // Goes through httpUser with Volley's POST constant; the tag argument is not passed on.
        ApiHttpClient.httpUser(RequestConfig.TOYRECORDS + "/deliver",Method.POST,map,handler);
    }

    /**
     * 现金签到
     *
     * @param handler
     * @param tag
     * signin
     */
    public static void signIn(RequestHandler handler, String tag) {
        // Same path as signInImg, but sent as a POST with no body.
        ApiHttpClient.doPost(RequestConfig.SIGNIN, null, null, handler, tag);
    }
    /**
     * 图片签到
     *
     * @param handler
     * @param tag
     * signin
     */
    public static void signInImg(RequestHandler handler, String tag) {
        // Same path as signIn, read with GET instead.
        ApiHttpClient.doGet(RequestConfig.SIGNIN, null, handler, tag);
    }

    /**
     *反馈建议
     * @param type 反馈类型
     * @param title 标题
     * @param content 内容
     * @param handler
     * @param tag
     */
    public static void feedback(int type, String title, String content, RequestHandler handler, String tag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("title", title);
        map.put("content", content);
        // The numeric type is turned into a string because the body map holds only strings.
        ApiHttpClient.doPost(RequestConfig.FEEDBACK, null, map, handler, tag);
    }

    /**
     * 手机验证登录
     *
     * @param mobile
     * @param verify
     * @param handler
     * @param tag
     */
    public static void userPhoneLogin(String mobile, String verify, RequestHandler handler, String tag) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("verify", verify);
        // Mobile number and code are sent as GET parameters, not in a body.
        ApiHttpClient.doGet(RequestConfig.USER_PHONE_LOGIN, params.getParams(), handler, tag);
    }

    /**
     * 版本
     */
    public static void onUpdate(RequestHandler handler, String tag) {
        ApiHttpClient.doGet(RequestConfig.UPDATE, null, handler, tag);
    }

    /**
     * 设置默认地址
     *
     * @param id      地址id
     * @param handler
     * @param tag     addresses/{id}/isDefault?id=
     */
    public static void defaultAddress(String id, RequestHandler handler, String tag) {
        // The id appears twice, as a path segment and as a query parameter; id "7" gives
        // "/7/isDefault?id=7".
        ApiHttpClient.doPatch(RequestConfig.ADDRESS + "/" + id + "/isDefault" + "?id=" + id, null, handler, tag);
    }

    /**
     *获取邀请码
     * @param handler
     * @param tag
     */
    public static void getInvitation(RequestHandler handler, String tag) {
        ApiHttpClient.doGet(RequestConfig.INVITER, null, handler, tag);
    }
    /**
     *分享
     * @param handler
     * @param tag
     */
    public static void getShare(RequestHandler handler, String tag) {
        ApiHttpClient.doPost(RequestConfig.SHARE, null, null, handler, tag);
    }
    /**
     *填写邀请码
     * @param inviter_code
     * @param handler
     * @param tag inviter/{inviter_code}?inviter_code=
     */
    public static void fillInvitation(String inviter_code, RequestHandler handler, String tag) {
        // As with defaultAddress, the code is placed both in the path and in the query string.
        ApiHttpClient.doPatch(RequestConfig.INVITER + "/" + inviter_code + "?inviter_code=" + inviter_code, null, handler, tag);
    }

    public static void addedAddress(String consignee, String phone,String province,String city,String district,String address, RequestHandler handler, String tag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("consignee", consignee);
        map.put("phone", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("address", address);
        // All six address fields travel in the POST body, unlike editAddress, which puts them in
        // the URL.
        ApiHttpClient.doPost(RequestConfig.ADDRESS, null, map, handler, tag);
    }
    /**
     * 获取详情
     *
     * @param id
     * @param order
     * @param handler
     * @param tag
     * toyRecords/{id}?include=user,room'+order
     */
    public static void getDetails(String id,String order, RequestHandler handler, String tag) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // order is appended raw after the include list, so it must already start with "&" or be
        // empty; id is also sent again in params.
        ApiHttpClient.doGet(RequestConfig.TOYRECORDS + "/" + id + "?include=user,room" + order, params.getParams(), handler, tag);
    }

    /**
     * toyRecords/{id}/exchange?id=''
     * 兑换
     *
     * @param id
     * @param handler
     * @param tag
     */
    public static void exchange(String id, RequestHandler handler, String tag) {
        // A PATCH with no body; the id is both a path segment and a query value.
        ApiHttpClient.doPatch(RequestConfig.TOYRECORDS + "/" + id + "/exchange" + "?id=" + id, null, handler, tag);
    }
    /**
     * addresses/{id}?id=
     * 编辑地址
     * @param consignee
     * @param phone
     * @param province
     * @param city
     * @param district
     * @param address
     * @param id
     * @param handler
     * @param tag 编辑地址
     */
    public static void editAddress(String consignee,String phone,String province,String city,String district,String address, String id, RequestHandler handler, String tag) {
        // Each field is passed through Uri.encode before being placed in the query, so a space or
        // "&" inside a value cannot split it into extra parameters; the id is inserted as is.
        ApiHttpClient.doPatch(RequestConfig.ADDRESS + "/" + id + "?id=" + id + "&consignee=" + Uri.encode(consignee) + "&phone=" + Uri.encode(phone)+ "&province=" + Uri.encode(province)
        +"&city="+Uri.encode(city)+"&district="+Uri.encode(district)+"&address="+Uri.encode(address), null, handler, tag);
    }
    /**本周充值排行
     *
     * @param handler
     * @param tag
     */

    public static void getRankingRecharge(RequestHandler handler, String tag) {
        // Uses a full URL instead of a RequestConfig path, and like the other httpUser calls it
        // drops the tag.
        ApiHttpClient.httpUser("http://catch.dev.example/api/chargeRecords/currentTop",Method.GET,null,handler);
    }

    /**本周消费排行
     *
     * @param handler
     * @param tag
     */

    public static void getRankingConsumption(RequestHandler handler, String tag) {
        // Also takes a full URL; unlike the recharge ranking it goes through doGet and keeps the
        // tag.
        ApiHttpClient.doGet("http://catch.dev.example/api/gameRecords/currentTop",null,handler,tag);
    }
    /**上周消费排行
     *
     * @param handler
     * @param tag
     */

    public static void getRankingConsumptionLast(RequestHandler handler, String tag) {
        ApiHttpClient.doGet("http://catch.dev.example/api/gameRecords/lastTop",null,handler,tag);
    }

    public static void startGame(String roomid, RequestHandler handler, String tag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("room_id", roomid);
        // The room id is sent twice, as the last path segment and as room_id in the body.
        ApiHttpClient.doPost(RequestConfig.COIN_RECORDS + "/" + roomid, null, map, handler, tag);
    }

    public static void getRecharge(int page, RequestHandler handler, String tag) {

        ApiHttpClient.doGet(RequestConfig.CHARGES + "?page=" + page, null, handler, tag);
    }
    public static void addressList(int page, RequestHandler handler, String tag) {
        // include=user comes first, so page 1 gives "?include=user&page=1".
        ApiHttpClient.doGet(RequestConfig.ADDRESSLIST+"?include=user&page=" + page, null, handler, tag);

    }
    /**删除地址
     *
     */
    public static void deleteAddress(String id, RequestHandler handler, String tag) {
        // Deletes by id, carried in both the path and the query.
        ApiHttpClient.doDElete(RequestConfig.ADDRESS + "/" + id + "?id=" + id, null, handler, tag);
    }

    public static void getRefresh(String roomid, RequestHandler handler, String tag) {
        // Room id in the path and again as the id query value, for example "/9/refresh?id=9".
        ApiHttpClient.doGet(RequestConfig.ROOMS+"/"+roomid+"/refresh"+"?id="+roomid,null,handler,tag);

    }

    /**
     *游戏结束的时候请求
     * @param play_id
     * @param signature
     * @param user_id
     * @param room_id
     * @param result
     * @param handler
     * @param tag
     */
    public static void getEnd(String play_id,String signature,String user_id,String room_id,String result, RequestHandler handler, String tag) {
        // prv_data is itself a JSON text stored as a string, so its quotes are escaped one level
        // deeper. With play_id "p", signature "s", user_id "u", room_id "r" and result "1" the
        // body is
        // {"play_id":"p","prv_data":"{\"signature\":\"s\",\"user_id\":\"u\"}","room_id":"r","result":"1","type":"doll_play"}.
        // The values are joined in as is, without escaping.
        String body = "{\"play_id\":\"" + play_id + "\",\"prv_data\":\"{\\\"signature\\\":\\\"" +signature + "\\\",\\\"user_id\\\":\\\"" + user_id+ "\\\"}\",\"room_id\":\"" + room_id+ "\",\"result\":\"" + result+ "\",\"type\":\"doll_play\"}";
        // The body is handed over through a static field, so it must be set right before doPost;
        // another getEnd call in between would replace it.
        ApiHttpClient.BODYS=body;
         ApiHttpClient. doPost(RequestConfig.BODY, null, null, handler, tag);

    }

    public static void syncLogin(SyncEntity entity, RequestHandler handler, String tag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("openid", entity.openid);
        map.put("access_token", entity.access_token);
        // Only the openid and access_token fields of the entity are sent.
        ApiHttpClient.doPost(RequestConfig.SYNC_LOGIN, null, map, handler, tag);
    }

    public static void enterExit(String roomid, String type, RequestHandler handler, String tag) {
        RequestParams params = new RequestParams();
        params.put("id", roomid);
        params.put("type", type);
        // Unlike the other room calls, the id and type travel as params rather than in the query
        // string.
        ApiHttpClient.doPatch(RequestConfig.ROOMS + "/" + roomid, params.getParams(), handler, tag);
    }
    /**
     * @param id
     * 当抓中礼品时请求一次
     */
    public static void Grasping(String id, RequestHandler handler, String tag) {
        // The argument is sent as the power_value query value on the user path.
        ApiHttpClient.doPatch(RequestConfig.USER+"?power_value="+id,null,handler,tag);
    }
    /**
     * 消息
     */
    public static void news(int page, RequestHandler handler, String tag) {
        ApiHttpClient.doGet(RequestConfig.MESSAGES+"?page="+page+"&include=user",null,handler,tag);
    }
    public static void newsRead(String id, RequestHandler handler, String tag) {
        // Uses doPATCH rather than doPatch, with a full URL that marks the message read through
        // query values.
        ApiHttpClient.doPATCH("http://catch.dev.example/api/messages/"+id+"/is_read"+"?include=user&id="+id+"&is_read=101",null,handler,tag);
    }




    /**
     * 查询充值状态
     */
    public static void checkOrderStatus(String ordernumber,String type, RequestHandler listener, String tag) {
        RequestParams params = new RequestParams();
        params.put("ordernumber", ordernumber);
        params.put("type", type);
        // Order number and type are sent as GET parameters to the status endpoint.
        ApiHttpClient.doGet(RequestConfig.CHECK_ORDER_STATUS, params.getParams(), listener, tag);
    }


    /**
     * 背包
     *
     * @param page
     */
    public static void knapsack(int page, RequestHandler handler, String tag) {
        ApiHttpClient.doGet(RequestConfig.TOYRECORDS + "?include=user,room&page=" + page, null, handler, tag);
    }

    /**
     * 消费记录
     *
     * @param page
     * @param handler
     * @param tag     coinRecords?page=
     */
    public static void consumptionRecord(int page, RequestHandler handler, String tag) {
        // Paged list, for example page 2 gives "?page=2".
        ApiHttpClient.doGet(RequestConfig.COINRECORDS + "?page=" + page, null, handler, tag);
    }

    /**
     * 积分
     * @param page
     * @param handler
     * @param tag
     *
     */
    public static void getIntegral(int page, RequestHandler handler, String tag) {
        // Paged list, built the same way as consumptionRecord.
        ApiHttpClient.doGet(RequestConfig.SCORE+"?page=" + page, null, handler, tag);
    }

    /**
     * integralGoods/{id}
     * 积分详情
     * @param id
     * @param handler
     * @param tag
     */
    public static void getIntegralMallDetails(String id, RequestHandler handler, String tag) {
        // The goods id is the only path segment after the goods base path; no query is added.
        ApiHttpClient.doGet(RequestConfig.INTEGRAL_GOODS+"/"+id, null, handler, tag);

    }

    /**
     * integralOrder
     * 兑换商品
     * @param goods_id
     * @param address_id
     * @param handler
     * @param tag
     */
    public static void ExchangeCommodity(String goods_id,String address_id, RequestHandler handler, String tag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", goods_id);
        map.put("address_id", address_id);
        // Goes through httpUser with Volley's POST constant, so the tag is not used.
        ApiHttpClient.httpUser(RequestConfig.INTEGRAL_ORDER, Method.POST,map, handler);

    }

    /*integralGoods?page=
    * 我要兑换
    * */

    public static void getIntegralMall(int page, RequestHandler handler, String tag) {
        ApiHttpClient.doGet(RequestConfig.INTEGRAL_GOODS + "?page=" + page, null, handler, tag);
    }

    /*integralOrder?include=order_goods&page=
    * 我的兑换
    * */


    public static void getMyExchange(int page, RequestHandler handler, String tag) {
        // A full URL in which the include list comes before the page, for example
        // "...?include=order_goods&page=1".
        ApiHttpClient.doGet("http://catch.dev.example/api/integralOrder?include=order_goods"+ "&page=" + page, null, handler, tag);
    }
    /*integralOrder/{id}?include=order_goods
    * 我的兑换详情
    * */

    public static void getMyExchangeDetails(String id, RequestHandler handler, String tag) {
        // The id is placed in the path ahead of the include list.
        ApiHttpClient.doGet("http://catch.dev.example/api/integralOrder/"+id+"?include=order_goods", null, handler, tag);
    }

    /**
     * 支付充值
     *
     * @param id
     * @param pay_type
     * @param handler
     * @param tag
     */
    public static void payRecharge(String id, String pay_type, RequestHandler handler, String tag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("pay_type", pay_type);
        // The recharge item id and payment type go in the POST body.
        ApiHttpClient.doPost(RequestConfig.PAY_RECHARGE, null, map, handler, tag);
    }

    /**
     * 首页数据
     *
     * @param page
     * @param handler
     * @param tag     rooms?page=
     */
    public static void homeData(int page, RequestHandler handler, String tag) {
        // Paged room list for the home screen.
        ApiHttpClient.doGet(RequestConfig.ROOMS + "?page=" + page, null, handler, tag);
    }

    public static void sliderData(RequestHandler handler, String tag) {
        ApiHttpClient.doGet(RequestConfig.ADS, null, handler, tag);
    }

    /**
     * 抓取记录
     * gameRecords
     * @param page
     * @param handler
     * @param tag
     */

    public static void grabRecord(int page, RequestHandler handler, String tag) {
        // The include list comes before the page value.
        ApiHttpClient.doGet(RequestConfig.GAMERECORDS + "?include=user,room&page=" + page, null, handler, tag);
    }

    public static void playList(String id, RequestHandler handler, String tag) {
        ApiHttpClient.doGet(RequestConfig.ROOMS + "/" + id + "/recent?include=user", null, handler, tag);
    }

    public static void playInfo(String id, RequestHandler handler, String tag) {
        // Room id in the path and again as the id query value, after include=user.
        ApiHttpClient.doGet(RequestConfig.ROOMS +"/"+id +"?include=user&id="+id, null, handler, tag);
    }

    public static void playStart(String id, RequestHandler handler, String tag) {
        // Uses doPATCH with the status value fixed in the query string.
        ApiHttpClient.doPATCH(RequestConfig.ROOMS + "/" + id+"/status?status=101", null, handler, tag);
    }

    public static void getInfo(RequestHandler handler, String tag) {
        ApiHttpClient.doGet(RequestConfig.USER, null, handler, tag);
    }

    public static void getAdvertisement(RequestHandler handler, String tag) {
        ApiHttpClient.doGet(RequestConfig.ADTOKEN, null, handler, tag);
    }

    public static void getAdvertisingRecords(int page, RequestHandler handler, String tag) {
        // Same coin-records path as consumptionRecord, with a fixed type value placed before the
        // page.
        ApiHttpClient.doGet(RequestConfig.COINRECORDS + "?type=104&page=" + page, null, handler, tag);
    }

    public static void getCoinViaViewAds(String ad_token,String coin_number, RequestHandler handler, String tag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ad_token", ad_token);
        map.put("coin_number", coin_number);
        // The ad token and coin count go in the POST body.
        ApiHttpClient.doPost(RequestConfig.COIN, null, map, handler, tag);
    }

    /**
     * 取消某个请求
     *
     * @param tag
     */
    public static void cancelRequestByTag(String tag) {
        // Cancels the requests that were started with this tag; the calls above that do not pass a
        // tag are not matched by it.
        ApiHttpClient.cancelRequestByTag(tag);
    }

    public static void getOpenHB(String str, RequestHandler handler) {
        // A tagless overload of doGet: str is appended straight onto the path.
        ApiHttpClient.doGet(RequestConfig.COORDINATE + str, handler);
    }
    public static void onReceiveHB(String id,String str,String deposit,String load, RequestHandler handler) {
        HashMap<String, String> map = new HashMap<>();
        map.put("coordinate", str);
        map.put("deposit",deposit);
        map.put("load",load);
        // The id is appended straight onto the path, and the three values go in the body through
        // the tagless doPost overload.
        ApiHttpClient.doPost(RequestConfig.RECEIVE_HB+id,map, handler);
    }

    //提现
    public static void onCashWithdrawal(String type,String name,String money, RequestHandler handler) {
        HashMap<String, String> map = new HashMap<>();
        // The value passed as type is sent under the alipay_account key.
        map.put("alipay_account", type);
        map.put("alipay_name", name);
        map.put("money", money);
        ApiHttpClient.doPost(RequestConfig.WITHDRAW, map, handler);

    }

    //转出
    public static void onTurnOut(String money, RequestHandler handler) {
        HashMap<String, String> map = new HashMap<>();
        map.put("money",money);
        ApiHttpClient.doPost(RequestConfig.ROLL_OUT, map, handler);
    }

    public static void onEnvelopesRecord(String page, String type, RequestHandler handler) {
        // The URL is RED_PACKET_RECORD, then type, then "&page=" and the page, so the path plus
        // type must already contain the start of a query string.
        ApiHttpClient.doGet(RequestConfig.RED_PACKET_RECORD+type+"&page="+page, handler);
    }

    public static void onCashWithdrawalRecord(String page,RequestHandler handler) {
        // Here the page starts the query with "?", unlike onEnvelopesRecord.
        ApiHttpClient.doGet(RequestConfig.WITHDRAW_RECOR+ "?page="+page, handler);
    }
}
