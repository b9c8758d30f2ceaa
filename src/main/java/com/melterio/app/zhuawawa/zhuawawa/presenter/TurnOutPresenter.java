/*
 * Sends a turn-out amount through TurnOutModel and reports the result to the view. onTurnOut shows
 * the loading state and passes the model a listener that ends loading on success, failure or
 * error, then either tells the view the turn-out is done or, on failure, also shows a toast.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.TurnOutContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.TurnOutModel;

public class TurnOutPresenter implements TurnOutContract.Presenter {
    private TurnOutContract.View mView;
    private TurnOutModel mModel;


    public TurnOutPresenter(TurnOutContract.View view) {
        mView = view;
        mModel = new TurnOutModel();
    }

    @Override
    public void onClick(int type) {

    }

    @Override
    public void onTurnOut(String money) {
        mView.onLoading();
        // The same listener instance, created with the presenter, is reused by every request.
        mModel.onTurnOut(money, listener);
    }


    private OnRequestChangeListener<String> listener = new OnRequestChangeListener<String>() {

        @Override
        public void onSuccess(String userEntity) {
            mView.onComplete();
            mView.onTurnOut();
        }

        @Override
        public void onData(HttpResponse result) {

        }

        @Override
        public void onFailure() {
            mView.onComplete();
            Notification.showToastMsg("异常");
        }

        @Override
        public void onError() {
            // An error closes loading without any message, unlike onFailure.
            mView.onComplete();
        }
    };
}
