/*
 * Fetches a consumption ranking through RequestApi.getRankingConsumptionLast and turns its JSON
 * array into RankingConsumptionEntity objects for a BaseListChangeListener. The parsing matches
 * RankingModel.getRankingConsumption; only the endpoint differs. cancelRequest cancels by the
 * class-name tag that the consumption request carries.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.RankingLastContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.RankingConsumptionEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Loads the previous consumption ranking.
 */
public class RankingLastModel implements RankingLastContract.Model {
    private final String TAG = RankingLastModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    @Override
    public void getRankingRecharge(OnRequestChangeListener<HttpResponse> listener) {

    }

    @Override
    public void getRankingConsumption(final BaseListChangeListener<RankingConsumptionEntity> listener) {
        RequestApi.getRankingConsumptionLast(new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String responseString) {
                // onData receives the raw response before any parsing, so it fires even when
                // parsing later fails and onError follows.
                listener.onData(result);
                ArrayList<RankingConsumptionEntity> list = new ArrayList<>();
                try {
                    // This path has no empty-string guard, unlike PlayModel.getRoomList. Empty
                    // data makes the JSONArray constructor throw and ends in onError, while "[]"
                    // ends in onNoMoreData.
                    JSONArray array = new JSONArray(result.data);
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        RankingConsumptionEntity entity = new RankingConsumptionEntity();
                        entity.fromJson(array.getString(i));
                        list.add(entity);
                    }
                    // A size is never negative, so the two branches cover every case: a non-empty
                    // list goes to onRefresh with 0, and an empty one goes to onNoMoreData.
                    if (list.size() > 0) {
                        listener.onRefresh(list, 0);
                    } else if (list.size() == 0) {
                        listener.onNoMoreData();
                    }
                } catch (JSONException e) {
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
