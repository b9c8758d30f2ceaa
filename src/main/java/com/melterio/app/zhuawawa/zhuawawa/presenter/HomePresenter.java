/*
 * Backs the home screen with three independent flows: a paged doll list, a slider banner list and
 * an app update check. The list flow keeps the page number in mPage, resetting it on refresh,
 * advancing it on load and rolling it back on failure. The update flow has two parts: onUpdate
 * asks the model for update data and hands it to the view, and checkUpdate opens a NewUpdateDialog
 * whose button starts the update only once the view grants permission.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.HomeContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.DollsEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.SliderEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.HomeModel;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.NewUpdateDialog;

import java.util.ArrayList;

public class HomePresenter implements HomeContract.Presenter {
    private HomeContract.View<DollsEntity> mView;
    private HomeModel mModel;

    private NewUpdateDialog mNewUpdateDialog;

    private Context mContext;
    private int mPage = 1;

    public HomePresenter(HomeContract.View<DollsEntity> view){
        this.mView = view;
        this.mModel = new HomeModel();

        // The view must be a Context, since update dialogs are created with it.
        mContext = (Context)mView;
    }

    @Override
    public void onClick(int id) {
        // Clicks are only considered for a logged-in user.
        if(UserEntity.isLogin()){
            switch (id){
            }
        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mModel.getHomeData(mPage, dataListener);
    }

    @Override
    public void onLoad() {
        mPage = mPage + 1;
        mModel.getHomeData(mPage, dataListener);
    }

    private BaseListChangeListener<DollsEntity> dataListener = new BaseListChangeListener<DollsEntity>() {
        @Override
        public void onRefresh(ArrayList<DollsEntity> list, int page) {
            // An empty refresh result shows the no-data state instead of a blank list.
            if(list.size() > 0){
                mView.onRefreshList(list);
            }else{
                mView.onNoData();
            }
        }

        @Override
        public void onLoad(ArrayList<DollsEntity> list) {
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
            // Example: refresh loads page 1, a load of page 2 fails, mPage returns to 1, and the
            // next load requests page 2 again.
            mPage = Math.max(1, mPage - 1);
            mView.onError();
        }

        @Override
        public void onNoMoreData() {
            mView.onNoMore();
        }
    };

    @Override
    public void checkUpdate(String apk_url,
                            String apk_desc,
                            String update_force) {
        // Each call builds a fresh dialog, so the update listener acts on the most recently opened
        // one.
        mNewUpdateDialog = new NewUpdateDialog(mContext);
        mNewUpdateDialog.showDialog();
        mNewUpdateDialog.setContent(apk_url, apk_desc,update_force);
        mNewUpdateDialog.setUpdateListener(mOnUpdateListener);
    }

    private NewUpdateDialog.OnUpdateListener mOnUpdateListener = new NewUpdateDialog.OnUpdateListener() {
        @Override
        public void onUpdateClick() {
            // The null check comes first, so permission is not requested when no dialog has been
            // opened; the update runs only if requestPermission returns true.
            if((mNewUpdateDialog != null) && mView.requestPermission()){
                mNewUpdateDialog.update();
            }
        }
    };

    @Override
    public void onUpdate() {
        mModel.onUpdate(updateListener);
    }
    private OnRequestChangeListener<HttpResponse> updateListener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse o) {
            mView.onUpdate(o);
        }

        @Override
        public void onData(HttpResponse o) {

        }

        @Override
        public void onFailure() {
            // Update failures go to the same view callbacks as list failures but do not touch
            // mPage.
            mView.onFailure();
        }

        @Override
        public void onError() {
            mView.onError();
        }
    };

    @Override
    public void sliderData(){
        mModel.getSlider(liderListener);
    }
    private BaseListChangeListener<SliderEntity> liderListener = new BaseListChangeListener<SliderEntity>() {
        @Override
        public void onRefresh(ArrayList<SliderEntity> list, int page) {
            // An empty slider result does not call the view at all, and slider failures and errors
            // are ignored too.
            if(list.size() > 0){
                mView.getSlider(list);
            }
        }

        @Override
        public void onLoad(ArrayList<SliderEntity> list) {

        }

        @Override
        public void onData(HttpResponse httpResponse) {

        }

        @Override
        public void onFailure() {

        }

        @Override
        public void onError(HttpResponse httpResponse) {

        }

        @Override
        public void onNoMoreData() {

        }
    };
}
