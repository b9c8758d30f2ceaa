/*
 * Fetches an integral-mall item's details and submits an exchange for a goods id and an address
 * id. Both requests share TAG and report to an OnRequestChangeListener. Details arrive as the raw
 * HttpResponse.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.IntegralMallDetailsContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public class IntegralMallDetailsModel implements IntegralMallDetailsContract.Model{

    private final String TAG = IntegralMallDetailsModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * On success the raw response is handed over. On error the response is discarded and no toast
     * is shown.
     */
    @Override
    public void getIntegralMallDetails(String id, final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.getIntegralMallDetails(id, new RequestHandler() {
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
     * On success the listener gets the raw response, so reading any result of the exchange is left
     * to the caller.
     */
    @Override
    public void exchangeCommodity(String goods_id, String address_id, final OnRequestChangeListener<HttpResponse> listener) {
        // goods_id comes before address_id, the same argument order as this method.
        RequestApi.ExchangeCommodity(goods_id,address_id, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String info) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(HttpResponse result) {
                // Only the exchange request toasts the server message. A failed details request
                // just calls onError, and the presenter tells of it.
                Notification.showToastMsg(result.message);
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        }, TAG);
    }
}
