/*
 * Submits a withdrawal of amount to account under name, and maps the response onto an
 * OnRequestChangeListener. On error it shows the server's message as a toast before notifying the
 * listener, so the message is displayed even though the listener receives no payload.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.CashWithdrawalContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public class CashWithdrawalModel implements CashWithdrawalContract.Model {
    private final String TAG = CashWithdrawalModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * Success passes an empty string rather than null; failure passes nothing and shows no toast.
     */
    @Override
    public void onCashWithdrawal(String account, String name, String amount, final OnRequestChangeListener<String> listener) {
        RequestApi.onCashWithdrawal(account, name, amount, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String json) {
                listener.onSuccess("");
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }

            @Override
            public void onError(HttpResponse result) {
                // The toast comes first, then onError is called without the response.
                Notification.showToastMsg(result.message);
                listener.onError();
            }
        });
    }
}
