/*
 * Shows the user's knapsack items in a staggered grid and opens a details screen when one is
 * tapped. initView hides the grid behind a loading state, and each onResume asks the presenter for
 * a fresh list. The presenter answers through the view callbacks: onRefreshList replaces mList and
 * onLoadList appends to it, and the adapter reads that same list. Pull and load-more gestures from
 * the grid, and the retry button on the status view, go back to the presenter. Every callback
 * returns early once gvBaseGridview has been cleared.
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
import com.melterio.app.zhuawawa.common.xlistview.OnRefreshListener;
import com.melterio.app.zhuawawa.zhuawawa.contract.KnapsackContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.KnapsackEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.KnapsackPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.KnapsackAdapter;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.MultipleStatusView;

import java.util.ArrayList;

public class KnapsackAct extends BaseActivity implements KnapsackContract.View<KnapsackEntity>, View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener {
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
    /**
     * Created in initView, so the list callbacks may only run after the view has been set up.
     */
    private KnapsackAdapter adapter;
    /**
     * Backing list shared with the adapter; it is only ever changed in place, so the adapter keeps
     * seeing it.
     */
    private ArrayList<KnapsackEntity> mList = new ArrayList<KnapsackEntity>();
    /**
     * Built with this activity as its view, so its results come back through the callbacks below.
     */
    private KnapsackPresenter presenter = new KnapsackPresenter(this);

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_knapsack;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
         setHead(getString(R.string.knapsack), R.drawable.ic_back);
        // The grid starts hidden and gesture-free (mode DISABLED) while the status view shows
        // loading; onRefreshList reverses both.
        gvBaseGridview.setVisibility(View.GONE);
        mvDetailsContainer.showLoading();
        mvDetailsContainer.setOnRetryClickListener(this);
        gvBaseGridview.setOnItemClickListener(this);
        gvBaseGridview.setXListViewListener(this);
        adapter = new KnapsackAdapter(this, mList);
        gvBaseGridview.setAdapter(adapter);
        gvBaseGridview.setMode(XStaggerView.Mode.DISABLED);
    }
    /**
     * Refreshing on every resume also reloads the list after returning from DetailsAct.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.onRefresh();
    }

    @Override
    public void startAct(Class<?> clazz, Bundle bundle) {
        startIntent(clazz, bundle);
    }

    @Override
    public void onRefreshList(ArrayList list) {
        // Pull gestures are turned on only once data has arrived. The list is cleared before
        // addAll, so a refresh replaces the items instead of appending them. The adapter holds
        // mList, so notify is required. A late list after unbind is dropped, as in onNoMore.
        if (gvBaseGridview == null) {
            return;
        }
        gvBaseGridview.setMode(XStaggerView.Mode.BOTH);
        mList.clear();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
        gvBaseGridview.setVisibility(View.VISIBLE);
        mvDetailsContainer.showContent();
        gvBaseGridview.setVisibility(View.VISIBLE);
        gvBaseGridview.onRefreshComplete();
    }

    /**
     * Load-more appends to the current items rather than replacing them, e.g. 10 shown plus 10
     * loaded gives 20.
     */
    @Override
    public void onLoadList(ArrayList list) {
        if (gvBaseGridview == null) {
            return;
        }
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

    /**
     * Only the status view changes; items already in mList stay in the adapter.
     */
    @Override
    public void onNoData() {
        if (gvBaseGridview != null) {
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

    /**
     * Only the no-network retry view is handled; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msv_no_network_retry_view:
                if (presenter != null) {
                    presenter.onRefresh();
                }
                break;

            default:
                break;
        }
    }

    /**
     * The item is read through the grid's own adapter at the given position. Its id and status go
     * to DetailsAct as strings, e.g. status 1 becomes "1".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        KnapsackEntity entity = (KnapsackEntity) parent.getAdapter().getItem(position);
        Bundle bundle =new Bundle();
        bundle.putString("id", String.valueOf(entity.id));
        bundle.putString("status", String.valueOf(entity.status));
        startAct(DetailsAct.class,bundle);
    }

    /**
     * Called by the grid on a pull-down once the mode allows it.
     */
    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    /**
     * Called by the grid on a pull-up; fetching the next page is left to the presenter's onLoad.
     */
    @Override
    public void onLoadMore() {
        presenter.onLoad();
    }


}
