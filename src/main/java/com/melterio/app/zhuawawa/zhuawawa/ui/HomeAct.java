/*
 * Home screen that shows a staggered grid of dolls under a swipeable banner, plus an
 * unread-message label and a daily sign-in prompt. initView builds the list, asks HomePresenter
 * for banner data, the first page and a version check, and enforces a seven-day login window kept
 * as a formatted timestamp in AppApplication. The presenters answer through the contract methods
 * below: list results fill mList, which MainAdapter displays, and failures switch
 * MultipleStatusView between empty, error and no-network states. MyPresenter reloads user info on
 * every resume to drive the unread label and the sign-in dialog.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.banner.BannerAdapter;
import com.melterio.app.zhuawawa.common.banner.BannerBaseAdapter;
import com.melterio.app.zhuawawa.common.banner.BannerView;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.gridview.XStaggerView;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.common.utils.CommonUtils;
import com.melterio.app.zhuawawa.common.xlistview.OnRefreshListener;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.contract.HomeContract;
import com.melterio.app.zhuawawa.zhuawawa.contract.MyContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.DollsEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.SliderEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.HomePresenter;
import com.melterio.app.zhuawawa.zhuawawa.presenter.MyPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.MainAdapter;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.MultipleStatusView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HomeAct extends BaseActivity implements MyContract.View, HomeContract.View<DollsEntity>, View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.my)
    RelativeLayout my;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.gv_base_gridview)
    XStaggerView gvBaseGridview;
    @Bind(R.id.mv_purchase_voucher)
    MultipleStatusView mvPurchaseVoucher;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.tv_news)
    TextView tv_news;
    private BannerView mBannerView;
    private BannerAdapter mAdapter;
    private ArrayList<String> mDatas;
    SliderEntity sliderEntity = new SliderEntity();
    SliderEntity sliderEntity1 = new SliderEntity();
    SliderEntity sliderEntity2 = new SliderEntity();
    ArrayList<SliderEntity> list = new ArrayList<>();

    /**
     * Both presenters get this activity as their view when constructed and answer through the
     * HomeContract and MyContract callbacks below.
     */
    private HomePresenter presenter = new HomePresenter(this);
    private MainAdapter adapter;
    /**
     * Shared with MainAdapter: onRefreshList replaces its contents and onLoadList appends, each
     * followed by notifyDataSetChanged.
     */
    private ArrayList<DollsEntity> mList = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private long mExitTime;
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        // The banner lives in a header row of the grid, so it scrolls together with the dolls.
        View header = LayoutInflater.from(this).inflate(R.layout.view_header_home,null);
        mBannerView  = (BannerView) header.findViewById(R.id.bannerView);
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.setAdapter(mAdapter = new BannerAdapter(this));

        // The grid stays hidden and in DISABLED mode until onRefreshList delivers the first page,
        // so only the loading view shows and pull gestures do nothing before then.
        mvPurchaseVoucher.showLoading();
        mvPurchaseVoucher.setOnRetryClickListener(this);
        gvBaseGridview.setXListViewListener(this);
        gvBaseGridview.setVisibility(View.GONE);
        gvBaseGridview.addHeaderView(header);
        adapter = new MainAdapter(this, mList);
        gvBaseGridview.setAdapter(adapter);
        gvBaseGridview.setMode(XStaggerView.Mode.DISABLED);
        gvBaseGridview.setOnItemClickListener(this);
        presenter.sliderData();
        presenter.onRefresh();
        presenter.onUpdate();
        UserEntity.getCurUser();
        // The limit 7*24*60*60 is 604800 seconds, the unit compareTimeResult returns; a timestamp
        // eight days old gives 691200 and forces a new login. Otherwise, and when no timestamp is
        // stored, setTime overwrites it with now, so the window counts from the last time this
        // screen was created.
        if (!TextUtils.isEmpty(AppApplication.get(getString(R.string.loginTime),null))){
            if (compareTimeResult(AppApplication.get(getString(R.string.loginTime),null),getNowTime())>7*24*60*60) {
                //登录超时
                AppApplication.set(getString(R.string.access_token), "");
                finish();
                startAct(LoginAct.class, null);
            }else{
                setTime();
            }
        }else{
            setTime();
        }

    }
    /**
     * Stores the current time in the format compareTimeResult parses.
     */
    public void setTime(){
        AppApplication.set(getString(R.string.loginTime),getNowTime());
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the unread label and sign-in check reflect
        // changes made elsewhere.
        myPresenter.getInfo();
    }

    @OnClick({R.id.return_rl, R.id.my,R.id.tv_news})
    public void setClick(View view) {
        switch (view.getId()) {
            // This activity is registered in the application's activity list before MyAct opens;
            // HomeAct is not finished here.
            case R.id.return_rl://我的
                AppApplication.getInstance().addActivity(this);
                startIntent(MyAct.class);
                break;
            case R.id.my://积分商城
                startIntent(IntegralMallAct.class);
                break;
            case R.id.tv_news:
                startIntent(NewsAct.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press shows the toast and records the time; a second press within 2000 ms
            // finishes. Presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms only
            // show the toast again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Notification.showToastMsg(R.string.toast_exit);
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling does not close the
            // screen on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The item is read through the parent's adapter; a null item is ignored, and dolls whose
        // status is 102 do not open PlayAct.
        DollsEntity entity = (DollsEntity) parent.getAdapter().getItem(position);
        if (entity != null&&entity.status!=102) {
            bundle.putString("roomid", entity.id);
            startAct(PlayAct.class, bundle);
        }
    }

    /**
     * 根据点击的Banner的位置来分发出去数据
     * 比如这里就根据数据项的内容分发出去了
     */
    private void dealWithMenu(SliderEntity menu) {
        // A null banner item is ignored. Of the other cases, unknown types and inner_jump with
        // value rank_r open nothing, while rank_c and ad open the same screens whether given as
        // the type or as an inner_jump value.
        if (menu == null) {
            return;
        }
        //类型,（链接：url 娃娃机：room_id ，内部跳转：inner_jump）
        if (menu.type.equals("url") ){
            Bundle bundle = new Bundle();
            bundle.putString("url", menu.value);
            startIntent(WebAct.class, bundle);
        } else if (menu.type.equals("room_id")){
            Bundle bundle = new Bundle();
            bundle.putString("roomid", menu.value);
            startAct(PlayAct.class, bundle);
        } else if (menu.type.equals("inner_jump")) { //rank_r = 充值排行，rank_c=消费排行，ad=广告
            if (menu.value.equals("rank_r")) {
                // 充值排行无跳转
            } else if (menu.value.equals("rank_c")) {
                startAct(RankingAct.class, null);
            } else if (menu.value.equals("ad")) {
                startAct(AdvertisementAct.class, null);
            }
        } else if (menu.type.equals("rank_c")){
            startAct(RankingAct.class, null);
        } else if (menu.type.equals("ad")){
            startAct(AdvertisementAct.class, null);
        }
    }
    @Override
    public void startAct(Class<?> cls, Bundle bundle) {
        // Navigation requested through the contract goes to the base activity's startIntent; the
        // bundle may be null.
        startIntent(cls, bundle);
    }

    @Override
    public void onRefreshList(ArrayList<DollsEntity> list) {
        // BOTH turns on pull-to-refresh and load-more now that a first page exists.
        gvBaseGridview.setMode(XStaggerView.Mode.BOTH);
        gvBaseGridview.setVisibility(View.VISIBLE);
        mList.clear();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
        mvPurchaseVoucher.showContent();
        gvBaseGridview.setVisibility(View.VISIBLE);
        // Each result callback below also calls onRefreshComplete, so the grid's indicator stops
        // whichever callback the presenter picks.
        gvBaseGridview.onRefreshComplete();
    }

    @Override
    public void onLoadList(ArrayList<DollsEntity> list) {
        gvBaseGridview.onRefreshComplete();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMore() {
        gvBaseGridview.onRefreshComplete();
    }

    @Override
    public void onNoData() {
        gvBaseGridview.onRefreshComplete();
        // The status view covers the grid with the empty, no-network or error state; its retry
        // view leads to onClick.
        mvPurchaseVoucher.showEmpty();
    }

    @Override
    public void onFailure() {
        gvBaseGridview.onRefreshComplete();
        mvPurchaseVoucher.showNoNetwork();
    }

    @Override
    public void onError() {
        gvBaseGridview.onRefreshComplete();
        mvPurchaseVoucher.showError();
    }

    @Override
    public void getSlider(ArrayList<SliderEntity> list) {
        // Only the first non-empty list fills the banner; once the adapter holds items, later
        // slider results are ignored, and an empty list changes nothing.
        if (list.size()>0&&mAdapter.getCount()==0){
            mAdapter.setData(list);
            mBannerView.setVisibility(View.VISIBLE);
            mAdapter.setOnPageTouchListener(new BannerBaseAdapter.OnPageTouchListener<SliderEntity>() {
                @Override
                public void onPageClick(int position, SliderEntity menu) {
                    dealWithMenu(menu);
                }

                @Override
                public void onPageDown() {
                    // Auto-scroll pauses while a finger is down on a page and resumes on release.
                    mBannerView.stopAutoScroll();
                }

                @Override
                public void onPageUp() {
                    mBannerView.startAutoScroll();
                }
            });
        }
    }

    @Override
    public boolean requestPermission() {
        // Returns true when storage write access is already granted. Otherwise it requests it with
        // code 0 and returns false; the answer arrives in onRequestPermissionsResult.
        boolean willUpdate = true;
        int permissionStorage = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionStorage != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
            willUpdate = false;
        }
        return willUpdate;
    }

    @Override
    public void onUpdate(HttpResponse response) {
        // An update is offered only when the server's version number is strictly greater than the
        // installed versionCode: installed 5 with version "6" calls checkUpdate, while "5" does
        // nothing. Only NameNotFoundException is caught here.
        PackageManager pm = getPackageManager();
        try {
            // 得到应用程序的PackageInfo对象
            if (pm.getPackageInfo(getPackageName(), 0).versionCode<Integer.parseInt(response.version)) {
                presenter.checkUpdate( response.download_url, response.update_logs, response.update_force);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 0 matches the request made in requestPermission; a refusal shows the
            // update-cancelled toast.
            case 0:
                if (!CommonUtils.checkGrantResults(grantResults)) {
                    Notification.showToastMsg(R.string.app_update_cancel);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getInfo(HttpResponse response) {
        // If the user has not signed in today, MyPresenter fetches the sign-in images, which
        // return through signInImg and open its dialog.
        if (!response.today_already_sign_in) {
            myPresenter.signInImg();
        }
        // A count of 3 shows the label with 3 unread messages; zero or less hides it.
        if (response.notification_count>0){
            tv_news.setVisibility(View.VISIBLE);
            tv_news.setText("您有"+String.valueOf(response.notification_count)+"条未读消息");
        }else {
            tv_news.setVisibility(View.GONE);
        }
    }

    @Override
    public void signInImg(HttpResponse response) {
        myPresenter.onDialog(response.img_1, response.img_2);
    }

    public String  getNowTime(){
        // Local time to the second; compareTimeResult parses with the same pattern, so the two
        // must stay in step.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        Date date = new Date(System.currentTimeMillis());
        return  String.valueOf(df.format(date));
    }

    /**
     * Returns endDate minus startDate in whole seconds, truncated toward zero: times one hour
     * apart give 3600, and an earlier endDate gives a negative value. If either string fails to
     * parse, 0 is returned, which the login check treats as not expired.
     */
    public int compareTimeResult(String startDate, String endDate) {
        int intBetweenDays = 0;

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式

        try {
            Date d1 = df.parse(endDate);
            Date d2 = df.parse(startDate);
            long diff = d1.getTime() - d2.getTime();//获取时间差，这样得到的差值是毫秒级别
            long  minutes = diff / (1000);
            intBetweenDays= (int)minutes;

        } catch (Exception e) {
        }
        return intBetweenDays;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The retry view inside MultipleStatusView; retrying reloads the first page.
            case R.id.msv_no_network_retry_view:
                if (null != presenter) {
                    presenter.onRefresh();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-down and load-more gestures from the grid map to presenter.onRefresh and
        // presenter.onLoad.
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.onLoad();
    }
}
