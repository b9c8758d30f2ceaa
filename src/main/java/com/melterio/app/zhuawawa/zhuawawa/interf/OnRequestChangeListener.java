/*
 * Result callbacks for one request; the models below call onSuccess, onError or onFailure, and
 * onSuccess carries a parsed value, a raw response or null.
 */
package com.melterio.app.zhuawawa.zhuawawa.interf;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;

/**
 *
 * 异步请求回调
 */

public interface OnRequestChangeListener<T> {

    void onSuccess(T data);
    void onError();
    void onFailure();
    void onData(HttpResponse result);
}
