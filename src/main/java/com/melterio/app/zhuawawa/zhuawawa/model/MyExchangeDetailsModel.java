/*
 * Fetches the details of a single exchange record by id and passes the raw HttpResponse to the
 * listener. The request is registered under TAG for cancelRequest.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.MyExchangeDetailsContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public class MyExchangeDetailsModel implements MyExchangeDetailsContract.Model {

    private final String TAG = MyExchangeDetailsModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * On error the response is discarded, so the caller cannot show the server message.
     */
    @Override
    public void getMyExchangeDetails(String id, final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.getMyExchangeDetails(id, new RequestHandler() {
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
