package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.KnapsackContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.KnapsackEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.KnapsackModel;

import java.util.ArrayList;

/**
 * Package: com.melterio.app.zhuawawa.zhuawawa.presenter
 * Description: 请求服务器获取数据
 */
public class KnapsackPresenter implements KnapsackContract.Presenter {
    private KnapsackContract.View<KnapsackEntity> mView;
    private KnapsackModel mModel;
    private Context mContext;
    /**
     * Holds the last page requested. Refresh resets it to 1, and each load increments it before
     * requesting, so the first load after a refresh asks for page 2. A failed load steps it back.
     */
    private int mPage = 1;

    public KnapsackPresenter(KnapsackContract.View<KnapsackEntity> view) {
        mView = view;
        mModel = new KnapsackModel();
        // The view must itself be a Context, or this cast throws.
        mContext = (Context) view;
    }

    @Override
    public void onClick(int type) {
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mModel.getKnapsack(mPage, listener);
    }

    @Override
    public void onLoad() {
        mPage++;
        mModel.getKnapsack(mPage, listener);
    }

    private BaseListChangeListener<KnapsackEntity> listener = new BaseListChangeListener<KnapsackEntity>() {
        @Override
        public void onRefresh(ArrayList<KnapsackEntity> list, int totalCount) {
            // An empty first page is reported as no data rather than as an empty list.
            if (list.size() > 0) {
                mView.onRefreshList(list);
            } else {
                mView.onNoData();
            }
        }

        @Override
        public void onLoad(ArrayList<KnapsackEntity> list) {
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
            mPage = Math.max(1, mPage - 1);
            mView.onError();
        }

        @Override
        public void onNoMoreData() {
            mView.onNoMore();
        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

}
