/*
 * Drives a paged list of received envelope records: refresh restarts at page 1, load asks for the
 * next page, and the shared listener routes results to the view's refresh or append methods. mPage
 * is the one piece of state shared by the request methods and the listener callbacks.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.EnvelopesRecordContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.EnvelopesRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.EnvelopesRecordModel;

import java.util.ArrayList;

public class EnvelopesRecordPresenter implements EnvelopesRecordContract.Presenter {
    private EnvelopesRecordContract.View mView;
    private EnvelopesRecordModel mModel;

    private int mPage = 1;

    public EnvelopesRecordPresenter(EnvelopesRecordContract.View view) {
        this.mView = view;
        this.mModel = new EnvelopesRecordModel();
    }

    @Override
    public void onClick(int id) {

    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // The page goes to the model as a string, and the record type is fixed to received.
        mModel.onEnvelopesRecord(String.valueOf(mPage), "received", listener);
    }

    @Override
    public void onLoad() {
        mPage += 1;
        mModel.onEnvelopesRecord(String.valueOf(mPage), "received", listener);
    }

    private BaseListChangeListener<EnvelopesRecordEntity> listener = new BaseListChangeListener<EnvelopesRecordEntity>() {
        @Override
        public void onRefresh(ArrayList<EnvelopesRecordEntity> list, int page) {
            // The list is passed on even when empty, and the page argument is not used.
            mView.onRefreshList(list);
        }

        @Override
        public void onLoad(ArrayList<EnvelopesRecordEntity> list) {
            mView.onLoadList(list);
        }

        @Override
        public void onData(HttpResponse httpResponse) {

        }

        @Override
        public void onFailure() {
            // The page that failed is asked for again by the next load.
            mPage = Math.max(1, mPage - 1);
            mView.onFailure();
        }

        @Override
        public void onError(HttpResponse httpResponse) {
            // Same rollback as onFailure; the max keeps a failed first page at 1 rather than 0,
            // e.g. page 1 fails and mPage stays 1.
            mPage = Math.max(1, mPage - 1);
            mView.onError();
        }

        @Override
        public void onNoMoreData() {
            // The page counter is not rolled back here.
            mView.onNoMore();
        }
    };
}
