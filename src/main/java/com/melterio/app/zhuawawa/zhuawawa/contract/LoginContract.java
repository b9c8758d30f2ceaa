/*
 * Defines the roles for login: the Model logs in by account and password or by a SyncEntity in
 * sync_login, or fetches the current user, and each answers with a UserEntity. The Presenter
 * exposes only password login and getInfo.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;
import com.melterio.app.zhuawawa.zhuawawa.entity.SyncEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public interface LoginContract {


    interface Model extends BaseModel {
        /**
         * 获取用户信息
         */
        void getInfo(OnRequestChangeListener<UserEntity> listener);

        void loginPhonePwd(String account, String password, OnRequestChangeListener<UserEntity> callback);

        void sync_login(SyncEntity syncEntity, OnRequestChangeListener<UserEntity> callback);

    }


    /**
     * None of the View's callbacks carry the UserEntity the Model returns; each takes no
     * arguments.
     */
    interface View extends BaseView {

        void onLoading();

        void onComplete();

        void onLogin();

        /****
         * 退出操作
         ****/
        void onFinish();
    }

    interface Presenter extends BasePresenter {
        void getInfo();


        void loginPhonePwd(String account, String password);

    }
}
