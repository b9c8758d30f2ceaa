/*
 * Logs a user in by phone and password or through a sync login, and fetches the user's info. On
 * success each request updates the current UserEntity held by AppApplication in place and stores
 * it back with setCurUser. It then fires UserEntity.notifyChanged before calling the listener, so
 * observers are updated before the caller runs.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import android.util.Log;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.utils.LogUtils;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.contract.LoginContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.SyncEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public class LoginModel implements LoginContract.Model {
    private final String TAG = LoginModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * The steps run in order: the token is copied onto the current user, saved under the key
     * "access_token", the user is stored back, observers are notified, and only then does the
     * caller get the user.
     */
    @Override
    public void loginPhonePwd(String phone, String pwd, final OnRequestChangeListener<UserEntity> listener) {
        RequestApi.loginPhonePwd(phone, pwd, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String info) {
                LogUtils.e("result " + result);
                UserEntity user = AppApplication.getInstance().getCurUser();
                user.access_token = result.access_token;
                // Only this login path writes the token through AppApplication.set; sync_login
                // sets it only on the user object.
                AppApplication.set("access_token", user.access_token);
                AppApplication.getInstance().setCurUser(user);
                UserEntity.notifyChanged(UserEntity.getCurUser());
                listener.onSuccess(user);
            }

            @Override
            public void onError(HttpResponse result) {
                // The server status code is logged under the "devlog" tag, but the listener gets
                // no detail.
                Log.e("devlog",String.valueOf(result.status_code));
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        }, TAG);
    }

    /**
     * Takes its credentials from sync_info. It updates the same current user object as
     * loginPhonePwd and returns that object to the caller.
     */
    @Override
    public void sync_login(SyncEntity sync_info, final OnRequestChangeListener<UserEntity> listener) {
        RequestApi.syncLogin(sync_info, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result,String info) {
                LogUtils.e("result " + result);
                UserEntity user = AppApplication.getInstance().getCurUser();
                user.access_token = result.access_token;
                AppApplication.getInstance().setCurUser(user);
                UserEntity.notifyChanged(UserEntity.getCurUser());
                listener.onSuccess(user);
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
     * Copies only the numeric id, as text, into user.uid. The fuller profile copy is in
     * MyModel.getInfo.
     */
    @Override
    public void getInfo(final OnRequestChangeListener<UserEntity> listener) {
        RequestApi.getInfo(new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String info) {
                LogUtils.e("result " + result);
                UserEntity user = AppApplication.getInstance().getCurUser();
                user.uid = String.valueOf(result.id);
                AppApplication.getInstance().setCurUser(user);
                UserEntity.notifyChanged(UserEntity.getCurUser());
                listener.onSuccess(user);
            }

            @Override
            public void onError(HttpResponse result) {
                Log.e("devlog",String.valueOf(result.status_code));
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        }, TAG);
    }
}
