/*
 * Keeps a process-wide, insertion-ordered registry of open activities, each under a name, and can
 * finish registered activities by name. finishWhere does the work for both bulk calls: it finishes
 * each entry whose name does or does not match and drops it from the map in the same pass. Every
 * public method is synchronized on the single instance.
 */
package com.melterio.app.zhuawawa.zhuawawa;

import android.app.Activity;

import com.melterio.app.zhuawawa.zhuawawa.ui.WebAct;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 打开中的 Activity 及其名字（默认为类的 simpleName），按打开顺序保存
 */
public class ActivityTaskManager {
    private static final ActivityTaskManager sInstance = new ActivityTaskManager();

    /**
     * LinkedHashMap keeps registration order; putting an activity that is already present changes
     * only its name, not its position.
     */
    private final Map<Activity, String> mActivities = new LinkedHashMap<>();

    private ActivityTaskManager() {
    }

    public static ActivityTaskManager getInstance() {
        return sInstance;
    }

    /**
     * 登记 Activity；已登记的 Activity 改用新的名字
     */
    public synchronized void putActivity(String name, Activity activity) {
        // The map holds the activity until removeActivity is called for it.
        mActivities.put(activity, name);
    }

    /**
     * 取消登记（Activity 销毁时）
     */
    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 关闭所有网页 Activity
     */
    public synchronized void removeAllWebAct() {
        // Matching is by registered name, so only activities registered under WebAct's simple name
        // are finished.
        finishWhere(WebAct.class.getSimpleName(), true);
    }

    /**
     * 关闭名字不是 name 的所有 Activity
     */
    public synchronized void closeAllActivityExceptOne(String name) {
        finishWhere(name, false);
    }

    private void finishWhere(String name, boolean sameName) {
        Iterator<Map.Entry<Activity, String>> it = mActivities.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Activity, String> entry = it.next();
            // With sameName true, the matching names are finished; with false, all the others are.
            // For example, with {A: "MainAct", B: "WebAct"}, closeAllActivityExceptOne("MainAct")
            // finishes only B. name must not be null.
            if (name.equals(entry.getValue()) == sameName) {
                entry.getKey().finish();
                // The iterator removes the entry, which avoids a ConcurrentModificationException
                // while looping, and the entry is gone before any later removeActivity for it.
                it.remove();
            }
        }
    }
}
