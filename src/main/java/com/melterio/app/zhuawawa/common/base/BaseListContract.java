/*
 * Pairs the results a paged list screen receives (first page, next page, end of data, no data,
 * network failure, server error) with the refresh and load-more requests its presenter serves.
 */
package com.melterio.app.zhuawawa.common.base;

import java.util.ArrayList;

/**
 *
 * BaseListContract.java
 * 列表界面通用的View和Presenter方法
 */
public interface BaseListContract {

    interface View<T> extends BaseView {
        // 刷新得到第一页数据
        void onRefreshList(ArrayList<T> list);

        // 加载更多得到的数据
        void onLoadList(ArrayList<T> list);

        // 没有更多数据
        void onNoMore();

        // 没有数据
        void onNoData();

        // 请求失败(网络)
        void onFailure();

        // 服务器返回错误
        void onError();
    }

    interface Presenter extends BasePresenter {
        // 刷新
        void onRefresh();

        // 加载更多
        void onLoad();
    }
}
