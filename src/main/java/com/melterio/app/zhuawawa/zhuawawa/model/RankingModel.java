/*
 * Serves the ranking screen with two requests, both tagged with this class's name so that
 * cancelRequest cancels them together. getRankingRecharge passes the raw HttpResponse to an
 * OnRequestChangeListener and leaves the parsing to the caller. getRankingConsumption first hands
 * the raw response to BaseListChangeListener.onData. It then parses the data field as a JSON array
 * of RankingConsumptionEntity and reports through onRefresh or onNoMoreData.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.RankingContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.RankingConsumptionEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class RankingModel implements RankingContract.Model {

    private final String TAG = RankingModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    @Override
    public void getRankingRecharge(final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.getRankingRecharge(new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String responseString) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(HttpResponse result) {
                // The error response is not forwarded here, whereas the consumption request below
                // passes it on through onError(result).
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        },TAG);
    }

    @Override
    public void getRankingConsumption(final BaseListChangeListener<RankingConsumptionEntity> listener) {
        RequestApi.getRankingConsumption(new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String responseString) {
                // onData is called first on every success, so the listener sees the response even
                // when the list turns out empty or cannot be parsed.
                listener.onData(result);
                ArrayList<RankingConsumptionEntity> list = new ArrayList<>();
                try {
                    // Example: "[{...},{...}]" yields two entities and onRefresh(list, 0); "[]"
                    // yields onNoMoreData; empty or non-array text throws JSONException and
                    // reports onError with the same response.
                    JSONArray array = new JSONArray(result.data);
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        RankingConsumptionEntity entity = new RankingConsumptionEntity();
                        entity.fromJson(array.getString(i));
                        list.add(entity);
                    }
                    if (list.size() > 0) {
                        listener.onRefresh(list, 0);
                    } else if (list.size() == 0) {
                        listener.onNoMoreData();
                    }
                } catch (JSONException e) {
                    // Entities parsed before the failure are dropped, so the listener gets either
                    // the whole list or an error.
                    e.printStackTrace();
                    listener.onError(result);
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
