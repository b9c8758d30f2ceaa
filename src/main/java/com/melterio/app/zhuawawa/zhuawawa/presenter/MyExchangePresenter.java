/*
 * Loads the user's exchange list page by page for a refresh-and-load-more view. Refresh asks for
 * page 1 and load asks for the next page, and both use the same listener. That listener sends a
 * non-empty refresh to onRefreshList, an empty one to onNoData, loaded pages to onLoadList and the
 * end of data to onNoMore.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.MyExchangeContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.MyExchangeEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.MyExchangeModel;

import java.util.ArrayList;

/**
 * Package: com.melterio.app.zhuawawa.zhuawawa.presenter
 */
public class MyExchangePresenter implements MyExchangeContract.Presenter {
    private MyExchangeContract.View<MyExchangeEntity> mView;
    private MyExchangeModel mModel;
    private Context mContext;
    /**
     * Holds the last page requested. Refresh resets it to 1, and each load increments it first, so
     * the first load after a refresh requests page 2. A failed load steps it back.
     */
    private int mPage = 1;

    public MyExchangePresenter(MyExchangeContract.View<MyExchangeEntity> view) {
        mView = view;
        mModel = new MyExchangeModel();
        // The view must be a Context, or this cast throws ClassCastException.
        mContext = (Context) view;
    }

    @Override
    public void onClick(int type) {

    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mModel.onMyExchange(mPage, listener);
    }

    @Override
    public void onLoad() {
        // Example: after a refresh mPage is 1, so this requests page 2; if that fails, mPage drops
        // back to 1 and the next load asks for page 2 again.
        mPage++;
        mModel.onMyExchange(mPage, listener);
    }

    private BaseListChangeListener<MyExchangeEntity> listener = new BaseListChangeListener<MyExchangeEntity>() {
        @Override
        public void onRefresh(ArrayList<MyExchangeEntity> list, int totalCount) {
            if (list.size() > 0) {
                mView.onRefreshList(list);
            } else {
                mView.onNoData();
            }
        }

        @Override
        public void onLoad(ArrayList<MyExchangeEntity> list) {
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
            // Math.max keeps the page at least 1, so a failed refresh leaves it at 1 rather than
            // 0.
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
