/*
 * Submits an invitation code and reports the id returned by the server as text. The request is
 * registered under TAG for cancelRequest.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.InvitationCodeContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public class InvitationCodeModel implements InvitationCodeContract.Model {

    private final String TAG = InvitationCodeModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * On success the listener gets String.valueOf(result.id) rather than the response. Errors give
     * no detail, since neither callback passes the response on.
     */
    @Override
    public void fillInvitation(final String code, final OnRequestChangeListener<String> listener) {
        RequestApi.fillInvitation(code, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String info) {
                // String.valueOf turns whatever type id has into its text form before it is passed
                // on.
                listener.onSuccess(String.valueOf(result.id));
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
