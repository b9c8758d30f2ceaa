/*
 * In-memory state of the API server replacement (see ApiServer), built from a small seed.
 * Records are plain JSONObjects named as the API sends them; keys starting with "_" are kept
 * private (password, sums in cents, times) and never sent.
 */
package stubs.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class State {
    public static final String FILES = "http://api-dev.example/files/";
    public static final int PAGE_SIZE = 10;

    public final List<JSONObject> users = new ArrayList<>();
    public final List<JSONObject> rooms = new ArrayList<>();
    public final List<JSONObject> goods = new ArrayList<>();
    public final List<JSONObject> charges = new ArrayList<>();
    public final List<JSONObject> ads = new ArrayList<>();
    public final List<JSONObject> messages = new ArrayList<>();
    public final List<JSONObject> addresses = new ArrayList<>();
    public final List<JSONObject> toys = new ArrayList<>();          // dolls won (knapsack)
    public final List<JSONObject> gameRecords = new ArrayList<>();
    public final List<JSONObject> deliveries = new ArrayList<>();    // delivery orders of dolls
    public final List<JSONObject> integralOrders = new ArrayList<>();
    public final List<JSONObject> coinRecords = new ArrayList<>();
    public final List<JSONObject> scoreRecords = new ArrayList<>();
    public final List<JSONObject> chargeOrders = new ArrayList<>();
    public final List<JSONObject> withdrawals = new ArrayList<>();
    public final List<JSONObject> envelopes = new ArrayList<>();     // red packets on the map
    public final List<JSONObject> receipts = new ArrayList<>();      // one per user and envelope
    public final List<JSONObject> feedbacks = new ArrayList<>();
    public final Map<String, Integer> tokens = new HashMap<>();      // access token -> user id
    public final Map<String, JSONObject> plays = new HashMap<>();    // game signature -> play
    public final Map<String, JSONObject> adTokens = new HashMap<>();
    /** Version answered by api/version/update/android; the app updates when it is above 300. */
    public String latestVersion = "300";
    /** "1" when that version is a forced update. */
    public String updateForce = "0";
    private int nextId = 1000;

    State(String clawAddress) {
        long now = System.currentTimeMillis();
        users.add(o("id", 10001, "name", "小明", "_phone", "13800000000", "_password", "123456",
                "_openid", "wx-openid-10001", "avatar", FILES + "avatar_10001.png", "total_coin", 100,
                "total_score", 200, "_charge", 1250, "_red", 320, "catch_success_number", 1,
                "power_value", 50, "is_vip", 1, "is_test", 0, "inviter_id", 0, "inviter_count", 0,
                "_sign_day", "", "created_at", time(now)));
        users.add(o("id", 10002, "name", "小红", "_phone", "13900000000", "_password", "654321",
                "_openid", "wx-openid-10002", "avatar", FILES + "avatar_10002.png", "total_coin", 5,
                "total_score", 10, "_charge", 0, "_red", 0, "catch_success_number", 0,
                "power_value", 50, "is_vip", 0, "is_test", 0, "inviter_id", 0, "inviter_count", 0,
                "_sign_day", "", "created_at", time(now)));
        String[] names = {"皮卡丘", "小熊", "兔子"};
        int[] prices = {10, 20, 10}, status = {100, 100, 102}, change = {8, 15, 8};
        for (int i = 0; i < 3; i++) {
            int id = i + 1;
            rooms.add(o("id", id, "name", names[i], "price", prices[i], "status", status[i],
                    "cover_image", FILES + "room_" + id + ".png", "change_coin_number", change[i],
                    "long_link_address", clawAddress,
                    "front_video_address", "http://api-dev.example/live/room_" + id + "_front.flv",
                    "flank_video_address", "http://api-dev.example/live/room_" + id + "_flank.flv",
                    "toy_photos", new JSONArray().put(FILES + "toy_" + id + "_1.png").put(FILES + "toy_" + id + "_2.png"),
                    "_user", 0, "_start", 0L, "created_at", time(now), "updated_at", time(now)));
        }
        String[] gNames = {"毛绒公仔", "保温杯", "蓝牙耳机"};
        int[] gPrice = {100, 300, 500}, gBefore = {150, 0, 0}, gInv = {5, 2, 0};
        for (int i = 0; i < 3; i++) {
            int id = i + 1;
            goods.add(o("id", id, "name", gNames[i], "price", gPrice[i], "before_discount_price", gBefore[i],
                    "inventory", gInv[i], "status", gInv[i] > 0 ? 100 : 101, "status_tips", gInv[i] > 0 ? "可兑换" : "已兑完",
                    "photos", new JSONArray().put(FILES + "goods_" + id + ".png"),
                    "description", gNames[i] + "，积分兑换，包邮到家", "created_at", time(now), "updated_at", time(now)));
        }
        charges.add(o("id", 1, "coin_count", 60, "extra_coin_count", 0, "price", "6.00", "extra_tip", ""));
        charges.add(o("id", 2, "coin_count", 300, "extra_coin_count", 30, "price", "30.00", "extra_tip", "加送30钻石"));
        charges.add(o("id", 3, "coin_count", 680, "extra_coin_count", 80, "price", "68.00", "extra_tip", "加送80钻石"));
        ads.add(o("id", "1", "image", FILES + "ad_1.png", "type", "room_id", "value", "1"));
        ads.add(o("id", "2", "image", FILES + "ad_2.png", "type", "rank_c", "value", ""));
        ads.add(o("id", "3", "image", FILES + "ad_3.png", "type", "ad", "value", ""));
        messages.add(o("id", 1, "user_id", 10001, "type", 100, "is_read", 100, "title", "欢迎", "content", "欢迎来抓娃娃！"));
        messages.add(o("id", 2, "user_id", 10001, "type", 100, "is_read", 100, "title", "发货通知", "content", "您的小熊已发货。"));
        messages.add(o("id", 3, "user_id", 10001, "type", 100, "is_read", 101, "title", "签到提醒", "content", "每天签到送钻石。"));
        messages.add(o("id", 4, "user_id", 10002, "type", 100, "is_read", 100, "title", "欢迎", "content", "欢迎来抓娃娃！"));
        for (JSONObject m : messages) stamp(m, now);
        addresses.add(stamp(o("id", 1, "user_id", 10001, "consignee", "小明", "phone", "13800000000", "province", "北京市",
                "city", "北京市", "district", "东城区", "address", "长安街1号", "remark", "", "is_default", true), now));
        // Doll 1 is in the knapsack; doll 2 was sent out with delivery order 1.
        gameRecords.add(stamp(o("id", 1, "user_id", 10001, "room_id", 1, "play_id", 1, "result", "success"), now - 3 * DAY));
        gameRecords.add(stamp(o("id", 2, "user_id", 10001, "room_id", 2, "play_id", 2, "result", "success"), now - 2 * DAY));
        gameRecords.add(stamp(o("id", 3, "user_id", 10001, "room_id", 1, "play_id", 3, "result", "fail"), now - DAY));
        toys.add(stamp(o("id", 1, "user_id", 10001, "game_record_id", 1, "room_id", 1, "play_id", 1, "result", "success", "status", 100, "_order", 0), now - 3 * DAY));
        toys.add(stamp(o("id", 2, "user_id", 10001, "game_record_id", 2, "room_id", 2, "play_id", 2, "result", "success", "status", 101, "_order", 1), now - 2 * DAY));
        deliveries.add(stamp(o("id", 1, "user_id", 10001, "order_number", "D20240101000001", "address", pub(addresses.get(0))), now - DAY));
        integralOrders.add(stamp(o("id", 1, "user_id", 10001, "goods_id", 1, "order_number", "I20240101000001", "status", 100,
                "status_tips", "待发货", "consignee", "小明", "phone", "13800000000", "full_address", "北京市北京市东城区长安街1号"), now - DAY));
        coinRecord(user(10001), 100, 100, "充值", weekStart(now) - 4 * DAY);
        coinRecord(user(10001), 102, -30, "游戏消费", weekStart(now) - 3 * DAY);   // last week, for lastTop
        coinRecord(user(10001), 102, -10, "游戏消费", weekStart(now));            // this week, for currentTop
        scoreRecord(user(10001), 101, 200, "游戏积分", now - DAY);
        set(set(user(10001), "total_coin", 100), "total_score", 200);   // the balances the seed states
        chargeOrders.add(stamp(o("id", 1, "user_id", 10001, "charge_id", 2, "order_number", "C20240101000001",
                "pay_type", 100, "price", "30.00", "paid", true), weekStart(now)));
    }

    // ---- lookups ----
    public JSONObject user(int id) { return find(users, id); }

    public JSONObject userByPhone(String phone) {
        for (JSONObject u : users) if (u.optString("_phone").equals(phone)) return u;
        return null;
    }

    static JSONObject find(List<JSONObject> list, int id) {
        for (JSONObject x : list) if (x.optInt("id") == id) return x;
        return null;
    }

    /** Records of the list belonging to the user, newest first. */
    static List<JSONObject> mine(List<JSONObject> list, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--)
            if (list.get(i).optInt("user_id") == user.optInt("id")) out.add(list.get(i));
        return out;
    }

    int newId() { return nextId++; }

    // ---- views sent to the app ----
    public JSONObject userJson(JSONObject u) {
        JSONObject j = pub(u);
        set(j, "today_already_sign_in", signedToday(u));
        int unread = 0;
        for (JSONObject m : mine(messages, u)) if (m.optInt("is_read") == 100) unread++;
        set(j, "notification_count", unread);
        return j;
    }

    /** Short user object nested in lists (include=user). */
    JSONObject userBrief(int id) {
        JSONObject u = user(id);
        return u == null ? o("id", id, "name", "系统", "avatar", FILES + "system.png")
                : o("id", id, "name", u.optString("name"), "avatar", u.optString("avatar"),
                "is_vip", u.optInt("is_vip"), "is_test", u.optInt("is_test"));
    }

    JSONObject roomJson(JSONObject r) {
        JSONObject j = o();
        for (String k : new String[]{"id", "name", "price", "status", "cover_image", "change_coin_number", "long_link_address", "created_at", "updated_at"})
            set(j, k, r.opt(k));
        set(j, "status_tip", r.optInt("status") == 100 ? "空闲中" : r.optInt("status") == 101 ? "游戏中" : "维护中");
        return j;
    }

    boolean signedToday(JSONObject u) { return u.optString("_sign_day").equals(day(System.currentTimeMillis())); }

    // ---- balances and their records ----
    void coinRecord(JSONObject u, int type, int number, String remark, long t) {
        add(u, "total_coin", number);
        coinRecords.add(stamp(o("id", newId(), "user_id", u.optInt("id"), "type", type, "number", number,
                "type_tips", (number > 0 ? "+" : "") + number, "remark", remark), t));
    }

    void scoreRecord(JSONObject u, int type, int number, String remark, long t) {
        add(u, "total_score", number);
        scoreRecords.add(stamp(o("id", newId(), "user_id", u.optInt("id"), "type", type, "number", number,
                "type_tips", (number > 0 ? "+" : "") + number, "remark", remark), t));
    }

    // ---- small helpers ----
    static final long DAY = 24L * 3600 * 1000;

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) set(j, (String) kv[i], kv[i + 1]);
        return j;
    }

    static JSONObject set(JSONObject j, String k, Object v) {
        try {
            return j.put(k, v == null ? JSONObject.NULL : v);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static void add(JSONObject j, String k, int delta) { set(j, k, j.optInt(k) + delta); }

    /** Copy without the private "_" keys. */
    static JSONObject pub(JSONObject j) {
        JSONObject c = new JSONObject();
        for (Iterator<String> it = j.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.startsWith("_")) set(c, k, j.opt(k));
        }
        return c;
    }

    static JSONObject stamp(JSONObject j, long t) {
        return set(set(set(j, "_t", t), "created_at", time(t)), "updated_at", time(t));
    }

    static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    static String day(long t) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t)); }

    static long weekStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (c.getTimeInMillis() > t) c.add(Calendar.DATE, -7);
        return c.getTimeInMillis();
    }

    static String money(int cents) { return BigDecimal.valueOf(cents, 2).toPlainString(); }

    /** "12.5" -> 1250; -1 when it is not an amount with at most two decimals. */
    static int cents(String s) {
        try {
            return new BigDecimal(s.trim()).movePointRight(2).intValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
