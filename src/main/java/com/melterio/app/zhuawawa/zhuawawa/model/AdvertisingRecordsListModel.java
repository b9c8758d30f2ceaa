/*
 * Loads one page of advertising records and turns the JSON array in the response's data field into
 * AdvertisingRecordsListEntity objects for a BaseListChangeListener. Whether the result is a
 * refresh, an appended page or the end of the list depends only on the page number and on whether
 * any rows came back. Parse errors and server errors both reach onError with the response, and
 * transport failures reach onFailure.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.AdvertisingRecordsListContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.AdvertisingRecordsListEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class AdvertisingRecordsListModel implements AdvertisingRecordsListContract.Model {

    private final String TAG = AdvertisingRecordsListModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * Page 1 always gives onRefresh with count 0, even when it is empty. For a later page, missing
     * data or an empty array gives onNoMoreData, and anything else gives onLoad. For example, page
     * 2 with a two-element array calls onLoad with two entities.
     */
    @Override
    public void getAdvertisingRecords(final int page, final BaseListChangeListener<AdvertisingRecordsListEntity> listener) {
        RequestApi.getAdvertisingRecords(page, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String json) {
                ArrayList<AdvertisingRecordsListEntity> list = new ArrayList<>();
                // Null or empty data skips parsing entirely.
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
                            AdvertisingRecordsListEntity entity = new AdvertisingRecordsListEntity();
                            entity.fromJson(data.getString(i));
                            list.add(entity);
                        }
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
                        // One bad element aborts the whole page, and none of the entities
                        // collected so far is delivered.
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
