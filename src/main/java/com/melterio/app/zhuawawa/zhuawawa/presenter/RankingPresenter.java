/*
 * Loads ranking data through RankingModel in the same way as RankingLastPresenter: a non-empty
 * refresh list goes to the view, while an empty list, a failure or an error goes to onError. It
 * also forwards the raw response from onData to the view's getRankingRecharge. Load and
 * no-more-data are ignored, and onClick and this class's getRankingRecharge do nothing.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.RankingContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.RankingConsumptionEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.RankingModel;

import java.util.ArrayList;

/**
 * 排行模块--Presenter
 */
public class RankingPresenter implements RankingContract.Presenter {
    private Context mContext;
    private RankingContract.View mView;
    private RankingModel mModel;

    public RankingPresenter(RankingContract.View view) {
        mView = view;
        mModel = new RankingModel();
    }

    /**
     * 获取排行数据
     */
    private BaseListChangeListener<RankingConsumptionEntity> listener = new BaseListChangeListener<RankingConsumptionEntity>(){
        @Override
        public void onRefresh(ArrayList<RankingConsumptionEntity> datas, int dataSource) {
            // An empty list is treated the same as a failed request.
            if (datas.size() > 0) {
                mView.onRefreshList(datas);
            }else {
                mView.onError();
            }
        }

        @Override
        public void onLoad(ArrayList<RankingConsumptionEntity> datas) {

        }

        @Override
        public void onFailure() {
            mView.onError();
        }

        @Override
        public void onError(HttpResponse result) {
            mView.onError();
        }

        @Override
        public void onNoMoreData() {

        }

        @Override
        public void onData(HttpResponse result) {
            // This is the only route by which the view's getRankingRecharge receives data; the
            // presenter's own getRankingRecharge method is empty.
            mView.getRankingRecharge(result);

        }
    };

    @Override
    public void onClick(int id) {

    }

    @Override
    public void getRankingRecharge() {

    }

    @Override
    public void getRankingConsumption() {
        mModel.getRankingConsumption(listener);
    }
}
