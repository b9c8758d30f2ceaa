/*
 * Loads paged consumption records and paged integral records through two RequestApi calls that
 * share the same parsing. In both, the response's data field is a JSON array, and each element
 * becomes a ConsumptionRecordEntity. Both methods choose among onRefresh, onLoad and onNoMoreData
 * from the page number and the row count. Both send their request under the class-name tag that
 * cancelRequest passes to RequestApi.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.ConsumptionRecordContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.ConsumptionRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ConsumptionRecordModel implements ConsumptionRecordContract.Model {
    private final String TAG = ConsumptionRecordModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * Page 1 always ends in onRefresh with count 0, even with zero rows. A later page ends in
     * onNoMoreData when data is empty or an empty array, and in onLoad otherwise. For example,
     * page 4 returning three elements calls onLoad with three entities.
     */
    @Override
    public void getConsumptionRecord(final int page, final BaseListChangeListener<ConsumptionRecordEntity> listener) {
        RequestApi.consumptionRecord(page, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String json) {
                ArrayList<ConsumptionRecordEntity> list = new ArrayList<>();
                // Empty or null data is treated as zero rows and is not parsed.
                if (TextUtils.isEmpty(result.data)) {
                    if (page == 1) {
                        listener.onRefresh(list, 0);
                    } else {
                        listener.onNoMoreData();
                    }
                } else {
                    try {
                        // Malformed JSON in the array or in any element jumps to the catch, so no
                        // partial page is delivered.
                        JSONArray data = new JSONArray(result.data);
                        int size = data.length();
                        for (int i = 0; i < size; i++) {
                            ConsumptionRecordEntity entity = new ConsumptionRecordEntity();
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
                        // The raw response goes to onError; transport problems go to onFailure
                        // instead.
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
     * Same flow as getConsumptionRecord, against the integral endpoint and parsing rows into the
     * same ConsumptionRecordEntity type, so a change to the paging rules has to be made in both
     * methods.
     */
    @Override
    public void getIntegral(final int page, final BaseListChangeListener<ConsumptionRecordEntity> listener) {
        RequestApi.getIntegral(page, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String json) {
                ArrayList<ConsumptionRecordEntity> list = new ArrayList<>();
                // Page 1 with no data still refreshes the list to empty, while a later page
                // signals the end of the list.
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
                            ConsumptionRecordEntity entity = new ConsumptionRecordEntity();
                            entity.fromJson(data.getString(i));
                            list.add(entity);
                        }
                        // The count passed to onRefresh is always 0 here, not the number of rows.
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
                        // A parse error anywhere in the page is reported through onError with the
                        // original response.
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
