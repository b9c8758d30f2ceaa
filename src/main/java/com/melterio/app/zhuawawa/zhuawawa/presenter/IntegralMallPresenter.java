/*
 * Drives the points-mall list and the app update prompt on that screen. The list flow pages
 * through IntegralMallModel with mPage, resetting on refresh, advancing on load and stepping back
 * on failure, and it also forwards the response's meta field to view.onNumber. Update checks go
 * through a separate HomeModel: onUpdate fetches update data for the view, and checkUpdate opens a
 * NewUpdateDialog whose button starts the update only after the view grants permission.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.IntegralMallContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.IntegralMallEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.HomeModel;
import com.melterio.app.zhuawawa.zhuawawa.model.IntegralMallModel;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.NewUpdateDialog;

import java.util.ArrayList;

public class IntegralMallPresenter implements IntegralMallContract.Presenter {
    private IntegralMallContract.View<IntegralMallEntity> mView;
    private IntegralMallModel mModel;

    private Context mContext;

    private HomeModel model;

    private int mPage = 1;

    public IntegralMallPresenter(IntegralMallContract.View<IntegralMallEntity> view){
        this.mView = view;
        this.mModel = new IntegralMallModel();

        // The view is not cast to a Context here; mContext stays null until onContext is called,
        // so onContext must come before checkUpdate.
        this.model = new HomeModel();
    }

    @Override
    public void onClick(int id) {
        switch (id){

        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mModel.onIntegralMall(mPage, listener);
    }

    @Override
    public void onLoad() {
        mPage = mPage + 1;
        mModel.onIntegralMall(mPage, listener);
    }

    @Override
    public void onContext(Context mContext) {
        // Supplies the Context later used to build the update dialog.
        this.mContext = mContext;
    }



    private BaseListChangeListener<IntegralMallEntity> listener = new BaseListChangeListener<IntegralMallEntity>() {
        @Override
        public void onRefresh(ArrayList<IntegralMallEntity> list, int page) {
            // An empty first page switches the view to its no-data state.
            if(list.size() > 0){
                mView.onRefreshList(list);
            }else{
                mView.onNoData();
            }
        }

        @Override
        public void onLoad(ArrayList<IntegralMallEntity> list) {
            mView.onLoadList(list);
        }

        @Override
        public void onData(HttpResponse httpResponse) {
            // Only the meta part of the response is passed on.
            mView.onNumber(httpResponse.meta);
        }

        @Override
        public void onFailure() {
            // The page that failed is asked for again by the next load.
            mPage = Math.max(1, mPage - 1);
            mView.onFailure();
        }

        @Override
        public void onError(HttpResponse httpResponse) {
            // Example: page 1 fails, and Math.max keeps mPage at 1, so the counter never goes
            // below the first page.
            mPage = Math.max(1, mPage - 1);
            mView.onError();
        }

        @Override
        public void onNoMoreData() {
            mView.onNoMore();
        }
    };
    private NewUpdateDialog mNewUpdateDialog;
    @Override
    public void checkUpdate(String download_url,
                            String update_logs,
                            String update_force) {
        // A new dialog replaces any previous one, and the button listener reads this field when
        // clicked.
        mNewUpdateDialog = new NewUpdateDialog(mContext);
        mNewUpdateDialog.showDialog();
        mNewUpdateDialog.setContent(download_url, update_logs,update_force);
        mNewUpdateDialog.setUpdateListener(mOnUpdateListener);
    }

    private NewUpdateDialog.OnUpdateListener mOnUpdateListener = new NewUpdateDialog.OnUpdateListener() {
        @Override
        public void onUpdateClick() {
            // If requestPermission returns false, nothing happens on this click.
            if((mNewUpdateDialog != null) && mView.requestPermission()){
                mNewUpdateDialog.update();
            }
        }
    };

    @Override
    public void onUpdate() {
        model.onUpdate(updateListener);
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
            // Update failures share the list's failure callbacks but leave mPage unchanged.
            mView.onFailure();
        }

        @Override
        public void onError() {
            mView.onError();
        }
    };
}
