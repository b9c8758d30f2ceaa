/*
 * Submits a money amount through RequestApi.onTurnOut and reports the outcome to an
 * OnRequestChangeListener of String; the request carries no tag.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.TurnOutContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public class TurnOutModel implements TurnOutContract.Model {

    @Override
    public void cancelRequest() {

    }

    @Override
    public void onTurnOut(String money, final OnRequestChangeListener<String> listener) {
        RequestApi.onTurnOut(money, new RequestHandler(){


            @Override
            public void onSucceed(HttpResponse result, String responseString) {
                // Success sends an empty string instead of the response, so the caller learns only
                // that the request succeeded.
                listener.onSuccess("");
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }

            @Override
            public void onError(HttpResponse result) {
                // The server message is shown as a toast before the listener is called, the
                // reverse of ReceiveRedEnvelopesModel's order.
                Notification.showToastMsg(result.message);
                listener.onError();

            }
        });
    }
}
