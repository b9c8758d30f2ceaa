/*
 * Provides one request, Grasping, which forwards power_value to RequestApi.Grasping and passes the
 * reply, or a bare error or failure, to an OnRequestChangeListener. Requests carry this class's
 * name as tag, which cancelRequest uses. As a result, they are cancelled apart from PlayModel's
 * identical call.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.WebViewContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public class WebViewModel implements WebViewContract.Model {
    private final String TAG = WebViewModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    @Override
    public void Grasping(String power_value, final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.Grasping(power_value, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String responseString) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(HttpResponse result) {
                // The HttpResponse is not handed to onError, so the caller cannot read the
                // server's error message.
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        },TAG);
    }
}
