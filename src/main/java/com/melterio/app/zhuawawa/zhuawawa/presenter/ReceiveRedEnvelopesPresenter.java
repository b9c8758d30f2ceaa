/*
 * Sends a red-envelope claim with id, coordinate, deposit and load to ReceiveRedEnvelopesModel,
 * and passes a successful response to the view's onReceiveHB. The failure, error and data
 * callbacks are empty, so the view hears nothing when a claim does not succeed. setContext stores
 * a context, and onClick does nothing.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.ReceiveRedEnvelopesContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.ReceiveRedEnvelopesModel;

/**
 * 领红包获取Presenter
 */
public class ReceiveRedEnvelopesPresenter implements ReceiveRedEnvelopesContract.Presenter {

    private ReceiveRedEnvelopesContract.View mView;
    private ReceiveRedEnvelopesModel mModel;
    private Context mContext;

    public ReceiveRedEnvelopesPresenter(ReceiveRedEnvelopesContract.View view) {
        mView = view;
        mModel = new ReceiveRedEnvelopesModel();
    }

    @Override
    public void onClick(int id) {

    }

    @Override
    public void onReceiveHB(String id, String coordinate, String deposit, String load) {
        // The arguments go to the model in the same order: id, coordinate, deposit, load.
        mModel.onReceiveHB(id, coordinate, deposit, load,listener);
    }

    @Override
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 领取红包接口
     */
    private OnRequestChangeListener<HttpResponse> listener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse result) {
            // This is the only callback that reaches the view.
            mView.onReceiveHB(result);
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
