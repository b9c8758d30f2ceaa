/*
 * Declares only a payment model: recharge takes an id and a type and reports through an
 * HttpResponse listener and a separate String listener, while checkOrder queries by out_trade_no
 * and type and yields an OrderEntity.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.pay.OrderEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public interface PayContract {
    interface Model extends BaseModel {
        void recharge(String id, String type, OnRequestChangeListener<HttpResponse> onRequestChangeListener, OnRequestChangeListener<String> stringOnRequestChangeListener);

        void checkOrder(String out_trade_no, String type, OnRequestChangeListener<OrderEntity> onRequestChangeListener);
    }
}
