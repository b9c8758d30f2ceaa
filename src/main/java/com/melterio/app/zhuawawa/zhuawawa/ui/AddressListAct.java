/*
 * Shows the user's delivery addresses in a pull-to-refresh list and lets them add, edit, delete or
 * pick a default address. User actions go to AddressListPresenter, which answers through this
 * screen's View callbacks such as onRefreshList, onLoadList, deleteAddress and defaultAddress. The
 * same mList instance is given to the adapter and is only changed in place, so each change is
 * followed by notifyDataSetChanged. Delete and set-default first record the chosen row in position
 * or entity, because their callbacks read it afterwards.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.common.xlistview.OnRefreshListener;
import com.melterio.app.zhuawawa.common.xlistview.XListView;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.contract.AddressListContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.AddressListEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.AddressListPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.AddressListAdapter;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.MultipleStatusView;

import java.util.ArrayList;

/**
 * 收货地址列表界面
 */

public class AddressListAct extends BaseActivity implements OnRefreshListener, View.OnClickListener, AddressListContract.View<AddressListEntity>, AddressListAdapter.InnerItemOnclickListener, AdapterView.OnItemClickListener {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.xlv_address)
    XListView xlvAddress;
    @Bind(R.id.tv_add_address)
    TextView tvAddAddress;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.mv_details_container)
    MultipleStatusView mvDetailsContainer;
    @Bind(R.id.layout)
    RelativeLayout layout;
    /**
     * Created with this screen as its view, so presenter results come back to the callbacks below.
     */
    private AddressListPresenter listPresenter = new AddressListPresenter(this);

    private ArrayList<AddressListEntity> mList = new ArrayList<>();
    private AddressListAdapter adapter;
    /**
     * Row index of the pending delete, set in itemClick and read by deleteAddress.
     */
    private int position;
    /**
     * Row chosen as the new default in onItemClick and read by defaultAddress.
     */
    private AddressListEntity entity;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead(getString(R.string.address_list), R.drawable.ic_back);
        // The list stays hidden behind the loading state until onRefreshList shows it. The empty,
        // no-network and error callbacks only switch the status view.
        xlvAddress.setVisibility(View.GONE);
        mvDetailsContainer.showLoading();
        // The no-network retry button reports to onClick below.
        mvDetailsContainer.setOnRetryClickListener(this);
        adapter = new AddressListAdapter(AddressListAct.this, mList);
        adapter.setOnInnerItemOnClickListener(this);
        xlvAddress.setAdapter(adapter);
        xlvAddress.setDividerHeight(1);
        xlvAddress.setXListViewListener(this);
        xlvAddress.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns, so an address added or edited in AddressAct
        // appears without a manual pull.
        listPresenter.onRefresh();
    }

    @Override
    public void startAct(Class<?> cls, Bundle bundle) {
        startIntent(cls, bundle);
    }

    @Override
    public void onRefreshList(ArrayList<AddressListEntity> list) {
        // A refresh replaces the whole list rather than appending to it.
        mList.clear();
        mList.addAll(list);
        xlvAddress.onRefreshComplete();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        xlvAddress.onRefreshComplete();
        xlvAddress.setVisibility(View.VISIBLE);
        mvDetailsContainer.showContent();
        xlvAddress.setMode(XListView.Mode.BOTH);
    }

    @Override
    public void onLoadList(ArrayList<AddressListEntity> list) {
        xlvAddress.onRefreshComplete();
        // A loaded page is appended after the rows already shown.
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMore() {
        xlvAddress.onRefreshComplete();
    }

    @Override
    public void onNoData() {
        mvDetailsContainer.showEmpty();
        xlvAddress.onRefreshComplete();
    }

    @Override
    public void onFailure() {
        mvDetailsContainer.showNoNetwork();
        xlvAddress.onRefreshComplete();
    }

    @Override
    public void onError() {
        mvDetailsContainer.showError();
        xlvAddress.onRefreshComplete();
    }

    @Override
    public void defaultAddress() {
        Notification.showToastMsg("设置成功!");
        // The flag is cleared on every row and then set on the chosen one, so only one row shows
        // as default.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).is_default = false;
        }
        entity.is_default = true;
        UserEntity user = AppApplication.getInstance().getCurUser();
        // The cached address is city, district and address joined with no separator. For example,
        // "CityA", "DistB" and "12 Road" give "CityADistB12 Road".
        user.address = entity.city + entity.district + entity.address;
        user.address_id = String.valueOf(entity.id);
        // The id and the address text are stored under the "address_id" and "address" keys. After
        // that, listeners are told the current user changed.
        AppApplication.set("address_id", user.address_id);
        AppApplication.set("address", user.address);
        AppApplication.getInstance().setCurUser(user);
        UserEntity.notifyChanged(UserEntity.getCurUser());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAddress() {
        // The default flag is checked before remove, because removing the row shifts the later
        // rows down. Deleting the default row also empties the cached address and its stored keys.
        if (mList.get(position).is_default) {//删除是默认代表自己手机缓存清空操作
            UserEntity user = AppApplication.getInstance().getCurUser();
            user.address = "";
            user.address_id = "";
            AppApplication.set("address_id", "");
            AppApplication.set("address", "");
            AppApplication.getInstance().setCurUser(user);
            UserEntity.notifyChanged(UserEntity.getCurUser());
        }

        mList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        listPresenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        listPresenter.onLoad();
    }

    @OnClick({R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address:
                startAct(AddressAct.class, null);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msv_no_network_retry_view:
                if (listPresenter != null) {
                    listPresenter.onRefresh();
                }
                break;
        }
    }

    @Override
    public void itemClick(View v) {
        // The tapped button's tag is cast to int and used as the row index into mList.
        int position = (int) v.getTag();
        switch (v.getId()) {
            // The tv_modify button triggers a delete. The index is saved first so that
            // deleteAddress can find the row when the presenter answers.
            case R.id.tv_modify:
                this.position = position;
                listPresenter.deleteAddress(String.valueOf(mList.get(position).id));
                break;
            case R.id.tv_edit:
                // The row's fields are copied into a Bundle so that AddressAct opens pre-filled.
                // The id travels as a string.
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(mList.get(position).id));
                bundle.putString("consignee", mList.get(position).consignee);
                bundle.putString("phone", mList.get(position).phone);
                bundle.putString("province", mList.get(position).province);
                bundle.putString("city", mList.get(position).city);
                bundle.putString("district", mList.get(position).district);
                bundle.putString("address", mList.get(position).address);
                startAct(AddressAct.class, bundle);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read through the parent's adapter and kept in entity, because defaultAddress
        // updates it once the request succeeds.
        entity = (AddressListEntity) parent.getAdapter().getItem(position);
        listPresenter.defaultAddress(String.valueOf(entity.id));
    }
}
