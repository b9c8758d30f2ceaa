/*
 * Requests the app configuration and reduces the outcome to success or failure on a SplashContract
 * listener. A response counts as success only when its data field is non-empty and
 * ConfigEntity.fromJson accepts it without a JSONException. An empty body, a parse error, a server
 * error and a transport failure all end in onConfigFailure. The request carries the class-name tag
 * that cancelRequest hands to RequestApi.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.SplashContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.ConfigEntity;

import org.json.JSONException;

public class ConfigModel implements SplashContract.Model {

    private final String TAG = ConfigModel.class.getSimpleName();

    @Override
    public void onConfig(final SplashContract.onConfigChangeListener listener) {
        RequestApi.config(new RequestHandler() {

            @Override
            public void onSucceed(HttpResponse result, String json) {
                if (TextUtils.isEmpty(result.data)) {
                    listener.onConfigFailure();
                } else {
                    try {
                        // The parsed entity is not passed to the listener; onConfigSuccess carries
                        // no data.
                        ConfigEntity entity = new ConfigEntity();
                        entity.fromJson(result.data);
                        listener.onConfigSuccess();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onConfigFailure();
                    }
                }
            }

            @Override
            public void onFailure() {
                listener.onConfigFailure();
            }

            @Override
            public void onError(HttpResponse result) {
                listener.onConfigFailure();
            }
        }, TAG);
    }

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

}
