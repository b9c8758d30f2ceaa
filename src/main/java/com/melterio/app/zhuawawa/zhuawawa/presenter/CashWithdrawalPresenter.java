/*
 * Submits a cash withdrawal with account, name and amount through CashWithdrawalModel and reports
 * the outcome to the view.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.CashWithdrawalContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.CashWithdrawalModel;

/**
 * 申请提现
 */
public class CashWithdrawalPresenter implements CashWithdrawalContract.Presenter {

    private CashWithdrawalContract.View mView;
    private CashWithdrawalModel mModel;
    private Context mContext;

    /**
     * onComplete runs first on every outcome, so the view always learns the request ended; only
     * success adds onCashWithdrawal, and only failure adds a toast.
     */
    private OnRequestChangeListener<String> listener = new OnRequestChangeListener<String>() {
        @Override
        public void onSuccess(String s) {
            mView.onComplete();
            mView.onCashWithdrawal();
        }

        @Override
        public void onError() {
            mView.onComplete();
        }

        @Override
        public void onFailure() {
            mView.onComplete();
            Notification.showToastMsg("异常");
        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

    public CashWithdrawalPresenter(CashWithdrawalContract.View view) {
        mView = view;
        mModel = new CashWithdrawalModel();
    }

    @Override
    public void onClick(int type) {

    }

    @Override
    public void onCashWithdrawal(String alipay_account, String alipay_name, String money) {
        // The three values go to the model as given; no checks are made here.
        mModel.onCashWithdrawal(alipay_account, alipay_name, money , listener);
    }
}
