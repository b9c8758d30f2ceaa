/*
 * Pages the advertising record list through AdvertisingRecordsListModel. onRefresh restarts at
 * page 1 and onLoad moves to the next page, and both pass their results to one listener that
 * forwards them to the view. An empty refresh becomes the no-data state, and a failed request
 * moves the page counter back by one, never below 1.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.AdvertisingRecordsListContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.AdvertisingRecordsListEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.AdvertisingRecordsListModel;

import java.util.ArrayList;

/**
 * 广告记录列表
 */
public class AdvertisingRecordsListPresenter implements AdvertisingRecordsListContract.Presenter {

    private AdvertisingRecordsListContract.View<AdvertisingRecordsListEntity> mView;
    private AdvertisingRecordsListModel mModel;
    private Context mContext;
    //分页
    private int mPage = 1;

    //刷新加载
    private BaseListChangeListener<AdvertisingRecordsListEntity> listener = new BaseListChangeListener<AdvertisingRecordsListEntity>() {
        @Override
        public void onRefresh(ArrayList<AdvertisingRecordsListEntity> list, int total) {
            if (list.size() > 0) {
                mView.onRefreshList(list);
            } else {
                mView.onNoData();
            }
        }

        @Override
        public void onLoad(ArrayList<AdvertisingRecordsListEntity> list) {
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
            // Same rollback as onFailure; after a refresh mPage is 1 and stays 1.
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

    public AdvertisingRecordsListPresenter(AdvertisingRecordsListContract.View<AdvertisingRecordsListEntity> view) {
        mView = view;
        mModel = new AdvertisingRecordsListModel();
        // The cast throws ClassCastException unless the view is a Context.
        mContext = (Context) view;
    }

    @Override
    public void onClick(int type) {

    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mModel.getAdvertisingRecords(mPage, listener);
    }

    @Override
    public void onLoad() {
        // Example: after a refresh (page 1), two loads ask for pages 2 and 3; if page 3 fails,
        // mPage goes back to 2 and the next load asks for 3 again.
        mPage++;
        mModel.getAdvertisingRecords(mPage, listener);
    }
}
