/*
 * Pages one list that holds either consumption records or points records, chosen by the judge
 * field. onJudge sets the mode, and onRefresh and onLoad read it on each call, requesting
 * getConsumptionRecord for 0 or getIntegral for 1. Both modes share the page counter and one
 * listener, which passes results to the view and moves the page back after a failed request.
 * onJudge requests nothing itself, so after switching the view must call onRefresh to restart at
 * page 1 and fetch the other list.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.ConsumptionRecordContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.ConsumptionRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.ConsumptionRecordModel;

import java.util.ArrayList;

/**
 * 消费记录
 */
public class ConsumptionRecordPresenter implements ConsumptionRecordContract.Presenter {

    private ConsumptionRecordContract.View<ConsumptionRecordEntity> mView;
    private ConsumptionRecordModel mModel;
    private Context mContext;
    //分页
    private int mPage = 1;
    //判断积分记录和消费记录
    private int judge = 0;
    //刷新加载
    private BaseListChangeListener<ConsumptionRecordEntity> listener = new BaseListChangeListener<ConsumptionRecordEntity>() {
        @Override
        public void onRefresh(ArrayList<ConsumptionRecordEntity> list, int total) {
            if (list.size() > 0) {
                mView.onRefreshList(list);
            } else {
                mView.onNoData();
            }
        }

        @Override
        public void onLoad(ArrayList<ConsumptionRecordEntity> list) {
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
            // Same rollback as onFailure, shared by both modes since they use one mPage.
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


    public ConsumptionRecordPresenter(ConsumptionRecordContract.View<ConsumptionRecordEntity> view) {
        mView = view;
        mModel = new ConsumptionRecordModel();
    }


    @Override
    public void onClick(int type) {

    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // For any judge other than 0 or 1 no request is sent, yet mPage has already been set to 1.
        switch (judge){
            case 0:
                mModel.getConsumptionRecord(mPage, listener);
                break;
            case 1:
                mModel.getIntegral(mPage, listener);
                break;
        }

    }

    @Override
    public void onLoad() {
        mPage++;
        // mPage is raised even when no branch matches; with no request sent, no callback arrives
        // to lower it again.
        switch (judge){
            case 0:
                mModel.getConsumptionRecord(mPage, listener);
                break;
            case 1:
                mModel.getIntegral(mPage, listener);
                break;
        }

    }

    @Override
    public void onJudge(int type) {
        // Only records the mode; the page counter and shown list stay as they are until the next
        // refresh or load.
        judge = type;
    }
}
