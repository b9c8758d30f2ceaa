/*
 * Drives the profile screen's user info, daily sign-in and the sign-in image dialog. signIn
 * reports to the model and, on success, reloads the info and shows a toast. signInImg passes the
 * server's response to the view. onDialog opens a dialog with two image URLs and shows url1 first;
 * pressing its cancel button calls signInOne, and once that request succeeds the dialog gets url2
 * at index 1. onDialog must run before signInOne succeeds, since that callback uses the dialog and
 * url2 fields it sets.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.MyContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.MyModel;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.SignInImgDialog;

/**
 * Package: com.melterio.app.zhuawawa.zhuawawa.presenter
 * Description: 我的
 */
public class MyPresenter implements MyContract.Presenter {
    private MyContract.View mView;
    private MyModel mModel;
    /**
     * Set only when the view is itself a Context; onDialog builds the dialog with it.
     */
    private Context mContext;
    private SignInImgDialog dialog;
    /**
     * Held from onDialog until signInOne succeeds, when it is passed to the dialog.
     */
    private String url2;


    public MyPresenter(MyContract.View view) {
        mView = view;
        mModel = new MyModel();
        if (view instanceof Context) {
            mContext = (Context) view;
        }
    }

    @Override
    public void onClick(int type) {
    }

    @Override
    public void getInfo() {
        mModel.getInfo(infoListener);
    }

    @Override
    public void signIn() {
        mModel.signIn(signListener);
    }

    @Override
    public void signInImg() {
        mModel.signInImg(signImgListener);
    }

    @Override
    public void onDialog(String url1, String url2) {
        this.url2 = url2;
        // A new dialog is built on each call and replaces the field, so later sign-in callbacks
        // update only the latest one.
        dialog = new SignInImgDialog(mContext);
        dialog.setOnButtonClickChangeListenr(dialogListener);
        dialog.imgUrl(0, url1);
        dialog.showDialog();
    }

    @Override
    public void signInOne() {
        mModel.signInOne(signOneListener);
    }

    private BaseDialog.OnButtonClickChangeListener dialogListener = new BaseDialog.OnButtonClickChangeListener() {
        @Override
        public void onClickCancel() {
            // Cancel, not sure, is the button that triggers the one-time sign-in; sure and copy do
            // nothing.
            signInOne();
        }

        @Override
        public void onClickSure() {

        }

        @Override
        public void onClickCopy() {

        }
    };

    private OnRequestChangeListener<HttpResponse> infoListener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse response) {
            // Only success reaches the view; info failures are silent, unlike the sign-in
            // listeners, which toast a network error.
            mView.getInfo(response);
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

    private OnRequestChangeListener<HttpResponse> signListener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse response) {
            // The info is reloaded before the toast, and the new data reaches the view through
            // infoListener.
            getInfo();
            Notification.showToastMsg("签到成功！");
        }

        @Override
        public void onFailure() {
            Notification.showToastMsg("网络异常，请检查网络状态！");
        }

        @Override
        public void onError() {
            Notification.showToastMsg("网络异常，请检查网络状态！");
        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

    private OnRequestChangeListener<HttpResponse> signOneListener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse response) {
            // Sets url2 at index 1 of the dialog opened by onDialog, which set url1 at index 0.
            dialog.imgUrl(1, url2);
        }

        @Override
        public void onFailure() {
            Notification.showToastMsg("网络异常，请检查网络状态！");

        }

        @Override
        public void onError() {
            Notification.showToastMsg("网络异常，请检查网络状态！");
        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

    private OnRequestChangeListener<HttpResponse> signImgListener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse response) {
            mView.signInImg(response);
        }

        @Override
        public void onFailure() {
            Notification.showToastMsg("网络异常，请检查网络状态！");
        }

        @Override
        public void onError() {
            Notification.showToastMsg("网络异常，请检查网络状态！");

        }

        @Override
        public void onData(HttpResponse result) {

        }
    };
}
