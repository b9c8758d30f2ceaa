/*
 * Loads pages of news items and marks a single item as read. getNews parses result.data as a JSON
 * array of NewsEntity and sends it to a BaseListChangeListener. Page 1 replaces the list, a later
 * empty page ends paging, and any other page is appended. Both requests share TAG for
 * cancelRequest.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.NewsContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.NewsEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class NewsModel implements NewsContract.Model {

    private final String TAG = NewsModel.class.getSimpleName();
    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * page is an int, and only 1 counts as the first page. For example, page 2 returning two items
     * calls onLoad with both, and page 2 returning "[]" calls onNoMoreData.
     */
    @Override
    public void getNews(int page, final BaseListChangeListener<NewsEntity> listener) {
        RequestApi.news(page, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String info) {
                ArrayList<NewsEntity> list = new ArrayList<>();
                // Null or "" data skips parsing, so "[]" and an empty body lead to the same
                // listener call.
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
                            NewsEntity entity = new NewsEntity();
                            entity.fromJson(array.getString(i));
                            list.add(entity);
                        }
                        // Page 1 goes to onRefresh even when no items were parsed, so the list is
                        // cleared rather than left stale.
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
     * The id is sent as given. The raw response is returned on success, and errors carry no
     * detail.
     */
    @Override
    public void newsRead(String id, final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.newsRead(id, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String info) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(HttpResponse result) {
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        }, TAG);
    }
}
