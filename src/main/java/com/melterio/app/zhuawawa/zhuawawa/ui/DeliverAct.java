/*
 * Lists DeliverEntity rows, lets the user tick rows, and sends the ticked ids with the user's
 * address id through DeliverPresenter. The presenter reports back through onRefreshList,
 * onLoadList, onNoMore, onNoData, onFailure or onError, and each of these ends the list's refresh
 * state. mList is the same list the DollAdapter displays, so the callbacks that change data edit
 * it and then notify the adapter. A delivery request is sent only while the delivering flag is
 * false, and deliveGoods or Reset clears that flag.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.melterio.app.zhuawawa.zhuawawa.contract.DeliverContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.DeliverEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.DeliverPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.DollAdapter;

import java.util.ArrayList;

/**
 * 发货界面
 */
public class DeliverAct extends BaseActivity implements OnRefreshListener,DeliverContract.View<DeliverEntity>,AdapterView.OnItemClickListener{
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.tv_address_title)
    TextView tvAddressTitle;
    @Bind(R.id.rl_address_info)
    RelativeLayout rlAddressInfo;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.xlv_deliver)
    XListView xlvDeliver;
    @Bind(R.id.tv_address)
    TextView tv_address;
    private DollAdapter adapter;
    /**
     * Built with this activity as its view, so the presenter can call back the
     * DeliverContract.View methods below.
     */
    private DeliverPresenter presenter = new DeliverPresenter(this);
    private ArrayList<DeliverEntity> mList = new ArrayList<>();
    private String ids = "";

    /**
     * Set while a delivery request is outstanding, so a second confirm tap does not send another
     * one. deliveGoods and Reset clear it.
     */
    boolean delivering = false;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_deliver;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead("发货", R.drawable.ic_back);
        adapter = new DollAdapter(this, mList);
        xlvDeliver.setAdapter(adapter);
        xlvDeliver.setDividerHeight(1);
        // Pull actions stay off until the first refresh result arrives; onRefreshList switches the
        // mode to BOTH.
        xlvDeliver.setMode(XListView.Mode.DISABLED);
        xlvDeliver.setXListViewListener(this);
        xlvDeliver.setOnItemClickListener(this);
        presenter.onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserEntity entity = UserEntity.getCurUser();
        // Re-read on every resume, so an address changed while another screen was in front shows
        // on return. An empty address leaves the current text in place.
        if(!TextUtils.isEmpty(entity.address)){
            tv_address.setText(entity.address);
        }
    }

    @OnClick({R.id.tv_confirm, R.id.rl_address_info})
    public void onViewClicked(View view) {
        UserEntity entity = UserEntity.getCurUser();
        switch (view.getId()) {
            case R.id.tv_confirm:
                    ids = "";
                    // Rows whose is_default flag was set by onItemClick are the selected ones.
                    // Their ids are joined with trailing commas: ids 3 and 7 give "3,7,", and the
                    // substring below drops the last comma to send "3,7".
                    for(int i =0;i < mList.size();i++) {
                        if(mList.get(i).is_default) {
                            ids = ids + mList.get(i).id + ",";
                        }
                    }

                    if(!TextUtils.isEmpty(ids) && !TextUtils.isEmpty(entity.address_id)) {
                        ids = ids.substring(0, ids.length() - 1);
                        createDlg();
                        if(!delivering) {
                            delivering = true;
                            presenter.deliveGoods(ids,entity.address_id);
                        }
                    }
                else{
                    if(TextUtils.isEmpty(ids)){
                        Notification.showToastMsg("请选择您需要发货的娃娃！");
                    }else if(TextUtils.isEmpty(entity.address_id)){
                        Notification.showToastMsg("请选择您的收货地址！");
                    }
                }


                break;
            case R.id.rl_address_info:
                startIntent(AddressListAct.class);
                break;
        }
    }

    @Override
    public void startAct(Class<?> activityCls, Bundle bundle) {
        startIntent(activityCls, bundle);
    }

    @Override
    public void onRefreshList(ArrayList<DeliverEntity> list) {
        mList.clear();
        mList.addAll(list);
        xlvDeliver.onRefreshComplete();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        xlvDeliver.onRefreshComplete();
        xlvDeliver.setMode(XListView.Mode.BOTH);
    }

    @Override
    public void onLoadList(ArrayList<DeliverEntity> list) {
        xlvDeliver.onRefreshComplete();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMore() {
        xlvDeliver.onRefreshComplete();
    }

    @Override
    public void onNoData() {
        // Nothing left to send: the rows sent before leave the list.
        mList.clear();
        adapter.notifyDataSetChanged();
        xlvDeliver.onRefreshComplete();
    }

    @Override
    public void onFailure() {
        xlvDeliver.onRefreshComplete();
    }

    @Override
    public void onError() {
        xlvDeliver.onRefreshComplete();
    }


    private DeliverEntity entity;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each tap flips is_default, the flag the confirm handler reads to decide which ids to
        // send.
        entity = ((DeliverEntity) parent.getAdapter().getItem(position));
        if(entity.is_default){
            entity.is_default = false;
        }else{
            entity.is_default = true;
        }
        adapter.notifyDataSetChanged();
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
    public void deliveGoods() {
        closeDlg();
        delivering = false;
        Notification.showToastMsg("成功！我们将及时为您发货！");
        // Reloads the list after a successful delivery. The rows are replaced through
        // onRefreshList, or the list is emptied through onNoData.
        presenter.onRefresh();//刷新列表
        ids = "";
    }

    /**
     * Clears the in-flight flag and the id string without reloading. Row selections stay as they
     * were, so confirm can be pressed again.
     */
    @Override
    public void Reset() {
        closeDlg();
        delivering = false;
        ids = "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ids = "";
    }
}
