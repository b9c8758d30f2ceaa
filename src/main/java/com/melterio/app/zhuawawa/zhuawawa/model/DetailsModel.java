/*
 * Wraps two RequestApi calls, a details lookup and an exchange, and hands the raw HttpResponse to
 * an OnRequestChangeListener. Error callbacks drop the response, so callers learn only that the
 * call failed. Both requests use TAG, so cancelRequest covers them.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.DetailsContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public class DetailsModel implements DetailsContract.Model {

    private final String TAG = DetailsModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * id and order are passed straight through. On success the listener gets the unparsed
     * HttpResponse and must read the fields it needs itself.
     */
    @Override
    public void getDetails(String id, String order, final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.getDetails(id, order, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String info) {
                listener.onSuccess(result);
            }

            // The error response, and with it the server message, is not passed on; nothing is
            // toasted here.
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
     * Has the same callback shape as getDetails; only the endpoint and its single id argument
     * differ.
     */
    @Override
    public void exchange(String id, final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.exchange(id, new RequestHandler() {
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
