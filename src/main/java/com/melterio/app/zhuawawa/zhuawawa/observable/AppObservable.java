/*
 * Declares two callback interfaces: one receives a changed string, the other a changed UserEntity.
 */
package com.melterio.app.zhuawawa.zhuawawa.observable;

import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;

/**
 * 被观察者
 */
public interface AppObservable {

    interface onWDChangeListener {
        void onChanged(String s);
    }

    interface onUserChangeListener {
        void onChanged(UserEntity user_info);
    }

}
