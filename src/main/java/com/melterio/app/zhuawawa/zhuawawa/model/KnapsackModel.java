/*
 * Fetches the knapsack page by page and maps the JSON array in the response data to KnapsackEntity
 * objects for a list listener. A page 1 reply that parses goes to onRefresh and replaces what is
 * shown; later pages go to onLoad, or to onNoMoreData when they hold nothing. Malformed data and
 * server errors end in onError with the response, and transport failures end in onFailure.
 * cancelRequest stops pending requests through the shared class tag.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.KnapsackContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.KnapsackEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Loads the knapsack (caught toys) page by page.
 */
public class KnapsackModel implements KnapsackContract.Model {
    /**
     * Class-name tag set on each request so cancelRequest can find it.
     */
    private final String TAG = KnapsackModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    @Override
    public void getKnapsack(final int page, final BaseListChangeListener<KnapsackEntity> listener) {
        RequestApi.knapsack(page, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String json) {
                ArrayList<KnapsackEntity> list = new ArrayList<>();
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
                            KnapsackEntity entity = new KnapsackEntity();
                            // getString hands each element back as JSON text for the entity's
                            // fromJson.
                            entity.fromJson(data.getString(i));
                            list.add(entity);
                        }
                        // Even an empty page 1 is a refresh; page 2 returning [] instead ends
                        // loading with onNoMoreData.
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
                        // Everything parsed so far is dropped, and the listener sees onError with
                        // the response that failed to parse.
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
