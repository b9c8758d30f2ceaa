/*
 * Holds any server response as one flat object: fromJson copies each known top-level key into a
 * matching field, and each reply fills only the keys it carries. Absent keys fall back to the
 * org.json defaults: "" for strings, 0 for ints, false for booleans and NaN for doubles. Nested
 * objects are passed as JSON text to their own entity's fromJson and are created only when
 * present, so otherwise those fields stay null. The receive_users and send_user_info arrays are
 * parsed element by element into the two lists.
 */
package com.melterio.app.zhuawawa.common.https.entity;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.base.BaseEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.DataEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.Meta;
import com.melterio.app.zhuawawa.zhuawawa.entity.Order;
import com.melterio.app.zhuawawa.zhuawawa.entity.ReceiveUsersEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.Room;
import com.melterio.app.zhuawawa.zhuawawa.entity.SendUserInfoEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.User;
import com.melterio.app.zhuawawa.zhuawawa.entity.currentGameUser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpResponse implements BaseEntity {
  /**
   * Kept as text even when the server sends a number, because optString converts any scalar to its
   * string form; for example, 200 becomes "200".
   */
  public String status_code;
  public String data;
  public String created_at;
  public int user_id;
  public int room_id;
  public int status;
  public int game_record_id;
  public String status_tips;
  public String updated_at;
  public String avatar;
  public int total_coin;
  public int catch_success_number;
  public String toy_photos;
  public String ip_address;
  public String long_link_address;
  public String front_video_address;
  public String flank_video_address;
  public int inviter_id;
  public int inviter_count;
  public String appid;
  public String partnerid;
  public String prepayid;
  public String noncestr;
  public int timestamp;
  /**
   * Filled from the "package" key, because package is a Java keyword and cannot be a field name.
   */
  public String packageValue;
  public String sign;
  public String version;
  public String update_logs;
  public String update_force;
  public String download_url;
  public boolean today_already_sign_in;
  public int power_value;
  public int is_vip;
  public int is_test;
  public int total_score;
  public String img_1;
  public String img_2;
  public int inventory;
  public String message;
  public int before_discount_price;
  public String consignee;
  public String phone;
  public String order_number;
  public String full_address;
  public int notification_count;
  public String server_time;
  public String login_tips_box;
  public int id;
  public String access_token;
  public String name;
  public String coin_number;
  public int price;
  public String msg;
  public String receive_type;
  public double receive_count;
  public int receive_users_count;
  public String receive_tips;

  public DataEntity order_goods;
  public Room room;
  /**
   * Raw text of current_game_user. It is kept even when it is "[]", in which case
   * current_game_user stays null.
   */
  public String currentGameUserJson;
  public User user;
  public Order order;
  public Meta meta;
  public Paginated paginated;
  public currentGameUser current_game_user;
  public String ad_token;
  public String photos ;
  public String tips;
  /**
   * Created with the object and only appended to by fromJson, never cleared. Parsing twice into
   * the same instance therefore keeps the entries from the first call.
   */
  public ArrayList<ReceiveUsersEntity> listReceiveUsers = new ArrayList<>();
  public ArrayList<SendUserInfoEntity> listSendUserInfo = new ArrayList<>();

  @Override
  public void fromJson(String json) throws JSONException {
    // A null or empty string leaves every field at its initial value: null objects, zero numbers,
    // false and empty lists.
    if (!TextUtils.isEmpty(json)) {
      // Throws JSONException when the text is not a JSON object, before any field is assigned.
      JSONObject jb = new JSONObject(json);

      status_code = jb.optString("status_code");
      // If data holds an object or array, optString returns its JSON text rather than a parsed
      // value.
      data = jb.optString("data");
      created_at = jb.optString("created_at");
      user_id = jb.optInt("user_id");
      room_id = jb.optInt("room_id");
      status = jb.optInt("status");
      game_record_id = jb.optInt("game_record_id");
      status_tips = jb.optString("status_tips");
      updated_at = jb.optString("updated_at");
      avatar = jb.optString("avatar");
      total_coin = jb.optInt("total_coin");
      catch_success_number = jb.optInt("catch_success_number");
      toy_photos = jb.optString("toy_photos");
      ip_address = jb.optString("ip_address");
      long_link_address = jb.optString("long_link_address");
      front_video_address = jb.optString("front_video_address");
      flank_video_address = jb.optString("flank_video_address");
      inviter_id = jb.optInt("inviter_id");
      inviter_count = jb.optInt("inviter_count");
      appid = jb.optString("appid");
      partnerid = jb.optString("partnerid");
      prepayid = jb.optString("prepayid");
      noncestr = jb.optString("noncestr");
      timestamp = jb.optInt("timestamp");
      packageValue = jb.optString("package");
      sign = jb.optString("sign");
      version = jb.optString("version");
      update_logs = jb.optString("update_logs");
      update_force = jb.optString("update_force");
      download_url = jb.optString("download_url");
      today_already_sign_in = jb.optBoolean("today_already_sign_in");
      power_value = jb.optInt("power_value");
      is_vip = jb.optInt("is_vip");
      is_test = jb.optInt("is_test");
      total_score = jb.optInt("total_score");
      img_1 = jb.optString("img_1");
      img_2 = jb.optString("img_2");
      inventory = jb.optInt("inventory");
      photos = jb.optString("photos");
      message = jb.optString("message");
      before_discount_price = jb.optInt("before_discount_price");
      tips = jb.optString("tips");
      consignee = jb.optString("consignee");
      phone = jb.optString("phone");
      order_number = jb.optString("order_number");
      full_address = jb.optString("full_address");
      ad_token = jb.optString("ad_token");
      coin_number = jb.optString("coin_number");
      msg = jb.optString("msg");
      notification_count = jb.optInt("notification_count");

      // optString yields a nested object's JSON text, which the entity parses again. A missing key
      // gives "", so the entity is never created.
      String orderGoodsJson = jb.optString("order_goods");
      if (!TextUtils.isEmpty(orderGoodsJson)) {
        order_goods = new DataEntity();
        order_goods.fromJson(orderGoodsJson);
      }
      String roomJson = jb.optString("room");
      if (!TextUtils.isEmpty(roomJson)) {
        room = new Room();
        room.fromJson(roomJson);
      }
      currentGameUserJson = jb.optString("current_game_user");
      // Also skipped when the value is the empty-array text "[]", not only when it is missing.
      if (!TextUtils.isEmpty(currentGameUserJson) && !currentGameUserJson.equals("[]")) {
        current_game_user = new currentGameUser();
        current_game_user.fromJson(currentGameUserJson);
      }
      String userJson = jb.optString("user");
      if (!TextUtils.isEmpty(userJson)) {
        user = new User();
        user.fromJson(userJson);
      }

      String orderJson = jb.optString("order");
      if (!TextUtils.isEmpty(orderJson)) {
        order = new Order();
        order.fromJson(orderJson);
      }
      String metaJson = jb.optString("meta");
      if (!TextUtils.isEmpty(metaJson)) {
        meta = new Meta();
        meta.fromJson(metaJson);
      }

      String paginatedJson = jb.optString("paginated");
      if (!TextUtils.isEmpty(paginatedJson)) {
        paginated = new Paginated();
        paginated.fromJson(paginatedJson);
      }

      server_time = jb.optString("server_time");
      login_tips_box = jb.optString("login_tips_box");
      access_token = jb.optString("access_token");
      id = jb.optInt("id");
      name = jb.optString("name");
      price = jb.optInt("price");

      // Unlike the int fields, a missing receive_count becomes NaN rather than 0, because
      // optDouble defaults to NaN.
      receive_count = jb.optDouble("receive_count");
      receive_type = jb.optString("receive_type");
      receive_users_count = jb.optInt("receive_users_count");
      receive_tips = jb.optString("receive_tips");

      // optJSONArray returns null when the key is absent or holds something other than an array,
      // so either case leaves the list untouched.
      JSONArray receiveUsers = jb.optJSONArray("receive_users");
      if (null != receiveUsers && receiveUsers.length() > 0) {
        for (int i = 0; i < receiveUsers.length(); i++) {
          ReceiveUsersEntity entity = new ReceiveUsersEntity();
          // optString(i) gives each element's JSON text for the entity to parse, and entries are
          // added in array order.
          entity.fromJson(receiveUsers.optString(i));

          listReceiveUsers.add(entity);
        }
      }

      JSONArray sendUserInfo = jb.optJSONArray("send_user_info");
      if (null != sendUserInfo && sendUserInfo.length() > 0) {
        for (int i = 0; i < sendUserInfo.length(); i++) {
          SendUserInfoEntity entity = new SendUserInfoEntity();
          entity.fromJson(sendUserInfo.optString(i));

          listSendUserInfo.add(entity);
        }
      }
    }
  }
}
