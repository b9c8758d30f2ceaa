/*
 * Starts the app's global state in onCreate: the static application context that other helpers
 * read, and the file-download library. Plain settings live as strings in one preferences file,
 * while the current user is loaded lazily and saved as a JSON string in a second file. setCurUser
 * writes the same keys that getCurUser reads back through UserEntity.fromJson. Screen size falls
 * back to resource metrics until saveDisplaySize is called, and addActivity plus exit finish a
 * tracked list of activities together.
 */
package com.melterio.app.zhuawawa.zhuawawa;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.liulishuo.filedownloader.FileDownloader;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：全局 Context、键值存储（SharedPreferences）、当前用户、屏幕尺寸和已登记的 Activity
 */
public class AppApplication extends Application {
    /**
     * 键值存储的文件名；当前用户存于 "user.pref"（UserEntity.doLogout 清空它）
     */
    private static final String PREF_NAME = "app.pref";
    /**
     * Separate file holding only the JSON of the current user.
     */
    private static final String USER_PREF_NAME = "user.pref";
    private static final String KEY_USER = "user";

    /**
     * Null until onCreate runs, so any static helper that uses it before then throws a
     * NullPointerException.
     */
    public static Context sContext;
    private static AppApplication sInstance;

    private static int sDisplayWidth;
    private static int sDisplayHeight;

    /**
     * Loaded from preferences on the first getCurUser call, then served from memory.
     */
    private UserEntity mCurUser;
    private final List<Activity> mActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Set before FileDownloader.setup and before any activity starts, so later code can rely
        // on it.
        sContext = getApplicationContext();
        FileDownloader.setup(this);
    }

    public static AppApplication getInstance() {
        return sInstance;
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    public static SharedPreferences getPreferences(String name) {
        return sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Every value is stored as a string, so set(key, 5) is read back here as "5" and callers parse
     * it themselves.
     */
    public static String get(String key, String def) {
        return getPreferences(PREF_NAME).getString(key, def);
    }

    public static void set(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        getPreferences(PREF_NAME).edit().putString(key, value).apply();
    }

    public static void set(String key, int value) {
        set(key, String.valueOf(value));
    }

    /**
     * Stored as "true" or "false".
     */
    public static void set(String key, boolean value) {
        set(key, String.valueOf(value));
    }

    public static void remove(String key) {
        getPreferences(PREF_NAME).edit().remove(key).apply();
    }

    public static String getStringById(int resId) {
        return sContext.getString(resId);
    }

    /**
     * 记下屏幕尺寸（启动页调用）
     */
    public static void saveDisplaySize(Activity activity) {
        // getMetrics reports the area available to the app, which may leave out system bars such
        // as the navigation bar.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        sDisplayWidth = dm.widthPixels;
        sDisplayHeight = dm.heightPixels;
    }

    /**
     * 屏幕宽度；未经启动页记下时取资源里的屏幕尺寸
     */
    public static int getDisplayWidth() {
        // Until saveDisplaySize has stored a positive width, the width from resource display
        // metrics is used instead.
        return sDisplayWidth > 0 ? sDisplayWidth : sContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        // Same fallback as getDisplayWidth, for the height.
        return sDisplayHeight > 0 ? sDisplayHeight : sContext.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 当前用户，从不为 null：未登录或退出后是一个空的 UserEntity
     */
    public synchronized UserEntity getCurUser() {
        // A parse failure is only logged; the newly created UserEntity is still kept and returned,
        // so the result is never null.
        if (mCurUser == null) {
            mCurUser = new UserEntity();
            try {
                mCurUser.fromJson(getPreferences(USER_PREF_NAME).getString(KEY_USER, null));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mCurUser;
    }

    /**
     * 保存当前用户（null 表示退出，删除保存的用户），以 UserEntity.fromJson 读取的键保存
     */
    public synchronized void setCurUser(UserEntity user) {
        // After setCurUser(null) the saved entry is removed, so the next getCurUser call builds a
        // new entity from nothing stored.
        mCurUser = user;
        SharedPreferences.Editor editor = getPreferences(USER_PREF_NAME).edit();
        if (user == null) {
            editor.remove(KEY_USER);
        } else {
            // username is written under "tbusername", so the name in the JSON differs from the
            // field name.
            editor.putString(KEY_USER, toJson(user));
        }
        editor.apply();
    }

    private static String toJson(UserEntity user) {
        // org.json drops a key whose value is a null object, so null fields are left out of the
        // saved JSON.
        JSONObject jb = new JSONObject();
        try {
            jb.put("nickname", user.nickname);
            jb.put("tbusername", user.username);
            jb.put("avatar", user.avatar);
            jb.put("mobile", user.mobile);
            jb.put("uid", user.uid);
            jb.put("sid", user.sid);
            jb.put("wmoney", user.wmoney);
            jb.put("catch_count", user.catch_count);
            jb.put("video_url", user.video_url);
            jb.put("invite_count", user.invite_count);
            jb.put("tjr", user.tjr);
            jb.put("msgnum", user.msgnum);
            jb.put("access_token", user.access_token);
            jb.put("total_coin", user.total_coin);
            jb.put("name", user.name);
            jb.put("catch_success_number", user.catch_success_number);
            jb.put("address", user.address);
            jb.put("address_id", user.address_id);
            jb.put("power_value", user.power_value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jb.toString();
    }

    /**
     * 推送别名。推送 SDK 的替身（stubs/sdk 的 MiPushClient）没有别名接口，这里无事可做
     */
    public void setPushAlias(String uid) {
    }

    public void unSetPushAlias() {
    }

    /**
     * 登记 Activity，exit() 时一并关闭
     */
    public void addActivity(Activity activity) {
        // The contains check keeps an activity from being listed twice.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    /**
     * 关闭所有已登记的 Activity
     */
    public void exit() {
        for (Activity activity : mActivities) {
            // Activities already finishing are skipped rather than finished a second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied only here, after all its activities were told to finish.
        mActivities.clear();
    }
}
