/*
 * Loads the user's grab records page by page: onRefresh restarts at page 1, onLoad moves to the
 * next page, and the shared listener decides whether the view shows a list, an empty state, an
 * appended page or an error. mPage is shared between the request methods and the listener and is
 * rolled back when a request fails.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.GrabRecordContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.GrabRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.GrabRecordModel;

import java.util.ArrayList;

public class GrabRecordPresenter implements GrabRecordContract.Presenter {
    private GrabRecordContract.View<GrabRecordEntity> mView;
    private GrabRecordModel mModel;

    private Context mContext;

    private int mPage = 1;
    public GrabRecordPresenter(GrabRecordContract.View<GrabRecordEntity> view){
        this.mView = view;
        this.mModel = new GrabRecordModel();

        mContext = (Context)mView;
    }

    @Override
    public void onClick(int type) {

    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mModel.getGrabRecord(mPage, listener);
    }

    @Override
    public void onLoad() {
        mPage = mPage + 1;
        mModel.getGrabRecord(mPage, listener);
    }

    private BaseListChangeListener<GrabRecordEntity> listener = new BaseListChangeListener<GrabRecordEntity>() {
        @Override
        public void onRefresh(ArrayList<GrabRecordEntity> list, int page) {
            // An empty first page switches the view to its no-data state instead of showing an
            // empty list.
            if(list.size() > 0){
                mView.onRefreshList(list);
            }else{
                mView.onNoData();
            }
        }

        @Override
        public void onLoad(ArrayList<GrabRecordEntity> list) {
            // Appended pages are passed on even when empty; running out of pages is signalled
            // separately through onNoMoreData.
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
            // Example: a load of page 4 fails, mPage drops to 3, and the next onLoad asks for page
            // 4 again.
            mPage = Math.max(1, mPage - 1);
            mView.onError();
        }

        @Override
        public void onNoMoreData() {
            mView.onNoMore();
        }
    };
}
