/*
 * Declares the contract for a screen with profile info and sign-in. Each presenter call except
 * onDialog has a model method of the same name that takes only an OnRequestChangeListener for an
 * HttpResponse. The view has callbacks only for getInfo and signInImg, and both take that
 * HttpResponse type.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public interface MyContract {
    interface View extends BaseView {
        void getInfo(HttpResponse response);

        void signInImg(HttpResponse response);
    }

    interface Presenter extends BasePresenter {
        void getInfo();

        //签到
        void signIn();

        //签到页面刷新
        void signInImg();

        //签到回掉
        void signInOne();

        /**
         * Takes two strings named as URLs, and no model method in this contract takes them.
         */
        void onDialog(String url1, String url2);
    }

    interface Model extends BaseModel {
        void getInfo(OnRequestChangeListener<HttpResponse> onRequestChangeListener);

        void signIn(OnRequestChangeListener<HttpResponse> onRequestChangeListener);

        void signInOne(OnRequestChangeListener<HttpResponse> onRequestChangeListener);

        void signInImg(OnRequestChangeListener<HttpResponse> onRequestChangeListener);
    }
}
