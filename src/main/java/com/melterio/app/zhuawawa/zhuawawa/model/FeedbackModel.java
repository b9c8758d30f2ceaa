/*
 * Sends one feedback entry made of a numeric type, a title and a body, and reports only whether
 * the request worked. Its single request is registered under TAG for cancelRequest.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.FeedbackContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public class FeedbackModel implements FeedbackContract.Model {
    private final String TAG = FeedbackModel.class.getSimpleName();
    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * The three values are forwarded unchanged. The listener is typed to String but never gets the
     * response.
     */
    @Override
    public void feedback(int type, String title, String content, final OnRequestChangeListener<String> listener) {
        RequestApi.feedback(type, title, content, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String data) {
                // Success carries no payload, so callers must not dereference the value, which is
                // always null.
                listener.onSuccess(null);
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
