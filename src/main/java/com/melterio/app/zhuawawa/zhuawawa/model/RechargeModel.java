/*
 * Loads recharge packages a page at a time and maps the JSON array in the response data to
 * RechargeEntity objects for a list listener. A parsed page 1 replaces the list through onRefresh,
 * a later page appends through onLoad, and a later page with nothing in it ends with onNoMoreData.
 * Bad data and server errors reach onError with the response, and failures to connect reach
 * onFailure. cancelRequest stops pending requests by the class tag.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.RechargeContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.RechargeEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Loads the recharge packages page by page.
 */
public class RechargeModel implements RechargeContract.Model {
    /**
     * Tag set on each request so cancelRequest can cancel them.
     */
    private final String TAG = RechargeModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    @Override
    public void getRecharge(final int page, final BaseListChangeListener<RechargeEntity> listener) {
        RequestApi.getRecharge(page, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String json) {
                ArrayList<RechargeEntity> list = new ArrayList<>();
                // An empty body on page 1 clears the list through onRefresh. On a later page it
                // means no more data.
                if (TextUtils.isEmpty(result.data)) {
                    if (page == 1) {
                        listener.onRefresh(list, 0);
                    } else {
                        listener.onNoMoreData();
                    }
                } else {
                    try {
                        JSONArray data = new JSONArray(result.data);
                        int size = data.length();
                        for (int i = 0; i < size; i++) {
                            RechargeEntity entity = new RechargeEntity();
                            // Every element is fetched as JSON text and parsed by its own entity.
                            entity.fromJson(data.getString(i));
                            list.add(entity);
                        }
                        // An empty array on page 1 still refreshes and clears the packages; on
                        // page 2 it means the end.
                        if (page == 1) {
                            listener.onRefresh(list, 0);
                        } else {
                            if (list.size() == 0) {
                                listener.onNoMoreData();
                            } else {
                                listener.onLoad(list);
                            }
                        }
                    } catch (JSONException e) {
                        // Packages parsed before the error are dropped, and onError gets the
                        // unparseable response.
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
}
