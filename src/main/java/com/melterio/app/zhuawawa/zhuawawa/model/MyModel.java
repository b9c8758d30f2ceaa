/*
 * Backs a profile screen: it refreshes the current user's fields from the info endpoint and runs
 * sign-in requests. getInfo changes the shared UserEntity held by AppApplication and notifies
 * observers before the caller hears of it. The sign-in methods only pass the raw response on. All
 * four requests share TAG.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.utils.LogUtils;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.contract.MyContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public class MyModel implements MyContract.Model {
    private final String TAG = MyModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * Unlike LoginModel.getInfo, this copies six fields from the response and returns the raw
     * response rather than the user.
     */
    @Override
    public void getInfo(final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.getInfo(new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String info) {
                UserEntity user = AppApplication.getInstance().getCurUser();
                // The numeric fields pass through String.valueOf, so the user entity keeps them as
                // text, for example a total_coin of 120 becomes "120".
                user.total_coin = String.valueOf(result.total_coin);
                user.avatar = result.avatar;
                user.name = result.name;
                user.catch_success_number = String.valueOf(result.catch_success_number);
                user.power_value = String.valueOf(result.power_value);
                user.uid = String.valueOf(result.id);
                // The user is stored back and observers are notified before listener.onSuccess, so
                // views bound to the user update first.
                AppApplication.getInstance().setCurUser(user);
                UserEntity.notifyChanged(UserEntity.getCurUser());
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
     * Logs the whole response, then passes it on unchanged.
     */
    @Override
    public void signIn(final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.signIn(new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String info) {
                LogUtils.e("result " + result);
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
     * Calls a separate signInImg endpoint, but handles the result exactly as signIn does.
     */
    @Override
    public void signInImg(final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.signInImg(new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String info) {
                LogUtils.e("result " + result);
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
     * Calls the same RequestApi.signIn endpoint as signIn, with the same callbacks apart from the
     * log line.
     */
    @Override
    public void signInOne(final OnRequestChangeListener<HttpResponse> listener) {
        RequestApi.signIn(new RequestHandler() {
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


}
