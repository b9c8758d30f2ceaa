/*
 * Wraps the payment endpoints: each method calls RequestApi with this class's name as tag and
 * turns the RequestHandler callbacks into OnRequestChangeListener calls. recharge hands one server
 * reply to two listeners. checkOrder first turns the reply's data field into an OrderEntity and
 * then passes that entity on. cancelRequest cancels through ApiHttpClient by the same tag that
 * both requests here carry.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.ApiHttpClient;
import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.pay.OrderEntity;
import com.melterio.app.zhuawawa.zhuawawa.contract.PayContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public class PayModel implements PayContract.Model{

    /**
     * The value is the same string for every instance, so the tag cannot tell two PayModel objects
     * apart.
     */
    private final String TAG = PayModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        ApiHttpClient.cancelRequestByTag(TAG);
    }

    /**
     * 充值：listener 收到解析后的响应，listenerZFB 收到原始响应字符串
     */
    @Override
    public void recharge(final String id,String pay_type, final OnRequestChangeListener<HttpResponse> listener,final OnRequestChangeListener<String> listenerZFB) {
        RequestApi.payRecharge(id,pay_type, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String responseString) {
                // Order matters: listener gets the parsed result before listenerZFB gets the raw
                // text, and an exception thrown from the first call skips the second.
                listener.onSuccess(result);
                listenerZFB.onSuccess(responseString);
            }

            @Override
            public void onError(HttpResponse result) {
                // Errors and failures reach only listener, so listenerZFB hears something only
                // when the request succeeds.
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        },TAG);
    }

    @Override
    public void checkOrder(String ordernumber,String type, final OnRequestChangeListener<OrderEntity> listener) {

        RequestApi.checkOrderStatus(ordernumber,type, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String responseString) {
                try {
                    OrderEntity entity = new OrderEntity();
                    // listener.onSuccess is inside the try as well, so an exception from fromJson
                    // or from the listener itself ends in onError instead of propagating.
                    entity.fromJson(result.data);
                    listener.onSuccess(entity);
                } catch (Exception e) {
                    listener.onError();
                    e.printStackTrace();
                }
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
