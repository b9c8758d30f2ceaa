/*
 * Pages through the recharge records. onRefresh resets mPage to 1 and onLoad advances it, and both
 * ask RechargeModel for that page through one listener, which sends results to the view's refresh
 * or load callbacks. On failure or error the page counter steps back, so the next load asks for
 * the same page again. Diamonds separately fetches personal info through MyModel and passes it to
 * the view. The constructor casts the view to Context.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.RechargeContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.RechargeEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.MyModel;
import com.melterio.app.zhuawawa.zhuawawa.model.RechargeModel;

import java.util.ArrayList;

/**
 * 消息---充值记录Presenter
 */
public class RechargePresenter implements RechargeContract.Presenter {

    private RechargeContract.View<RechargeEntity> mView;
    private MyModel model=new MyModel();
    private RechargeModel mModel;
    private Context mContext; //上下文
    /**
     * The page number starts at 1 and is shared by onRefresh, onLoad and the rollback in the
     * failure callbacks.
     */
    private int mPage = 1;

    public RechargePresenter(RechargeContract.View<RechargeEntity> view) {
        this.mView = view;
        mModel = new RechargeModel();
        this.mContext = (Context) view;
    }

    @Override
    public void onClick(int id) {

    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mModel.getRecharge(mPage, listener);
    }

    @Override
    public void onLoad() {
        // The counter rises before the request, so after a refresh the first load asks for page 2.
        ++ mPage;
        mModel.getRecharge(mPage, listener);
    }

    @Override
    public void Diamonds() {
        model.getInfo(infoListener);
    }

    private BaseListChangeListener<RechargeEntity> listener = new BaseListChangeListener<RechargeEntity>(){
        @Override
        public void onRefresh(ArrayList<RechargeEntity> datas, int dataSource) {
            // An empty refresh goes to onNoData instead of an empty list.
            if (datas.size() > 0) {
                mView.onRefreshList(datas);
            }else {
                mView.onNoData();
            }
        }

        @Override
        public void onLoad(ArrayList<RechargeEntity> datas) {
            mView.onLoadList(datas);
        }

        @Override
        public void onFailure() {
            // The page that failed is asked for again by the next load.
            mPage = Math.max(1, mPage - 1);
            mView.onFailure();
        }

        @Override
        public void onError(HttpResponse result) {
            // Math.max keeps the page at 1 or higher: a failed refresh at 1 stays 1, and a failed
            // load at 3 goes back to 2.
            mPage = Math.max(1, mPage - 1);
            mView.onError();
        }

        @Override
        public void onNoMoreData() {
            // mPage is not stepped back here.
            mView.onNoMore();
        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

    /**
     * 获取个人信息
     */
    private OnRequestChangeListener<HttpResponse> infoListener =new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse result) {
            // Only success reaches the view; failure and error are silent.
            mView.Diamonds(result);
        }

        @Override
        public void onFailure() {

        }

        @Override
        public void onError() {

        }

        @Override
        public void onData(HttpResponse result) {

        }
    };

}
