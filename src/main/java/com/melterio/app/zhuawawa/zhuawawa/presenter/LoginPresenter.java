/*
 * Runs two login paths and ends both by loading the user's info. Phone login sends the phone and
 * password to the model and, on success, calls getInfo. WeChat login asks the UMeng SDK for
 * platform info, turns the returned map into a SyncEntity, posts it with sync_login, stores the
 * returned access token in AppApplication and then calls getInfo. In every path the view's onLogin
 * is called only once getInfo succeeds.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.common.utils.CommonUtils;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.contract.LoginContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.SyncEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.LoginModel;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Description: 逻辑处理
 */
public class LoginPresenter implements LoginContract.Presenter {
    private LoginContract.View mView;
    private LoginModel mLoginModel;

    /**
     * Set only when the view is itself a Context; the WeChat path casts it to Activity and the
     * sync path reads a string resource from it, so both need it set.
     */
    private Context mContext;
    private UMShareAPI mShareAPI;

    public LoginPresenter(LoginContract.View view) {
        if (view instanceof Context) {
            mContext = (Context) view;
        }
        mView = view;
        mLoginModel = new LoginModel();
    }

    @Override
    public void onClick(int type) {
        // Only type 4 is handled; any other type does nothing.
        switch (type) {
            // WeChat login
            case 4:
                // The share API is fetched once, on the first WeChat click, and reused after that.
                if (mShareAPI == null) {
                    mShareAPI = UMShareAPI.get(mContext);
                }
                // Each of the auth listener's onComplete, onError and onCancel calls
                // mView.onComplete to end this loading state.
                mView.onLoading();
                mShareAPI.getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN, mUMAuthListener);
                break;
        }
    }

    /**
     * 使用手机号加密码登录
     *
     * @param phone 手机号
     * @param pwd   密码
     */
    @Override
    public void loginPhonePwd(String phone, String pwd) {
        mLoginModel.loginPhonePwd(phone, pwd, mLoginListener);
    }

    @Override
    public void getInfo() {
        mLoginModel.getInfo(infoListener);
    }


    private OnRequestChangeListener<UserEntity> infoListener = new OnRequestChangeListener<UserEntity>() {
        @Override
        public void onSuccess(UserEntity userEntity) {
            Log.e("devtag", String.valueOf(userEntity));
            mView.onLogin();
        }

        @Override
        public void onFailure() {
            Notification.showToastMsg("异常2");
        }

        @Override
        public void onError() {
            Notification.showToastMsg("失败2");
        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

    private OnRequestChangeListener<UserEntity> mLoginListener = new OnRequestChangeListener<UserEntity>() {
        @Override
        public void onSuccess(UserEntity userEntity) {
            // The login response itself is not used here; success just moves on to fetching the
            // info.
            getInfo();
        }

        @Override
        public void onFailure() {
            Notification.showToastMsg("异常");
        }

        @Override
        public void onError() {
            Notification.showToastMsg("失败");
        }

        @Override
        public void onData(HttpResponse result) {

        }
    };


    private UMAuthListener mUMAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("authtag", "kaishi1");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Ends the loading state as soon as authorization returns, before the sync request is
            // sent.
            mView.onComplete();
            SyncEntity entity = CommonUtils.getSyncEntity(share_media, map);
            mLoginModel.sync_login(entity, SyncListener);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            mView.onComplete();

            // A message containing "2008" gets the app-not-installed toast, and any other error
            // gets the generic auth failure toast.
            if (throwable.getMessage().contains("2008")) {
                Notification.showToastMsg(R.string.app_uninstalled);
            } else {
                Notification.showToastMsg(R.string.auth_failure);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            mView.onComplete();

        }
    };

    private OnRequestChangeListener<UserEntity> SyncListener = new OnRequestChangeListener<UserEntity>() {
        @Override
        public void onSuccess(UserEntity entity) {
            // The token is saved under the key held in the access_token string resource before
            // getInfo runs, so the info request starts only after it is stored.
            AppApplication.set(mContext.getString(R.string.access_token), entity.access_token);
            getInfo();
        }

        @Override
        public void onFailure() {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onData(HttpResponse result) {

        }
    };
}
