/*
 * Requests the red packets for one coordinate string and hands them to a list listener in a single
 * refresh, with no paging. A null result and an empty body both produce an empty list, and a
 * response with meta also goes to onData. Server errors reach onError and are also shown as a
 * toast with the server message.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.OpenHBContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.OpenHBEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Loads the red packets around a coordinate ("longitude,latitude"); the response meta (balance,
 * countdown) follows through onData.
 */
public class OpenHBModel implements OpenHBContract.Model {
    /**
     * Class tag used by cancelRequest.
     */
    private final String TAG = OpenHBModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    @Override
    public void getOpenHB(String coordinate, final BaseListChangeListener<OpenHBEntity> listener) {
        RequestApi.getOpenHB(coordinate, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String info) {
                // A 201/204 reply arrives with no result at all.
                if (result == null) {
                    listener.onRefresh(new ArrayList<OpenHBEntity>(), 0);
                    return;
                }
                ArrayList<OpenHBEntity> list = new ArrayList<>();
                try {
                    // Empty data is not an error here; it refreshes to an empty list, like the
                    // null case above.
                    if (!TextUtils.isEmpty(result.data)) {
                        JSONArray array = new JSONArray(result.data);
                        int len = array.length();
                        for (int i = 0; i < len; ++i) {
                            OpenHBEntity entity = new OpenHBEntity();
                            // getString turns each element back into JSON text for the entity's
                            // fromJson.
                            entity.fromJson(array.getString(i));
                            list.add(entity);
                        }
                    }
                    // The list goes first: the view counts the packets before it reads the meta.
                    listener.onRefresh(list, 0);
                    if (result.meta != null) {
                        listener.onData(result);
                    }
                } catch (JSONException e) {
                    // On a parse error neither the list nor the meta is delivered, only onError
                    // with the response.
                    e.printStackTrace();
                    listener.onError(result);
                }
            }

            @Override
            public void onError(HttpResponse result) {
                listener.onError(result);
                // The toast follows the listener callback and shows the message field of the error
                // response.
                Notification.showToastMsg(result.message);
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        });
    }
}
