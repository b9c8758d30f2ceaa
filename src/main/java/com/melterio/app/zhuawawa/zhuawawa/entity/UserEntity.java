/*
 * Holds the signed-in user's profile parsed from JSON and drives login state through the
 * application object. doLogin stores this instance as the current user, sets the push alias and
 * notifies listeners; doLogout clears saved preferences and the current user. Listeners live in
 * one static list shared by every instance, and each method that touches the list synchronizes on
 * it.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.base.BaseEntity;
import com.melterio.app.zhuawawa.common.utils.LogUtils;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.observable.AppObservable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserEntity implements BaseEntity {
    public String uid; //ID
    public String nickname; //昵称
    public String wmoney; //提现余额
    public String invite_count;
    public String video_url; //房间地址
    public String tjr; //推荐人
    public int msgnum; //消息数量
    public String sid;
    public String access_token;
    public String username;
    public String mobile;//电话
    public String catch_count; //抓取的娃娃数量
    public String avatar;//头像
    public String total_coin;//游戏币
    public String name;//用户名
    public String catch_success_number; // 抓中数目
    public String address;//收货地址
    public String address_id;//地址id
	public String power_value; // 能量值
    public String roomId;
    /**
     * 是否在线
     */
    private boolean isOnline = false;

    private static final String MONEY = "0.00";//提现余额

    /**
     * Registered user-change listeners. The list is static, so a registration outlives any single
     * UserEntity and one notification reaches all of them.
     */
    private static  final ArrayList<AppObservable.onUserChangeListener> mObservers = new ArrayList<AppObservable.onUserChangeListener>();
    public int playTime;

    public UserEntity(){

    }


    @Override
    public void fromJson(String json) throws JSONException {
        // Blank input leaves every field as it was. In a non-blank object, absent keys become
        // empty strings, except the two defaulted counters and msgnum, which becomes 0.
        if (!TextUtils.isEmpty(json)) {

            JSONObject jb = new JSONObject(json);
            nickname = jb.optString("nickname");

            // The username comes from the "tbusername" key, not "username".
            username = jb.optString("tbusername");
            avatar = jb.optString("avatar");
            mobile = jb.optString("mobile");
            uid = jb.optString("uid");
            sid = jb.optString("sid");

            wmoney = jb.optString("wmoney");//提现余额
            // catch_count and invite_count fall back to "0" rather than an empty string when the
            // key is missing.
            catch_count = jb.optString("catch_count","0");

            video_url = jb.optString("video_url");
            invite_count = jb.optString("invite_count","0");
            tjr = jb.optString("tjr");
            msgnum = jb.optInt("msgnum");
            access_token =jb.optString("access_token");
            total_coin = jb.optString("total_coin");
            name = jb.optString("name");
            catch_success_number = jb.optString("catch_success_number");
            address = jb.optString("address");
            address_id = jb.optString("address_id");
			power_value = jb.optString("power_value");
		}
    }

    /**
     * Logged in here only means uid is non-empty; a parsed object with no uid counts as logged
     * out.
     */
    private boolean islogin() {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        return true;
    }

    /**
     * isOnline turns true only after doLogin succeeds, so an object without a uid stays offline
     * and is not stored.
     */
    public void doOnline() {
        if (doLogin()) {
            this.isOnline = true;
        }
    }

    public boolean isOnline() {
        return isOnline;
    }

    public static UserEntity getCurUser() {
        return AppApplication.getInstance().getCurUser();
    }

    /**
     * Checks the application's current user rather than any particular instance.
     */
    public static boolean isLogin() {
        UserEntity user = getCurUser();
        return user.islogin();
    }

    /**
     * The push alias is set from uid first. The user is then stored in the application before
     * listeners run, so a listener calling getCurUser sees this same object.
     */
    private boolean doLogin() {
        boolean isLogin = false;
        if (!islogin()) {
            LogUtils.e("User is not login!");
        } else {
            AppApplication.getInstance().setPushAlias(uid);
            AppApplication.getInstance().setCurUser(this);
            notifyChanged(this);
            isLogin = true;
        }
        return isLogin;
    }

    /**
     * apply writes the cleared preferences asynchronously. After the current user is set to null,
     * notifyChanged receives whatever getCurUser now returns and does nothing if that is null.
     */
    public static void doLogout() {
        final SharedPreferences sp = AppApplication.getPreferences("user.pref");
        final SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
        AppApplication.getInstance().unSetPushAlias();
        AppApplication.getInstance().setCurUser(null);
        notifyChanged(getCurUser());
    }

    /**
     * Adds an observer to be notified when the data change.
     *
     * @param observer the observer to register.
     * @throws IllegalArgumentException the observer is null.
     * @throws IllegalStateException    the observer is already registered.
     */
    public static void registerObserver(AppObservable.onUserChangeListener observer) {
        // Duplicates are found with contains, which uses equals, so one listener cannot be
        // registered twice.
        if (observer == null) {
            throw new IllegalArgumentException("The observer is null.");
        }
        synchronized (mObservers) {
            if (mObservers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            mObservers.add(observer);
        }
    }

    /**
     * Removes a previously registered observer. The observer must not be null and it must already
     * have been registered.
     *
     * @param observer the observer to unregister.
     * @throws IllegalArgumentException the observer is null.
     * @throws IllegalStateException    the observer is not yet registered.
     */
    public static void unregisterObserver(AppObservable.onUserChangeListener observer) {
        if (observer == null) {
            throw new IllegalArgumentException("The observer is null.");
        }
        synchronized (mObservers) {
            // indexOf also matches by equals, and only the first match is removed.
            int index = mObservers.indexOf(observer);
            if (index == -1) {
                throw new IllegalStateException("Observer " + observer + " was not registered.");
            }
            mObservers.remove(index);
        }
    }

    /**
     * Remove all registered observer
     */
    public static void unregisterAll() {
        synchronized (mObservers) {
            mObservers.clear();
        }
    }

    /**
     * Notify user is changed
     */
    public static void notifyChanged(UserEntity user) {
        // A null user is ignored, so no listener is called for it.
        if (user != null) {
            synchronized (mObservers) {
                // Walking from the last index down notifies the newest listener first. Because the
                // lock is reentrant, a listener that unregisters itself during onChanged does not
                // shift the ones still to be visited.
                for (int i = mObservers.size() - 1; i >= 0; i--) {
                    if (mObservers.get(i) != null) {
                        mObservers.get(i).onChanged(user);
                    }
                }
            }
        }
    }
    @Override
    public String toString() {
        // Only uid, sid, nickname, mobile and avatar appear in this text.
        return "UserEntity{" +
                "uid='" + uid + '\'' +
                ", sid='" + sid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
