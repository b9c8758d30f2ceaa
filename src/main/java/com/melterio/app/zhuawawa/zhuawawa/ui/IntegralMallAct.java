/*
 * Lists mall items in a pull-to-refresh grid, asks IntegralMallPresenter for pages and draws
 * whatever it calls back with. initView shows the loading state and starts the first refresh. The
 * presenter then answers with onRefreshList, onLoadList, onNoMore, onNoData, onFailure or onError,
 * and each of these switches the MultipleStatusView state and ends the grid's pending refresh.
 * mList is shared with the adapter, so every change to it is followed by notifyDataSetChanged.
 * Tapping an item opens IntegralMallDetailsAct with that item's id, and the exchange text opens
 * MyExchangeAct.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.gridview.XStaggerView;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.xlistview.OnRefreshListener;
import com.melterio.app.zhuawawa.zhuawawa.contract.IntegralMallContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.IntegralMallEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.Meta;
import com.melterio.app.zhuawawa.zhuawawa.presenter.IntegralMallPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.IntegralMallAdapter;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.MultipleStatusView;

import java.util.ArrayList;

public class IntegralMallAct extends BaseActivity implements IntegralMallContract.View<IntegralMallEntity>, OnRefreshListener,
        AdapterView.OnItemClickListener, View.OnClickListener {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.gv_base_gridview)
    XStaggerView gvBaseGridview;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.mv_details_container)
    MultipleStatusView mvDetailsContainer;
    @Bind(R.id.tv_convertibility)
    TextView tv_convertibility;
    /**
     * The same list object is given to the adapter in initView; the code only clears and refills
     * it and never reassigns it.
     */
    private ArrayList<IntegralMallEntity> mList = new ArrayList<>();
    private IntegralMallAdapter adapter;
    /**
     * Built while the activity is constructed, so it already exists when initView makes the first
     * onRefresh call.
     */
    private IntegralMallPresenter presenter = new IntegralMallPresenter(this);

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead("积分商城", R.drawable.ic_back);
        // The grid stays hidden behind the loading view until onRefreshList makes it visible. The
        // empty, no-network and error callbacks leave its visibility as it is.
        gvBaseGridview.setVisibility(View.GONE);
        mvDetailsContainer.showLoading();
        mvDetailsContainer.setOnRetryClickListener(this);
        gvBaseGridview.setOnItemClickListener(this);
        gvBaseGridview.setXListViewListener(this);
        // Set up before the first request is sent, because onRefreshList and onLoadList both call
        // adapter.notifyDataSetChanged.
        adapter = new IntegralMallAdapter(this, mList);
        gvBaseGridview.setAdapter(adapter);
        // Pull gestures stay off until the first refresh succeeds. onRefreshList switches to BOTH,
        // so after an empty or failed first load only the status view's retry loads again.
        gvBaseGridview.setMode(XStaggerView.Mode.DISABLED);
        presenter.onRefresh();
        tv_convertibility.setOnClickListener(this);
    }

    @Override
    public void startAct(Class<?> act, Bundle bundle) {
        startIntent(act, bundle);
    }

    @Override
    public void onRefreshList(ArrayList<IntegralMallEntity> list) {
        // A late list after unbind is dropped, as in onNoMore.
        if (gvBaseGridview == null) {
            return;
        }
        // Turns on pulling in both directions, which has been disabled since initView.
        gvBaseGridview.setMode(XStaggerView.Mode.BOTH);
        // A refresh replaces the whole list. For example, 20 shown items and a 10-item result
        // leave exactly those 10.
        mList.clear();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
        gvBaseGridview.setVisibility(View.VISIBLE);
        mvDetailsContainer.showContent();
        gvBaseGridview.setVisibility(View.VISIBLE);
        gvBaseGridview.onRefreshComplete();
    }

    @Override
    public void onLoadList(ArrayList<IntegralMallEntity> list) {
        if (gvBaseGridview == null) {
            return;
        }
        // Unlike onRefreshList, this appends the page: 10 shown items plus a 10-item page give 20.
        // It does not touch the grid mode or the status view.
        gvBaseGridview.onRefreshComplete();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMore() {
        if (gvBaseGridview != null) {
            gvBaseGridview.onRefreshComplete();
        }
    }

    @Override
    public void onNoData() {
        if (gvBaseGridview != null) {
            // Switches only the status view; mList and the adapter keep whatever they last held.
            mvDetailsContainer.showEmpty();
            gvBaseGridview.onRefreshComplete();
        }
    }

    @Override
    public void onFailure() {
        if (gvBaseGridview != null) {
            mvDetailsContainer.showNoNetwork();
            gvBaseGridview.onRefreshComplete();
        }
    }

    @Override
    public void onError() {
        if (gvBaseGridview != null) {
            mvDetailsContainer.showError();
            gvBaseGridview.onRefreshComplete();
        }
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.onLoad();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item from the adapter of the clicked grid and casts it to IntegralMallEntity.
        // The id is passed as a String under the key "id", which IntegralMallDetailsAct reads back
        // with getString.
        IntegralMallEntity entity = (IntegralMallEntity) parent.getAdapter().getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(entity.id));
        startAct(IntegralMallDetailsAct.class, bundle);
    }


    @Override
    public void onClick(View v) {
        // One listener serves both the exchange text and the status view's retry button, which was
        // registered in initView. Any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.tv_convertibility:

                startAct(MyExchangeAct.class, null);
                break;
            // The no-network view's retry reloads the first page, as the first load did.
            case R.id.msv_no_network_retry_view:
                presenter.onRefresh();
                break;
        }
    }

    /**
     * Meta callbacks from the contract are accepted and ignored here.
     */
    @Override
    public void onNumber(Meta meta) {

    }

    @Override
    public boolean requestPermission() {
        // Always answers false for this screen.
        return false;
    }

    @Override
    public void onUpdate(HttpResponse response) {
    }
}
