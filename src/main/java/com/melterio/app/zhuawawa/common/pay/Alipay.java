// Fronts the Alipay app for a recharge. No Alipay app (nor its SDK) is here, so every payment
// answers unpaid through the handler's failure path; it never succeeds.
package com.melterio.app.zhuawawa.common.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;

public class Alipay implements IPay {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PayHandler mPayHandler;

    public Alipay(Context context) {
    }

    @Override
    public void setPayHandler(PayHandler payHandler) {
        mPayHandler = payHandler;
    }

    /**
     * @param payInfo the raw order reply; its "orderInfo" is what the Alipay app would sign and pay
     */
    @Override
    public void pay(String payInfo) {
        unpaid();
    }

    @Override
    public void pay(HttpResponse result) {
        unpaid();
    }

    private void unpaid() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPayHandler != null) {
                    mPayHandler.onPayFailure();
                }
            }
        });
    }
}
