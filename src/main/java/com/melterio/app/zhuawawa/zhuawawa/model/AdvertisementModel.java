/*
 * Fetches advertisement data and requests a coin reward for viewing an ad. On success it forwards
 * the whole HttpResponse, so the caller does its own parsing. Errors and failures reach the
 * listener without a payload, and both requests share the class-name tag used by cancelRequest.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.AdvertisementContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public class AdvertisementModel implements AdvertisementContract.Model {
    private final String TAG = AdvertisementModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * No parsing happens here: the raw HttpResponse is passed to onSuccess unchanged.
     */
    @Override
    public void getAdvertisement(final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.getAdvertisement(new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String json) {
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
     * ad_token and coin_number are passed through as strings, and on success the server response
     * is forwarded as is.
     */
    @Override
    public void getCoinViaViewAds(String ad_token, String coin_number, final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.getCoinViaViewAds(ad_token, coin_number, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String json) {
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
