/*
 * Loads the news list page by page and marks single items as read. Refresh and load share one
 * listener, which sends a non-empty refresh to onRefreshList, an empty one to onNoData, loaded
 * pages to onLoadList and the end of data to onNoMore. newsRead sends an id to the model; its
 * listener does nothing on success and shows a network toast only on failure.
 */
package com.melterio.app.zhuawawa.zhuawawa.presenter;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.NewsContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.NewsEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.model.NewsModel;

import java.util.ArrayList;

/**
 * Package: com.melterio.app.zhuawawa.zhuawawa.presenter
 */
public class NewsPresenter implements NewsContract.Presenter {
    private NewsContract.View<NewsEntity> mView;
    private NewsModel mModel;
    private Context mContext;
    /**
     * Holds the last page requested. Refresh resets it to 1, and each load increments it before
     * requesting, so the first load after a refresh asks for page 2. A failed load steps it back.
     */
    private int mPage = 1;

    public NewsPresenter(NewsContract.View<NewsEntity> view) {
        mView = view;
        mModel = new NewsModel();
        // The view must be a Context, or this cast throws ClassCastException.
        mContext = (Context) view;
    }

    @Override
    public void onClick(int type) {

    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mModel.getNews(mPage, listener);
    }

    @Override
    public void onLoad() {
        // Example: after a refresh mPage is 1, so this asks for page 2; a failure sets it back to
        // 1 and the next load asks for page 2 again.
        mPage++;
        mModel.getNews(mPage, listener);
    }

    @Override
    public void newsRead(String id) {
        // The read request does not touch the list or mPage.
        mModel.newsRead(id, readListener);

    }


    private BaseListChangeListener<NewsEntity> listener = new BaseListChangeListener<NewsEntity>() {
        @Override
        public void onRefresh(ArrayList<NewsEntity> list, int totalCount) {
            if (list.size() > 0) {
                mView.onRefreshList(list);
            } else {
                mView.onNoData();
            }
        }

        @Override
        public void onLoad(ArrayList<NewsEntity> list) {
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
            // Math.max keeps the page at least 1, so a failed refresh leaves it at 1.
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

    private OnRequestChangeListener<HttpResponse> readListener = new OnRequestChangeListener<HttpResponse>() {
        @Override
        public void onSuccess(HttpResponse response) {

        }

        @Override
        public void onFailure() {
            Notification.showToastMsg("网络异常，请检查网络状态！");
        }

        // An error result is ignored here, unlike onFailure just above.
        @Override
        public void onError() {

        }

        @Override
        public void onData(HttpResponse result) {

        }
    };
}
