/*
 * Loads the accumulated-consumption ranking. getRankingConsumption asks RankingLastModel for the
 * data, and listener passes a non-empty refresh list to the view. An empty list, a failure and an
 * error all end in the view's onError. The load, no-more-data and raw-data callbacks are ignored,
 * and onClick and getRankingRecharge do nothing.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.RankingLastContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.RankingConsumptionEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.RankingLastModel;

import java.util.ArrayList;

/**
 * 排行模块--累计消费Presenter
 */
public class RankingLastPresenter implements RankingLastContract.Presenter{
    private Context mContext;
    private RankingLastContract.View mView;
    private RankingLastModel mModel;

    public RankingLastPresenter(RankingLastContract.View view) {
        mView = view;
        mModel = new RankingLastModel();
    }

    /**
     * 获取累计消费列表
     */
    private BaseListChangeListener<RankingConsumptionEntity> listener = new BaseListChangeListener<RankingConsumptionEntity>(){
        @Override
        public void onRefresh(ArrayList<RankingConsumptionEntity> datas, int dataSource) {
            // An empty result is reported as an error, so the view has no separate empty state to
            // show.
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
        // Nothing is returned; the list arrives through listener.
        mModel.getRankingConsumption(listener);
    }
}
