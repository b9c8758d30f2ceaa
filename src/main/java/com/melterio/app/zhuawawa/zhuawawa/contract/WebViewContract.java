/*
 * Declares the three roles of the web page and recharge screen: View is the screen, Presenter
 * drives it, and Model makes the network request. The Presenter works the screen through the View
 * methods, such as loading state, reload, running script and permission requests. It gets
 * lifecycle and activity results passed in, and the Model reports the Grasping request through an
 * OnRequestChangeListener instead of a return value.
 */
package com.melterio.app.zhuawawa.zhuawawa.contract;

import android.content.Context;
import android.content.Intent;

import com.melterio.app.zhuawawa.common.base.BaseModel;
import com.melterio.app.zhuawawa.common.base.BasePresenter;
import com.melterio.app.zhuawawa.common.base.BaseView;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

/**
 * 网页与充值
 */
public interface WebViewContract {
    interface View extends BaseView {
        void closeActivity();

        void onLoading();

        void onComplete();

        void onReload(String url);

        void executeJs(String js);

        void loadJs(String js);

        /**
         * Takes the same parameters as Activity.startActivityForResult.
         */
        void startIntentActivityForResult(Intent intent, int requestCode);

        boolean requestReadSdKaPermission();

        boolean requestCameraPermission();

        boolean requestCallPermission();

        boolean requestPermission();

        void closeDialog();

        void closeSelf();

        void onRefresh();

        void Diamonds(int amount);
    }

    interface Presenter extends BasePresenter {
        void call();

        /**
         * Has the same signature as Activity.onActivityResult, so the screen can pass its results
         * straight on.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void setContext(Context context);

        void onDestroyS();

        void onLoading();

        void onComplete();

        void Recharge(String id);

        /**
         * power_value is passed as a String, the same type that Model.Grasping takes.
         */
        void Grasping(String power_value);
    }

    interface Model extends BaseModel {
        /**
         * Returns nothing; the HttpResponse or the failure arrives later through the listener.
         */
        void Grasping(String power_value, OnRequestChangeListener<HttpResponse> listener);
    }
}
