/*
 * Presents a detail screen: it fetches details by id and order through DetailsModel and hands the
 * response to the view, and it runs an exchange that goes through a confirmation dialog. The
 * exchange takes two steps: exchange(id) only records the id, and the request is sent later from
 * the dialog's cancel callback, so exchange must be called before that button is pressed. The view
 * passed in doubles as the Android Context for the dialog.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.DetailsContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.DetailsModel;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.ExchangeDialog;

public class DetailsPresenter implements DetailsContract.Presenter {
    private DetailsContract.View mView;
    private DetailsModel mModel;

    private Context mContext;

    private ExchangeDialog exchangeDialog;

    public DetailsPresenter(DetailsContract.View view){
        this.mView = view;
        this.mModel = new DetailsModel();

        // The view must be a Context subclass, such as an Activity; any other view makes this cast
        // throw at construction.
        mContext = (Context) view;
    }

    @Override
    public void onClick(int id) {
        switch (id){
            case 1:// 兑换娃娃
                // A new dialog is built on every click with id 1, replacing the field that the
                // button listener later dismisses.
                exchangeDialog = new ExchangeDialog(mContext);
                exchangeDialog.setOnButtonClickChangeListenr(exchangeListener);
                exchangeDialog.showDialog();
                break;
        }
    }

    @Override
    public void getDetails(String id, String order) {
        mModel.getDetails(id, order, listener);
    }

    /**
     * Only success is forwarded to the view; failure and error produce no feedback here.
     */
    private OnRequestChangeListener<HttpResponse> listener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse o) {
            mView.getDetails(o);
        }

        @Override
        public void onData(HttpResponse o) {

        }

        @Override
        public void onFailure() {

        }

        @Override
        public void onError() {

        }
    };

    @Override
    public void exchange(String id) {
        this.id = id;
    }

    private String id;
    private OnRequestChangeListener<HttpResponse> listenerExchange = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse o) {
            mView.exchange();
        }

        @Override
        public void onData(HttpResponse o) {

        }

        @Override
        public void onFailure() {
            Notification.showToastMsg("网络异常，请检查您的网络！");
        }

        @Override
        public void onError() {

        }
    };

    private BaseDialog.OnButtonClickChangeListener exchangeListener = new BaseDialog.OnButtonClickChangeListener() {
        @Override
        public void onClickCancel() {
            // Sends the stored id, which is still null if exchange was never called, then closes
            // the dialog without waiting for the request's result.
            mModel.exchange(id, listenerExchange);
            exchangeDialog.dismissDialog();
        }

        @Override
        public void onClickSure() {
            exchangeDialog.dismissDialog();
        }

        @Override
        public void onClickCopy() {

        }
    };
}
