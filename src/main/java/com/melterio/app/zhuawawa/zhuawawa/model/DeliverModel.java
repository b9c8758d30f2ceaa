/*
 * Fetches pages of deliverable items and sends delivery requests through RequestApi, turning each
 * RequestHandler callback into a call on the caller's listener. listDeliver parses result.data as
 * a JSON array of DeliverEntity objects. It then chooses refresh, load-more or no-more-data from
 * the page number and the item count. Both requests are registered under TAG, which cancelRequest
 * passes to RequestApi.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.DeliverContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.DeliverEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class DeliverModel implements DeliverContract.Model {

    /**
     * Built from the simple class name, so every DeliverModel instance registers its requests
     * under the same string.
     */
    private final String TAG = DeliverModel.class.getSimpleName();
    /**
     * Cancels by tag, so it reaches both listDeliver and deliveGoods requests that were started
     * with TAG.
     */
    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * Pages count from 1. For example, page 1 with empty data calls onRefresh(empty list, 0),
     * while page 3 with "[]" parses to no items and calls onNoMoreData.
     */
    @Override
    public void listDeliver(int page, final BaseListChangeListener<DeliverEntity> listener) {
        RequestApi.deliverList(page, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String info) {
                ArrayList<DeliverEntity> list = new ArrayList<>();
                // TextUtils.isEmpty is true for both null and "", so a missing body is handled as
                // an empty page and is never parsed.
                if (TextUtils.isEmpty(result.data)) {
                    if (page == 1) {
                        listener.onRefresh(list, 0);
                    } else {
                        listener.onNoMoreData();
                    }
                } else {
                    try {
                        JSONArray array = new JSONArray(result.data);
                        int len = array.length();
                        for (int i = 0; i < len; ++i) {
                            DeliverEntity entity = new DeliverEntity();
                            // getString(i) gives the element's text, and fromJson fills the new
                            // entity from it.
                            entity.fromJson(array.getString(i));
                            list.add(entity);
                        }
                        // Page 1 always replaces the list, even when it is empty.
                        if (page == 1) {
                            listener.onRefresh(list, 0);
                        } else if (list.size() == 0) {
                            listener.onNoMoreData();
                        } else {
                            listener.onLoad(list);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onError(result);
                    }
                }
            }

            @Override
            public void onError(HttpResponse result) {
                listener.onError(result);
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        }, TAG);
    }

    /**
     * ids and address_id are forwarded as given. On a server error the server message is toasted
     * before listener.onError, which gets no argument.
     */
    @Override
    public void deliveGoods(String ids, String address_id, final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.deliveGoods(ids, address_id, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String info) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(HttpResponse result) {
                Notification.showToastMsg(result.message);
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        }, TAG);
    }
}
