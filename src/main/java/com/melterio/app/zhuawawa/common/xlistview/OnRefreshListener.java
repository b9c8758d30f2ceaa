package com.melterio.app.zhuawawa.common.xlistview;

/**
 * Callbacks of the pull lists (XListView, SListView, XStaggerView): a pull-down asks for the first
 * page again, a pull-up or a scroll to the end asks for the next one. The list stays in that state
 * until the caller answers with onRefreshComplete().
 */
public interface OnRefreshListener {

    void onRefresh();

    void onLoadMore();
}
