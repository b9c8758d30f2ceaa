/*
 * Payment channel contract: register a PayHandler, then call pay with a string or an HttpResponse;
 * outcomes come back through the handler's callbacks.
 */
package com.melterio.app.zhuawawa.common.pay;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;

public interface IPay {

    void setPayHandler(PayHandler payHandler);

    void pay(String payInfo);

    void pay(HttpResponse result);

    interface PayHandler {
        void onPayErros(String... errors);

        void onPayFailure();

        void onPaySuccess();
    }
}
