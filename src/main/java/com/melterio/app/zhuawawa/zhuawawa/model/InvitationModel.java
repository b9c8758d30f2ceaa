/*
 * Runs two independent requests, invitation info and share info, that take no arguments. Each
 * passes the raw HttpResponse to its listener on success. Both use TAG, so one cancelRequest
 * cancels either.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.InvitationContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public class InvitationModel implements InvitationContract.Model {

    private final String TAG = InvitationModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * Reports the unparsed response. Error responses are dropped before onError is called.
     */
    @Override
    public void getInvitation(final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.getInvitation(new RequestHandler() {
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

    /**
     * Has the same shape as getInvitation and differs only in the RequestApi endpoint it calls.
     */
    @Override
    public void getShare(final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.getShare(new RequestHandler() {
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
