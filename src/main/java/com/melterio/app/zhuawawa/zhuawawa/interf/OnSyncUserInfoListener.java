/*
 * Generic success callback carrying the data, plus a callback without data for errors.
 */
package com.melterio.app.zhuawawa.zhuawawa.interf;

/**
 * 更新userinfo文件回调
 */
public interface OnSyncUserInfoListener<T> {
    void onUserInfoSuccess(T data);

    void onUserInfoError();
}
