/*
 * Lists the user's dolls in a staggered grid with pull-to-refresh and load-more. initView shows
 * the loading state, attaches the adapter to the shared mList and asks MyExchangePresenter for the
 * first page. The presenter answers through onRefreshList, onLoadList or one of the no-more,
 * no-data, failure and error callbacks. Each callback ends the grid's refresh and switches
 * MultipleStatusView to the matching state. Tapping an item opens MyExchangeDetailsAct with that
 * item's id.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.gridview.XStaggerView;
import com.melterio.app.zhuawawa.common.xlistview.OnRefreshListener;
import com.melterio.app.zhuawawa.zhuawawa.contract.MyExchangeContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.MyExchangeEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.MyExchangePresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.MyExchangeAdapter;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.MultipleStatusView;

import java.util.ArrayList;

/**
 * des : 我的娃娃
 */
public class MyExchangeAct extends BaseActivity implements MyExchangeContract.View<MyExchangeEntity>, OnRefreshListener, AdapterView.OnItemClickListener, View.OnClickListener {

    @Bind(R.id.mv_details_container)
    MultipleStatusView mvDetailsContainer;
    @Bind(R.id.gv_base_gridview)
    XStaggerView gvBaseGridview;
    @Bind(R.id.layout)
    RelativeLayout layout;

    private MyExchangeAdapter adapter;

    private MyExchangePresenter presenter = new MyExchangePresenter(this);
    /**
     * The adapter holds this same list, so the list is changed in place before
     * notifyDataSetChanged; reassigning the field would leave the adapter showing the old list.
     */
    private ArrayList<MyExchangeEntity> mList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_exchange;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead("我的娃娃", R.drawable.ic_back);
        // The grid stays hidden with gestures DISABLED until the first page arrives, so no pull
        // can start before there is data.
        gvBaseGridview.setVisibility(View.GONE);
        mvDetailsContainer.showLoading();
        // Retry taps on the status view come to onClick.
        mvDetailsContainer.setOnRetryClickListener(this);
        gvBaseGridview.setOnItemClickListener(this);
        gvBaseGridview.setXListViewListener(this);
        adapter = new MyExchangeAdapter(this, mList);
        gvBaseGridview.setAdapter(adapter);
        gvBaseGridview.setMode(XStaggerView.Mode.DISABLED);
        presenter.onRefresh();
    }

    @Override
    public void startAct(Class<?> cls, Bundle bundle) {
        startIntent(cls, bundle);
    }

    @Override
    public void onRefreshList(ArrayList<MyExchangeEntity> list) {
        // Pull-down and pull-up are switched on only after the first successful result.
        gvBaseGridview.setMode(XStaggerView.Mode.BOTH);
        // A refresh replaces the whole list, whereas onLoadList appends.
        mList.clear();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
        gvBaseGridview.setVisibility(View.VISIBLE);
        mvDetailsContainer.showContent();
        gvBaseGridview.setVisibility(View.VISIBLE);
        gvBaseGridview.onRefreshComplete();
    }

    @Override
    public void onLoadList(ArrayList<MyExchangeEntity> list) {
        // Appends the next page after the items already shown; for example, 20 shown plus 10
        // loaded gives 30.
        gvBaseGridview.onRefreshComplete();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMore() {
        // The null check covers a callback arriving after unbind has cleared the field.
        if (gvBaseGridview != null) {
            gvBaseGridview.onRefreshComplete();
        }
    }

    @Override
    public void onNoData() {
        // An empty first result replaces the grid with the status view's empty state.
        mvDetailsContainer.showEmpty();
        if (gvBaseGridview != null) {
            gvBaseGridview.onRefreshComplete();
        }
    }

    @Override
    public void onFailure() {
        mvDetailsContainer.showNoNetwork();
        if (gvBaseGridview != null) {
            gvBaseGridview.onRefreshComplete();
        }
    }

    @Override
    public void onError() {
        mvDetailsContainer.showError();
        if (gvBaseGridview != null) {
            gvBaseGridview.onRefreshComplete();
        }
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the grid's adapter at the clicked position, and its numeric id is
        // sent as a string under the key "id".
        MyExchangeEntity entity = (MyExchangeEntity) parent.getAdapter().getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id",String.valueOf(entity.id));
        startAct(MyExchangeDetailsAct.class,bundle);
    }

    @Override
    public void onRefresh() {
        // A pull-down gesture calls back here; the presenter's reply arrives in onRefreshList or
        // one of the status callbacks.
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        // A pull-up asks for the next page; the reply arrives in onLoadList, or in onNoMore when
        // there is nothing left.
        presenter.onLoad();
    }
}
