/*
 * Pages the withdrawal record list through CashWithdrawalRecordModel. onRefresh restarts at page 1
 * and onLoad moves to the next page, and both pass their results to one listener that forwards
 * them to the view. An empty refresh becomes the no-data state, and a failed request moves the
 * page counter back by one, never below 1.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.CashWithdrawalRecordContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.CashWithdrawalRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.CashWithdrawalRecordModel;

import java.util.ArrayList;

/**
 * 提现记录
 */
public class CashWithdrawalRecordPresenter implements CashWithdrawalRecordContract.Presenter {
    private CashWithdrawalRecordContract.View<CashWithdrawalRecordEntity> mView;
    private CashWithdrawalRecordModel mModel;
    private Context mContext;
    //分页
    private int mPage = 1;

    //刷新加载
    private BaseListChangeListener<CashWithdrawalRecordEntity> listener = new BaseListChangeListener<CashWithdrawalRecordEntity>() {
        @Override
        public void onRefresh(ArrayList<CashWithdrawalRecordEntity> list, int total) {
            if (list.size() > 0) {
                mView.onRefreshList(list);
            } else {
                mView.onNoData();
            }
        }

        @Override
        public void onLoad(ArrayList<CashWithdrawalRecordEntity> list) {
            mView.onLoadList(list);
        }

        @Override
        public void onFailure() {
            // The page that failed is asked for again by the next load.
            mPage = Math.max(1, mPage - 1);
            mView.onFailure();
        }

        @Override
        public void onError(HttpResponse result) {
            // Same rollback as onFailure. Example: a failed load of page 5 leaves mPage at 4, so
            // the next load asks for 5 again.
            mPage = Math.max(1, mPage - 1);
            mView.onError();
        }

        @Override
        public void onData(HttpResponse result) {

        }

        @Override
        public void onNoMoreData() {
            mView.onNoMore();
        }
    };

    public CashWithdrawalRecordPresenter(CashWithdrawalRecordContract.View<CashWithdrawalRecordEntity> view) {
        mView = view;
        mModel = new CashWithdrawalRecordModel();
    }

    @Override
    public void onClick(int type) {

    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // Page 1 is requested again, so any later load continues from page 2.
        mModel.onCashWithdrawalRecord(mPage,listener);
    }

    @Override
    public void onLoad() {
        mPage++;
        mModel.onCashWithdrawalRecord(mPage,listener);
    }
}
