/*
 * Loads one page of envelope records of a given type and turns result.data, a JSON array, into
 * EnvelopesRecordEntity objects for a BaseListChangeListener. Here the page number is a String, so
 * the first page is found by text comparison. Errors from the server are both passed to the
 * listener and toasted.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.EnvelopesRecordContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.EnvelopesRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class EnvelopesRecordModel implements EnvelopesRecordContract.Model {

    private final String TAG = EnvelopesRecordModel.class.getSimpleName();

    @Override
    public void onEnvelopesRecord(final String page, String type, final BaseListChangeListener<EnvelopesRecordEntity> listener) {
        RequestApi.onEnvelopesRecord(page, type, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String info) {
                ArrayList<EnvelopesRecordEntity> list = new ArrayList<>();
                // Null or "" data is treated as an empty page: "1" gives onRefresh(empty list, 0),
                // and any other page gives onNoMoreData.
                if (TextUtils.isEmpty(result.data)) {
                    if (page.equals("1")) {
                        listener.onRefresh(list, 0);
                    } else {
                        listener.onNoMoreData();
                    }
                } else {
                    try {
                        JSONArray array = new JSONArray(result.data);
                        int len = array.length();
                        for (int i = 0; i < len; ++i) {
                            EnvelopesRecordEntity entity = new EnvelopesRecordEntity();
                            entity.fromJson(array.getString(i));
                            list.add(entity);
                        }
                        // The first page always replaces the list, even when it is empty. On later
                        // pages, zero items means the end and anything else is appended through
                        // onLoad.
                        if (page.equals("1")) {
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

            // The listener is told first and the server message is toasted after.
            @Override
            public void onError(HttpResponse result) {
                listener.onError(result);
                Notification.showToastMsg(result.message);
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        });
    }

    /**
     * Asks RequestApi to cancel whatever is registered under TAG.
     */
    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }
}
