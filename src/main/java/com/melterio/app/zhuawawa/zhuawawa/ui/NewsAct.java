/*
 * Shows a list of news items, switching a MultipleStatusView between loading, content, empty,
 * no-network and error states. initView hides the list, shows the loading state, disables pull
 * gestures and asks the presenter for the first page. The presenter answers through the
 * NewsContract callbacks: onRefreshList replaces the data, onLoadList appends to it, and the other
 * callbacks end the pull animation or change the status view. After the first successful refresh,
 * pulling the list calls back into onRefresh and onLoadMore. Tapping an item reports it as read
 * and opens NewsInfoAct with the item's text.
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
import com.melterio.app.zhuawawa.common.xlistview.OnRefreshListener;
import com.melterio.app.zhuawawa.common.xlistview.XListView;
import com.melterio.app.zhuawawa.zhuawawa.contract.NewsContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.NewsEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.NewsPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.NewsAdapter;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.MultipleStatusView;

import java.util.ArrayList;

public class NewsAct extends BaseActivity implements OnRefreshListener,View.OnClickListener,
        NewsContract.View<NewsEntity>,AdapterView.OnItemClickListener {


    @Bind(R.id.xlv_news)
    XListView xlvNews;

    /**
     * Handed to the adapter in initView and afterwards only cleared or appended to, never
     * reassigned, so adapter and activity work on one list object.
     */
    private ArrayList<NewsEntity> mList = new ArrayList<>();
    private NewsAdapter adapter;
    private NewsPresenter presenter = new NewsPresenter(this);
    @Bind(R.id.mv_details_container)
    MultipleStatusView mvDetailsContainer;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead(getString(R.string.news), R.drawable.ic_back);
        // The list stays hidden behind the loading state until onRefreshList first shows content.
        xlvNews.setVisibility(View.GONE);
        mvDetailsContainer.showLoading();
        // The retry button of the no-network state is routed to onClick, which starts a fresh
        // refresh.
        mvDetailsContainer.setOnRetryClickListener(this);
        // With pull gestures disabled, no refresh or load-more can start before the first page
        // arrives. onRefreshList switches the mode to BOTH.
        xlvNews.setMode(XListView.Mode.DISABLED);
        adapter = new NewsAdapter(this, mList);
        xlvNews.setAdapter(adapter);
        xlvNews.setDividerHeight(1);
        xlvNews.setXListViewListener(this);
        xlvNews.setOnItemClickListener(this);
        // Requests the first page directly, since no pull gesture can trigger it in DISABLED mode.
        presenter.onRefresh();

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
    public void startAct(Class<?> clazz, Bundle extras) {
        startIntent(clazz, extras);
    }


    @Override
    public void onRefreshList(ArrayList<NewsEntity> data) {
        // Replaces the contents in place rather than swapping lists, so the adapter's list
        // reference stays the same.
        mList.clear();
        mList.addAll(data);
        xlvNews.onRefreshComplete();
        if (adapter != null) {
            // 刷新成功更新适配器
            adapter.notifyDataSetChanged();
        }
        xlvNews.onRefreshComplete();
        xlvNews.setVisibility(View.VISIBLE);
        mvDetailsContainer.showContent();

        // Only after a successful refresh are both pull-to-refresh and pull-up load-more turned
        // on, and these gestures drive onRefresh and onLoadMore.
        xlvNews.setMode(XListView.Mode.BOTH);

    }

    @Override
    public void onLoadList(ArrayList<NewsEntity> data) {
        // Reached after a load-more; adapter was set in initView, so it is non-null here. New
        // items are appended after the ones already shown, e.g. 10 shown plus 10 loaded gives 20.
        xlvNews.onRefreshComplete();
        mList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMore() {
        // Only stops the pull animation; the items already shown stay in the list.
        xlvNews.onRefreshComplete();
    }

    @Override
    public void onNoData() {
        mvDetailsContainer.showEmpty();
        xlvNews.onRefreshComplete();
    }

    @Override
    public void onFailure() {
        // The no-network state shows the retry view handled in onClick.
        mvDetailsContainer.showNoNetwork();
        xlvNews.onRefreshComplete();
    }

    @Override
    public void onError() {
        mvDetailsContainer.showError();
        xlvNews.onRefreshComplete();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msv_no_network_retry_view: {
                if (presenter != null) {
                    presenter.onRefresh();
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item through the list's own adapter with the clicked position, so the position
        // is resolved by the same adapter the list displays.
        NewsEntity entity = (NewsEntity) parent.getAdapter().getItem(position);
        // Sends the read report and opens the detail screen straight away, without waiting for the
        // report's result.
        presenter.newsRead(String.valueOf(entity.id));
        Bundle bundle = new Bundle();
        // These three keys must match the ones NewsInfoAct reads in its initView.
        bundle.putString("tv_news",entity.content);
        bundle.putString("tv_time",entity.created_at);
        bundle.putString("tv_title",entity.title);
        startAct(NewsInfoAct.class,bundle);


    }
}
