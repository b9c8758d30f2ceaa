/*
 * Loads points mall goods one page at a time, builds IntegralMallEntity objects from the response
 * data and reports them to a list listener. Page 1 replaces the list through onRefresh; later
 * pages append through onLoad or end with onNoMoreData. After the list outcome, a response that
 * carries meta is also passed whole to onData. Requests are tagged with the class name so
 * cancelRequest can stop them.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.IntegralMallContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.IntegralMallEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Loads the points mall goods page by page; the response meta is handed on through onData.
 */
public class IntegralMallModel implements IntegralMallContract.Model {
    /**
     * Tag that groups this model's requests for cancelRequest.
     */
    private final String TAG = IntegralMallModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    @Override
    public void onIntegralMall(final int page, final BaseListChangeListener<IntegralMallEntity> listener) {
        RequestApi.getIntegralMall(page, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String json) {
                ArrayList<IntegralMallEntity> list = new ArrayList<>();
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
                            IntegralMallEntity entity = new IntegralMallEntity();
                            // Elements are read back as text and parsed by each entity's fromJson.
                            entity.fromJson(data.getString(i));
                            list.add(entity);
                        }
                        // Page 1 with an empty array still refreshes, clearing the goods shown
                        // before.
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
                        // A parse error discards the partial list; the meta check below still runs
                        // afterwards.
                        e.printStackTrace();
                        listener.onError(result);
                    }
                }
                // The meta part (balances) goes to the presenter apart from the list.
                if (result.meta != null) {
                    // This sits outside the try, so one response can yield both onError and
                    // onData. An empty body on a later page gives onNoMoreData followed by onData.
                    listener.onData(result);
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
