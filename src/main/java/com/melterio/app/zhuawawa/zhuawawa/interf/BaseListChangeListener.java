/*
 * Paged-list callbacks: the models below call onRefresh for page 1, onLoad for later non-empty
 * pages, and onNoMoreData when a later page is empty.
 */
package com.melterio.app.zhuawawa.zhuawawa.interf;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;

import java.util.ArrayList;

public interface BaseListChangeListener<T> {
    void onRefresh(ArrayList<T> data, int count);

    void onLoad(ArrayList<T> data);

    void onError(HttpResponse result);

    void onData(HttpResponse result);

    void onFailure();

    void onNoMoreData();
}
