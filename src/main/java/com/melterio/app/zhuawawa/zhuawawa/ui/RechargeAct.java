/*
 * Lists recharge packages in a grid and starts a purchase when one is tapped. initView shows the
 * diamond balance passed in the intent extras and wires the grid to mList through RechargeAdapter.
 * Every onResume asks RechargePresenter for the balance and the package list, and the list arrives
 * in onRefreshList. A tap hands the package id to WebViewPresenter.Recharge. When Diamonds(int)
 * receives a value, it requests the balance again and may log a value event to MobclickAgent.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.gridview.XStaggerViewThree;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.RechargeContract;
import com.melterio.app.zhuawawa.zhuawawa.contract.WebViewContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.RechargeEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.RechargePresenter;
import com.melterio.app.zhuawawa.zhuawawa.presenter.WebViewPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.RechargeAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 充值套餐
 */
public class RechargeAct extends BaseActivity implements WebViewContract.View, AdapterView.OnItemClickListener, RechargeContract.View<RechargeEntity> {


    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.gv_base_gridview)
    XStaggerViewThree gvBaseGridview;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.tv_diamonds)
    TextView tv_diamonds;
    private RechargeAdapter adapter;
    private ArrayList<RechargeEntity> mList = new ArrayList<RechargeEntity>();
    /**
     * RechargePresenter supplies the balance and the packages, while WebViewPresenter performs the
     * recharge for a chosen package.
     */
    private RechargePresenter presenter = new RechargePresenter(this);
    private final WebViewPresenter mPresenter = new WebViewPresenter(this);
    /**
     * This map is passed to onEvent, which adds the recharge amount under one key before logging.
     */
    HashMap<String, String> map_value = new HashMap<>();
    private int Promoters = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead("充值", R.drawable.ic_back);
        Bundle bundle = getIntent().getExtras();
        // Extras are optional. When present, the balance is read as text under the key "diamonds"
        // and shown as given.
        if (bundle != null){
            tv_diamonds.setText(bundle.getString("diamonds"));
        }
        adapter = new RechargeAdapter(this, mList);
        gvBaseGridview.setAdapter(adapter);
        gvBaseGridview.setMode(XStaggerViewThree.Mode.DISABLED);
        gvBaseGridview.setOnItemClickListener(this);
        // The web-view presenter needs a Context as well as its view callback.
        mPresenter.setContext(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Both requests run on every resume rather than once in initView, so the balance and the
        // packages are reloaded whenever the screen returns to the foreground.
        presenter.Diamonds();
        presenter.onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        // The item is read from the grid's own adapter at the reported position i, not from mList
        // directly.
        RechargeEntity info = (RechargeEntity) adapterView.getAdapter().getItem(i);
        mPresenter.Recharge(String.valueOf(info.id));
    }

    @Override
    public void startAct(Class<?> clz, Bundle bundle) {
        startIntent(clz, bundle);
    }

    @Override
    public void onRefreshList(ArrayList<RechargeEntity> list)
    {
        // The contents are replaced in place, so the adapter holding mList sees the new packages
        // after notifyDataSetChanged.
        mList.clear();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
        gvBaseGridview.setVisibility(View.VISIBLE);
        gvBaseGridview.onRefreshComplete();
    }

    @Override
    public void onLoadList(ArrayList<RechargeEntity> list) {

    }

    @Override
    public void onNoMore() {

    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onReload(String url) {

    }

    @Override
    public void executeJs(String tpls) {

    }

    @Override
    public void loadJs(String tpls) {

    }

    @Override
    public void startIntentActivityForResult(Intent intent, int requestCode) {

    }

    @Override
    public boolean requestReadSdKaPermission() {
        return false;
    }

    @Override
    public boolean requestCameraPermission() {
        return false;
    }

    @Override
    public boolean requestCallPermission() {
        return false;
    }

    @Override
    public boolean requestPermission() {
        return false;
    }

    @Override
    public void closeDialog() {

    }

    @Override
    public void closeSelf() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void Diamonds(int value) {
        // The balance is requested again each time a recharge value arrives.
        presenter.Diamonds();
        // The event is logged only when Promoters equals 1.
        switch (Promoters){
            case 1:
                onEvent(this,"ZL600020",map_value, value);
                break;
        }
    }

    /**友盟充值统计*/
    public static void onEvent(Context context, String eventId, HashMap<String,String> map, int value){
        // The caller's map is reused across calls, so the "充值" entry is overwritten each time. A
        // value of 60 is stored as the string "60" and also passed as the numeric event value.
        map.put("充值",String.valueOf(value));
        MobclickAgent.onEventValue(context,eventId,map,value);
    }
    @Override
    public void Diamonds(HttpResponse httpResponse)
    {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with MobclickAgent.onResume in onResume, so the analytics session covers the
        // time the screen is in the foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
