/*
 * Pages the list of goods awaiting delivery through DeliverModel and sends delivery requests for
 * chosen goods. onRefresh restarts at page 1 and onLoad moves to the next page; one listener
 * forwards results to the view, shows the no-data state for an empty refresh and moves the page
 * back by one after a failed request. A delivery request reports success through deliveGoods on
 * the view, and failure or error through Reset.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.DeliverContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.DeliverEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.DeliverModel;

import java.util.ArrayList;

public class DeliverPresenter implements DeliverContract.Presenter {
    private DeliverContract.View<DeliverEntity> mView;
    private DeliverModel mModel;
    private Context mContext;
    //分页
    private int mPage = 1;
    private String id;
    //刷新加载
    private BaseListChangeListener<DeliverEntity> listener = new BaseListChangeListener<DeliverEntity>() {
        @Override
        public void onRefresh(ArrayList<DeliverEntity> list, int total) {
            // total is not read; only whether the list is empty decides which view method runs.
            if (list.size() > 0) {
                mView.onRefreshList(list);
            } else {
                mView.onNoData();
            }
        }

        @Override
        public void onLoad(ArrayList<DeliverEntity> list) {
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

    /**
     * Callback for deliveGoods: success tells the view the goods were sent; failure and error both
     * call Reset on the view.
     */
    private OnRequestChangeListener<HttpResponse> listenerDeliveGoods = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse response) {
            mView.deliveGoods();
        }

        @Override
        public void onFailure() {
            mView.Reset();
        }

        @Override
        public void onError() {

            mView.Reset();
        }
        @Override
        public void onData(HttpResponse result) {

        }
    };

    public DeliverPresenter(DeliverContract.View<DeliverEntity> view) {
        mView = view;
        mModel = new DeliverModel();
        // The cast throws ClassCastException unless the view is a Context.
        mContext = (Context) view;
    }

    @Override
    public void onClick(int type) {

    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mModel.listDeliver(mPage, listener);
    }

    @Override
    public void onLoad() {
        mPage++;
        // Example: after a refresh, loads ask for pages 2, 3 and so on; a failure at page 3
        // returns mPage to 2.
        mModel.listDeliver(mPage, listener);
    }

    @Override
    public void deliveGoods(String ids, String address_id) {
        // ids and address_id go to the model as given; the outcome arrives in listenerDeliveGoods.
        mModel.deliveGoods(ids, address_id, listenerDeliveGoods);
    }
}
