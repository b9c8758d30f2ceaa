/*
 * Shows a paged list of consumption records of the kind named by the "type" argument that
 * newInstance stores. setView hides the list behind the status view's loading state, attaches the
 * adapter over mList, tells the presenter the kind and requests the first page; pull gestures on
 * the list then call back into the same presenter. The presenter answers through the contract
 * callbacks, which replace or extend mList, switch the status view and end the list's refresh
 * animation. Each callback returns at once when mvDetailsContainer is null, which is the case
 * after onDestroyView has unbound the views.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseFragment;
import com.melterio.app.zhuawawa.common.xlistview.OnRefreshListener;
import com.melterio.app.zhuawawa.common.xlistview.XListView;
import com.melterio.app.zhuawawa.zhuawawa.contract.ConsumptionRecordContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.ConsumptionRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.ConsumptionRecordPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.ConsumptionRecordAdapter;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.MultipleStatusView;

import java.util.ArrayList;

/**
 * 类名称：消费记录详情页面
 */
public class DetailedFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener, ConsumptionRecordContract.View<ConsumptionRecordEntity> {

    @Bind(R.id.mv_details_container) MultipleStatusView mvDetailsContainer;
    @Bind(R.id.xlv_consunmption) XListView xlvConsunmption;
    @Bind(R.id.layout) RelativeLayout layout;

    /**
     * Handed to the adapter in setView; the callbacks change this list in place and then call
     * notifyDataSetChanged, and it is never reassigned.
     */
    private ArrayList<ConsumptionRecordEntity> mList = new ArrayList<>();
    private ConsumptionRecordAdapter adapter;
    /**
     * Created at field initialisation with this fragment as its view, so it already exists when
     * setView calls onJudge and onRefresh.
     */
    private ConsumptionRecordPresenter presenter = new ConsumptionRecordPresenter(this);
    private String type;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detailed,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void setView() {
        xlvConsunmption.setVisibility(View.GONE);
        mvDetailsContainer.showLoading();
        mvDetailsContainer.setOnRetryClickListener(this);
        // Pulls stay off while the first page loads; onRefreshList switches the mode to BOTH.
        xlvConsunmption.setMode(XListView.Mode.DISABLED);
        adapter = new ConsumptionRecordAdapter(getActivity(),mList);
        xlvConsunmption.setAdapter(adapter);
        xlvConsunmption.setDividerHeight(1);
        xlvConsunmption.setXListViewListener(this);
        // Needs the arguments set by newInstance. "zuanshi" gives onJudge(0) and "jifen" gives
        // onJudge(1); any other value skips onJudge but still requests a page, and a null value
        // makes the switch throw NullPointerException.
        type = getArguments().getString("type");
        switch (type){
            case "zuanshi":
                presenter.onJudge(0);
                break;
            case "jifen":
                presenter.onJudge(1);
                break;
        }
        presenter.onRefresh();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Stores type in the arguments Bundle, which the framework keeps when it re-creates the
     * fragment, so setView can read it back.
     */
    public static DetailedFragment newInstance(String type) {
        DetailedFragment fragment = new DetailedFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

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
    public void startAct(Class<?> cls, Bundle bundle) {
        startIntent(cls,bundle);
    }

    @Override
    public void onRefreshList(ArrayList<ConsumptionRecordEntity> list) {
        if (mvDetailsContainer == null) return;     // the views are gone (onDestroyView)
        // A refresh replaces every row, so the list holds only the page just returned.
        mList.clear();
        mList.addAll(list);
        xlvConsunmption.onRefreshComplete();
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
        xlvConsunmption.onRefreshComplete();
        xlvConsunmption.setVisibility(View.VISIBLE);
        mvDetailsContainer.showContent();
        xlvConsunmption.setMode(XListView.Mode.BOTH);
    }

    @Override
    public void onLoadList(ArrayList<ConsumptionRecordEntity> list) {
        if (mvDetailsContainer == null) return;
        xlvConsunmption.onRefreshComplete();
        // Load-more appends after the rows already shown.
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMore() {
        if (mvDetailsContainer == null) return;
        // No further pages: the rows stay as they are and only the load animation ends.
        xlvConsunmption.onRefreshComplete();
    }

    @Override
    public void onNoData() {
        if (mvDetailsContainer == null) return;
        mvDetailsContainer.showEmpty();
    }

    @Override
    public void onFailure() {
        if (mvDetailsContainer == null) return;
        mvDetailsContainer.showNoNetwork();
    }

    @Override
    public void onError() {
        if (mvDetailsContainer == null) return;
        mvDetailsContainer.showError();
        xlvConsunmption.onRefreshComplete();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        //绑定view的初始化
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound fields, which makes each callback above return early if the
        // presenter replies after the views are gone.
        super.onDestroyView();
        //解除绑定
        ButterKnife.unbind(this);
    }
}
