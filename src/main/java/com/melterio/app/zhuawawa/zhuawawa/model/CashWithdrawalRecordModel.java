/*
 * Loads one page of withdrawal records and parses the response's data array into
 * CashWithdrawalRecordEntity objects for a BaseListChangeListener. Page 1 always yields onRefresh;
 * later pages yield onLoad when rows arrive and onNoMoreData when none do. JSON errors and server
 * errors go to onError with the response, and transport failures go to onFailure.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.CashWithdrawalRecordContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.CashWithdrawalRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class CashWithdrawalRecordModel implements CashWithdrawalRecordContract.Model {
    @Override
    public void cancelRequest() {

    }

    /**
     * The page is converted with String.valueOf, so page 1 is sent as "1"; the int is still used
     * below to choose the callback.
     */
    @Override
    public void onCashWithdrawalRecord(final int page, final BaseListChangeListener<CashWithdrawalRecordEntity> listener) {
        RequestApi.onCashWithdrawalRecord(String.valueOf(page), new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String json) {
                ArrayList<CashWithdrawalRecordEntity> list = new ArrayList<>();
                // Missing or empty data means no rows: an empty refresh on page 1, and the end of
                // the list otherwise.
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
                            CashWithdrawalRecordEntity entity = new CashWithdrawalRecordEntity();
                            // Each element is read back as a string and handed to the entity's own
                            // fromJson.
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
                        // Any bad element discards the whole page and reports onError with the raw
                        // response.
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
        });
    }
}
