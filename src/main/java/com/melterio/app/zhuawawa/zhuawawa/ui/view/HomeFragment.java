/*
 * Shows the home tab: a staggered grid of IntegralMallEntity items under a header that holds the
 * account balances and links to the withdrawal screens. setView builds the header, puts the status
 * view into its loading state, and starts the first item page, a version check and an info request
 * on myPresenter. The presenters reply through the two contracts' callbacks, which fill mList,
 * switch the status view, keep the balances from onNumber for onClick and show or hide view_news.
 * While the views exist the fragment is registered with EventBus, where a posted "1" string
 * reloads the grid.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.view;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseFragment;
import com.melterio.app.zhuawawa.common.gridview.XStaggerView;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.utils.LogUtils;
import com.melterio.app.zhuawawa.common.utils.StatusBarUtil;
import com.melterio.app.zhuawawa.common.xlistview.OnRefreshListener;
import com.melterio.app.zhuawawa.zhuawawa.contract.IntegralMallContract;
import com.melterio.app.zhuawawa.zhuawawa.contract.MyContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.EventEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.IntegralMallEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.Meta;
import com.melterio.app.zhuawawa.zhuawawa.presenter.IntegralMallPresenter;
import com.melterio.app.zhuawawa.zhuawawa.presenter.MyPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.CashWithdrawalAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.IntegralMallDetailsAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.NewsAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.TurnOutAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.WebAct;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.IntegralMallAdapter;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.MultipleStatusView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类名称：首页
 */

public class HomeFragment extends BaseFragment implements IntegralMallContract.View<IntegralMallEntity>, OnRefreshListener, AdapterView.OnItemClickListener, View.OnClickListener, MyContract.View {

    /**
     * Filled by onNumber and handed to the withdrawal screens in onClick; null until onNumber has
     * run.
     */
    private String red_packet_balance;
    private String service_charge;
    /**
     * Header views found by hand in setView, outside ButterKnife, so unbind does not clear them.
     */
    private TextView tv_balance;
    private TextView tv_hb;
    private TextView tv_cash_withdrawal;
    private TextView tv_withdrawal;
    @Bind(R.id.mv_details_container)
    MultipleStatusView mvDetailsContainer;
    @Bind(R.id.gv_base_gridview)
    XStaggerView gvBaseGridview;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    @Bind(R.id.rl_news)
    RelativeLayout rl_news;
    @Bind(R.id.tv_explain)
    TextView tv_explain;
    @Bind(R.id.view_news)
    View view_news;

    private ArrayList<IntegralMallEntity> mList = new ArrayList<>();
    private IntegralMallAdapter adapter;
    /**
     * Both presenters are created at field initialisation with this fragment as their view.
     */
    private IntegralMallPresenter presenter = new IntegralMallPresenter(this);
    private MyPresenter myPresenter = new MyPresenter(this);
    private String balance;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setView() {
        // Paired with unregister in onDestroyView, so String events reach onEventBus only while
        // the views exist.
        EventBus.getDefault().register(this);
        rl_title.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        // Inflated with no parent and added above the grid items; its four TextViews are kept in
        // fields for setListener, onClick and onNumber.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.listview_home_title, null);
        tv_cash_withdrawal = (TextView) headerView.findViewById(R.id.tv_cash_withdrawal);
        tv_balance = (TextView) headerView.findViewById(R.id.tv_balance);
        tv_hb = (TextView) headerView.findViewById(R.id.tv_hb);
        tv_withdrawal = (TextView) headerView.findViewById(R.id.tv_withdrawal);
        gvBaseGridview.setVisibility(View.GONE);
        gvBaseGridview.addHeaderView(headerView);
        mvDetailsContainer.showLoading();
        adapter = new IntegralMallAdapter(getActivity(), mList);
        gvBaseGridview.setAdapter(adapter);
        // Pulls stay off until the first page arrives in onRefreshList, which sets BOTH.
        gvBaseGridview.setMode(XStaggerView.Mode.DISABLED);
        // The presenter gets the activity context before any request is started.
        presenter.onContext(getActivity());
        presenter.onRefresh();
        presenter.onUpdate();
        myPresenter.getInfo();
    }

    @Override
    protected void setListener() {
        // setView must run before this, since tv_cash_withdrawal and tv_withdrawal are only found
        // there and would still be null.
        mvDetailsContainer.setOnRetryClickListener(this);
        gvBaseGridview.setOnItemClickListener(this);
        gvBaseGridview.setXListViewListener(this);
        tv_cash_withdrawal.setOnClickListener(this);
        tv_withdrawal.setOnClickListener(this);
        rl_news.setOnClickListener(this);
        tv_explain.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除绑定
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // One Bundle per click; the news and retry cases leave it unused.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rl_news:
                startAct(NewsAct.class, null);
                break;
            case R.id.tv_explain:
                bundle.putString("url", "http://www.doll-manual.example/ttdoll/markdown/markdown.html?md=manual.md");
                startIntent(WebAct.class, bundle);
                break;
            case R.id.tv_cash_withdrawal:
                // String.valueOf turns a null balance into the text "null", which is what the next
                // screen receives if onNumber has not run yet.
                bundle.putString("balance", String.valueOf(balance));
                bundle.putString("service_charge", service_charge);
                startIntent(CashWithdrawalAct.class, bundle);
                break;
            case R.id.tv_withdrawal:
                bundle.putString("red_packet_balance", String.valueOf(red_packet_balance));
                startIntent(TurnOutAct.class, bundle);
                break;
            // The status view's retry click, set in setListener, lands here and reloads the first
            // page.
            case R.id.msv_no_network_retry_view:
                presenter.onRefresh();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the clicked view's adapter with the same position; a null entry
        // opens nothing.
        IntegralMallEntity entity = (IntegralMallEntity) parent.getAdapter().getItem(position);
        if (entity != null) {
            Bundle bundle = new Bundle();
            // The detail screen receives the item id as a string under "id".
            bundle.putString("id", String.valueOf(entity.id));
            startAct(IntegralMallDetailsAct.class, bundle);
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
    public void startAct(Class<?> cls, Bundle bundle) {
        startIntent(cls, bundle);
    }

    @Override
    public void onRefreshList(ArrayList<IntegralMallEntity> list) {
        if (gvBaseGridview == null) return;     // the views are gone (onDestroyView)
        // Pulls are enabled once a first page has arrived.
        gvBaseGridview.setMode(XStaggerView.Mode.BOTH);
        // A refresh replaces every row with the returned page.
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
        if (gvBaseGridview == null) return;
        gvBaseGridview.onRefreshComplete();
        // Load-more appends after the rows already shown.
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMore() {
        // The remaining callbacks also do nothing once unbind has nulled the grid.
        if (gvBaseGridview != null) {
            gvBaseGridview.onRefreshComplete();
        }
    }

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

    @Override
    public void onNumber(Meta meta) {
        // The three strings are kept for onClick; the two balances are also shown in the header.
        balance = meta.charge_balance;
        red_packet_balance = meta.red_packet_balance;
        service_charge = meta.service_charge;
        tv_balance.setText(meta.charge_balance);
        tv_hb.setText(meta.red_packet_balance);

        // Rebroadcasts meta to other subscribers, sticky for the tabs made later. This fragment
        // subscribes only to String events, so it does not receive this post itself.
        EventBus.getDefault().postSticky(new EventEntity(meta));

    }

    @Override
    public void onUpdate(HttpResponse response) {
        if (getActivity() == null) return;      // the fragment has left its activity
        PackageManager manager = getActivity().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            // response.version must be a decimal integer string. Integer.parseInt throws
            // NumberFormatException otherwise, and only NameNotFoundException is caught. For
            // example, with version code 300 installed, "301" calls checkUpdate and "300" does not.
            int vc = Integer.parseInt(response.version);
            if (info.versionCode < vc) {
                //对比版本号是否有新版本并全局更新
                presenter.checkUpdate(response.download_url, response.update_logs, response.update_force);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断更新安装权限
     */
    @Override
    public boolean requestPermission() {
        //判断是否有权限
        int flag = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (flag != PackageManager.PERMISSION_GRANTED) {
            // Asks for WRITE_EXTERNAL_STORAGE with request code 0 and returns false at once; the
            // user's answer arrives later through the activity's permission callback, so a false
            // return means the caller must wait rather than go on.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            return false;
        }
        // True only when the permission is already granted.
        return true;
    }


    @Subscribe
    public void onEventBus(String s) {
        LogUtils.e("EventBus成功");
        // Only the string "1" reloads the grid; every other string is just logged.
        if (s.equals("1")) {
            presenter.onRefresh();
        }
    }

    @Override
    public void signInImg(HttpResponse response) {

    }

    @Override
    public void getInfo(HttpResponse response) {
        // Returns when the views are unbound, as the other callbacks do.
        if (view_news == null) return;
        // For example, a notification_count of 3 shows view_news, while 0 hides it.
        if (response.notification_count > 0) {
            view_news.setVisibility(View.VISIBLE);
        } else {
            view_news.setVisibility(View.GONE);
        }
    }
}
