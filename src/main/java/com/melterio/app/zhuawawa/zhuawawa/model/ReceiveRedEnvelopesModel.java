/*
 * Sends a single claim request with id, coordinate, deposit and load through
 * RequestApi.onReceiveHB and reports the outcome to an OnRequestChangeListener. Unlike the tagged
 * models, this request is made with no tag argument.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.ReceiveRedEnvelopesContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public class ReceiveRedEnvelopesModel implements ReceiveRedEnvelopesContract.Model{

    @Override
    public void onReceiveHB(String id, String coordinate, String deposit, String load, final OnRequestChangeListener<HttpResponse> listener) {

        RequestApi.onReceiveHB(id,coordinate,deposit,load, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String responseString) {
                try{
                    // The try covers only the listener call, so an exception thrown inside the
                    // listener's own onSuccess becomes onError instead of propagating.
                    listener.onSuccess(result);
                } catch (Exception e) {
                    listener.onError();
                }
            }

            @Override
            public void onError(HttpResponse result) {
                // The server's message is shown as a toast after the listener is told, so callers
                // do not need to display it themselves.
                listener.onError();
                Notification.showToastMsg(result.message);
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        });
    }


    @Override
    public void cancelRequest() {

    }
}
