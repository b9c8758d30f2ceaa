/*
 * Shows the user's grab records in a pull-to-refresh list driven by GrabRecordPresenter, with
 * MultipleStatusView covering the loading, empty, no-network and error states. initView hides the
 * list, shows loading with list gestures disabled, and asks for the first page. The presenter
 * answers through the contract callbacks, which update mList, refresh the adapter and pick the
 * status view. Pull-down, pull-up and the retry button all feed back into the presenter, and mList
 * is the one list the adapter reads.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.xlistview.OnRefreshListener;
import com.melterio.app.zhuawawa.common.xlistview.XListView;
import com.melterio.app.zhuawawa.zhuawawa.contract.GrabRecordContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.GrabRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.GrabRecordPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.GrabRecordAdapter;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.MultipleStatusView;

import java.util.ArrayList;

public class GrabRecordAct extends BaseActivity implements OnRefreshListener, View.OnClickListener, GrabRecordContract.View<GrabRecordEntity> {
    @Bind(R.id.xlv_grad)
    XListView xlvGrad;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.mv_details_container)
    MultipleStatusView mvDetailsContainer;
    @Bind(R.id.layout)
    RelativeLayout layout;
    private GrabRecordAdapter grabRecordAdapter;
    private GrabRecordPresenter presenter = new GrabRecordPresenter(this);

    private ArrayList<GrabRecordEntity> mList = new ArrayList<>();
    private boolean mIsAutoLoadMore = true;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_grab_record;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead(getString(R.string.grab_record), R.drawable.ic_back);
        xlvGrad.setVisibility(View.GONE);
        mvDetailsContainer.showLoading();
        mvDetailsContainer.setOnRetryClickListener(this);
        // Gestures stay disabled until the first successful refresh switches the mode to BOTH, so
        // no load-more can be requested before page one arrives.
        xlvGrad.setMode(XListView.Mode.DISABLED);
        grabRecordAdapter = new GrabRecordAdapter(this, mList);
        xlvGrad.setAdapter(grabRecordAdapter);
        xlvGrad.setDividerHeight(1);
        xlvGrad.setXListViewListener(this);
        presenter.onRefresh();
    }

    @Override
    public void startAct(Class<?> cls, Bundle bundle) {
        startIntent(cls, bundle);
    }

    @Override
    public void onRefreshList(ArrayList<GrabRecordEntity> list) {
        // Replaces rather than appends, so a pull-down refresh discards pages loaded earlier;
        // onLoadList is the appending path.
        mList.clear();
        mList.addAll(list);
        xlvGrad.onRefreshComplete();
        if (grabRecordAdapter != null) {
            grabRecordAdapter.notifyDataSetChanged();
        }
        xlvGrad.onRefreshComplete();
        // Reveals the list hidden in initView and enables both pull directions. For example, the
        // first successful callback moves the screen from the loading view to the content.
        xlvGrad.setVisibility(View.VISIBLE);
        mvDetailsContainer.showContent();
        xlvGrad.setMode(XListView.Mode.BOTH);
    }

    @Override
    public void onLoadList(ArrayList<GrabRecordEntity> list) {
        xlvGrad.onRefreshComplete();
        mList.addAll(list);
        grabRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMore() {
        // Only ends the running gesture; the mode stays BOTH, so pull-up is still offered.
        xlvGrad.onRefreshComplete();
        mIsAutoLoadMore = false;
    }

    @Override
    public void onNoData() {
        mvDetailsContainer.showEmpty();
        xlvGrad.onRefreshComplete();
    }

    @Override
    public void onFailure() {
        mvDetailsContainer.showNoNetwork();
        xlvGrad.onRefreshComplete();
    }

    @Override
    public void onError() {
        mvDetailsContainer.showError();
        xlvGrad.onRefreshComplete();
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.onLoad();
    }

    /**
     * Only the retry view inside the status container is handled. It restarts from the first page
     * through onRefresh, not onLoad.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msv_no_network_retry_view:
                if (presenter != null) {
                    presenter.onRefresh();
                }
                break;
        }
    }
}
