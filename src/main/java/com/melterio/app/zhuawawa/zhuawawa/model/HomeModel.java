/*
 * Supplies the home screen's data through three independent requests: paged doll rooms, slider ads
 * and update info. The room request follows the page rule: page 1 refreshes the list, and later
 * pages append or signal that there is no more data. A successfully parsed slider list arrives
 * whole through onRefresh. Parse failures turn into onError with the response, and each callback
 * set passes server errors and transport failures on unchanged. All three requests share one tag,
 * so cancelRequest stops whichever are still running.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.HomeContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.DollsEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.SliderEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Home data: the rooms page by page, the slider ads and the version update info.
 */
public class HomeModel implements HomeContract.Model {
    /**
     * One tag for all requests of this model, used by cancelRequest.
     */
    private final String TAG = HomeModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    @Override
    public void getHomeData(final int page, final BaseListChangeListener<DollsEntity> listener) {
        RequestApi.homeData(page, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String json) {
                ArrayList<DollsEntity> list = new ArrayList<>();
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
                            DollsEntity entity = new DollsEntity();
                            // getString re-serializes each array element so DollsEntity can parse
                            // it with its own fromJson.
                            entity.fromJson(data.getString(i));
                            list.add(entity);
                        }
                        // For example, page 1 with [] still calls onRefresh and clears the rooms,
                        // while page 2 with [] calls onNoMoreData.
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
                        // Any element that fails to parse abandons the page, and no partial list
                        // is delivered.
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
     * Slider ads have no paging: the whole list goes through onRefresh, and missing data yields an
     * empty list rather than an error.
     */
    @Override
    public void getSlider(final BaseListChangeListener<SliderEntity> listener) {
        RequestApi.sliderData(new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String json) {
                ArrayList<SliderEntity> list = new ArrayList<>();
                try {
                    if (!TextUtils.isEmpty(result.data)) {
                        JSONArray data = new JSONArray(result.data);
                        int size = data.length();
                        for (int i = 0; i < size; i++) {
                            SliderEntity entity = new SliderEntity();
                            entity.fromJson(data.getString(i));
                            list.add(entity);
                        }
                    }
                    // Reached for empty and filled data alike, so a successful reply always
                    // replaces the slides.
                    listener.onRefresh(list, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Slides parsed before the bad element are discarded along with the rest.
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

    /**
     * Passes the raw update response through without parsing it; a server error reaches the
     * listener's onError without the response, unlike the list requests.
     */
    @Override
    public void onUpdate(final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.onUpdate(new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String json) {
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
