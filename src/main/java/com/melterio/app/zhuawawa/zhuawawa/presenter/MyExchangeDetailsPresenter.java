/*
 * Fetches one exchange record by id and passes the model's response to the view. Only success
 * reaches the view; the failure, error and data callbacks do nothing.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.MyExchangeDetailsContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.MyExchangeDetailsModel;

/**
 * Package: com.melterio.app.zhuawawa.zhuawawa.presenter
 * ClassName: MyExchangeDetailsPresenter
 */
public class MyExchangeDetailsPresenter implements MyExchangeDetailsContract.Presenter {
    private MyExchangeDetailsContract.View mView;
    private MyExchangeDetailsModel mModel;
    /**
     * Never assigned by this class, so it stays null.
     */
    private Context mContext;

    public MyExchangeDetailsPresenter(MyExchangeDetailsContract.View view) {
        mView = view;
        mModel = new MyExchangeDetailsModel();
    }

    @Override
    public void onClick(int type) {

    }

    @Override
    public void getMyExchangeDetails(String id) {
        // The id goes to the model unchanged, and the result arrives later through listener.
        mModel.getMyExchangeDetails(id, listener);
    }


    private OnRequestChangeListener<HttpResponse> listener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse response) {
            // The raw HttpResponse is handed on without parsing.
            mView.getMyExchangeDetails(response);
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
