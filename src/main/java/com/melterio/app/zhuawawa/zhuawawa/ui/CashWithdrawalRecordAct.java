/*
 * Shows the user's withdrawal records in a pull-to-refresh list, with a native ad placed in the
 * list's header. initView builds the header, shows the loading state, starts the ad request and
 * asks the presenter for the first page. The presenter answers through the
 * CashWithdrawalRecordContract.View callbacks, and each one posts its work with runOnUiThread, so
 * they can be called from any thread. Pull gestures and the retry button all go back to the
 * presenter. The ad listener keeps one ad view at a time, destroys the old one when a new one
 * arrives, and reloads after the user closes the shown ad.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.utils.LogUtils;
import com.melterio.app.zhuawawa.common.xlistview.OnRefreshListener;
import com.melterio.app.zhuawawa.common.xlistview.XListView;
import com.melterio.app.zhuawawa.zhuawawa.contract.CashWithdrawalRecordContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.CashWithdrawalRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.CashWithdrawalRecordPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.CashWithdrawalRecordAdapter;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.MultipleStatusView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class CashWithdrawalRecordAct extends BaseActivity
        implements CashWithdrawalRecordContract.View, View.OnClickListener, OnRefreshListener {

    @Bind(R.id.mv_details_container)
    MultipleStatusView mvDetailsContainer;
    @Bind(R.id.xlv_cash_withdrawal)
    XListView xlvCashWithdrawal;
    /**
     * Created in initView, so it is null before then; onRefreshList checks for that.
     */
    private CashWithdrawalRecordAdapter adapter;
    /**
     * The adapter is built with this instance, so the field is only cleared and appended to, never
     * reassigned.
     */
    private ArrayList<CashWithdrawalRecordEntity> list = new ArrayList<>();
    /**
     * Built during field initialization with this activity as its view, before initView runs.
     */
    private CashWithdrawalRecordPresenter presenter = new CashWithdrawalRecordPresenter(this);
    /**
     * Replaced by a new instance on every loadAd call.
     */
    private NativeExpressAD nativeExpressAD;
    /**
     * Lives inside the list header inflated in initView and is null until then, which is why
     * onADClosed checks it.
     */
    private FrameLayout fl_advertisement;
    /**
     * The single ad view currently held. It is destroyed before it is replaced and again in
     * onDestroy.
     */
    private NativeExpressADView nativeExpressADView;

    /**
     * When a flag is true, getMyADSize uses the SDK's full-width or auto-height constant. Only
     * when it is false are adWidth and adHeight read.
     */
    private boolean isAdFullWidth = true;
    private boolean isAdAutoHeight = true;

    private int adWidth;
    private int adHeight;
    /**
     * Receives the results of each loadAd request and drives the ad header through load, render,
     * show and close.
     */
    private NativeExpressAD.NativeExpressADListener mNativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {

        @Override
        public void onNoAD(AdError adError) {
            // A failed request is only logged; no retry is made from here.
            String error = String.format("error code: %d, error msg: %s", adError.getErrorCode(),
                    adError.getErrorMsg());
            LogUtils.e(error);
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            LogUtils.e("onADLoaded: " + adList.size());

            // A later load, for example after a close, delivers a new view. The old one is
            // destroyed first so only one is ever held.
            if (nativeExpressADView != null) {
                nativeExpressADView.destroy();
            }
            // loadAd requests a single ad, so only the first entry is used.
            nativeExpressADView = adList.get(0);
            // pattern type 2 is a video ad
            if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                nativeExpressADView.setMediaListener(mediaListener);
            }

            // The view is attached before render is called. The container becomes visible only in
            // onRenderSuccess.
            fl_advertisement.addView(nativeExpressADView);
            nativeExpressADView.render();
        }

        @Override
        public void onRenderFail(NativeExpressADView adView) {
            LogUtils.e("onRenderFail");
        }

        @Override
        public void onRenderSuccess(NativeExpressADView adView) {
            // The header shows only after rendering succeeds. A render failure is just logged.
            fl_advertisement.setVisibility(View.VISIBLE);
        }

        @Override
        public void onADExposure(NativeExpressADView adView) {
            Log.e("adlog", "onADExposure");
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            Log.e("adlog", "onADClicked");
        }

        /**
         * Once the shown ad is closed, clear the container and load a new one.
         */
        @Override
        public void onADClosed(NativeExpressADView adView) {
            if (null == fl_advertisement) {
                return;
            }
            // A reload starts only if something was shown, so a close with an empty container
            // starts no extra request.
            if (fl_advertisement.getChildCount() > 0) {
                fl_advertisement.removeAllViews();
                loadAd();
            }
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            Log.e("adlog", "onADLeftApplication");
        }

        @Override
        public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            Log.e("adlog", "onADOpenOverlay");
        }

        @Override
        public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            Log.e("adlog", "onADCloseOverlay");
        }
    };

    /**
     * Registered only for video ads in onADLoaded. Every callback just logs, and some include the
     * player state.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            // getVideoInfo returns null when the ad has no video player, and the log then reads
            // "onVideoInit: null".
            LogUtils.e("onVideoInit: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            LogUtils.e("onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            LogUtils.e("onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            LogUtils.e("onVideoStart: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            LogUtils.e("onVideoPause: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            LogUtils.e("onVideoComplete: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            LogUtils.e("onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            LogUtils.e("onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            LogUtils.e("onVideoPageClose");
        }
    };


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cash_withdrawal_record;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead("提现记录", R.drawable.ic_back);

        // The ad container sits in a header view, so it scrolls with the records. Inflating with a
        // null root means the layout's root LayoutParams are not applied.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_advertisement, null);
        fl_advertisement = (FrameLayout) inflate.findViewById(R.id.fl_advertisement);
        // The header is added before the adapter is set on the list.
        xlvCashWithdrawal.addHeaderView(inflate);

        // The loading view stays until one of the presenter callbacks switches the container's
        // state.
        mvDetailsContainer.showLoading();
        mvDetailsContainer.setOnRetryClickListener(this);
        // Pull gestures stay off until a refresh succeeds and onRefreshList turns on BOTH. After
        // an empty, failed or error result, only the retry button can reload.
        xlvCashWithdrawal.setMode(XListView.Mode.DISABLED);
        adapter = new CashWithdrawalRecordAdapter(this, list);
        xlvCashWithdrawal.setAdapter(adapter);
        xlvCashWithdrawal.setDividerHeight(1);
        xlvCashWithdrawal.setXListViewListener(this);

        // The ad request and the first data request start together, and neither waits on the
        // other.
        loadAd();
        presenter.onRefresh();
    }


    @Override
    public void startAct(Class<?> activity, Bundle bundle) {
        startIntent(activity, bundle);
    }

    @Override
    public void onRefreshList(final ArrayList list) {
        // A refresh replaces the whole list. onLoadList only appends. The list changes on the UI
        // thread, where the list view reads it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CashWithdrawalRecordAct.this.list.clear();
                CashWithdrawalRecordAct.this.list.addAll(list);
                xlvCashWithdrawal.onRefreshComplete();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                xlvCashWithdrawal.onRefreshComplete();
                // Leaves any loading, empty or error state and shows the list.
                mvDetailsContainer.showContent();
                // From the first successful refresh on, both pull-down refresh and pull-up
                // load-more are active.
                xlvCashWithdrawal.setMode(XListView.Mode.BOTH);
            }
        });
    }

    @Override
    public void onLoadList(final ArrayList list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each page is appended after the rows already shown, in the order the presenter
                // delivers them.
                CashWithdrawalRecordAct.this.list.addAll(list);
                xlvCashWithdrawal.onRefreshComplete();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The end of the data only stops the list's refresh indicator; the rows already shown stay.
     */
    @Override
    public void onNoMore() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                xlvCashWithdrawal.onRefreshComplete();
            }
        });
    }

    /**
     * The container switches to its empty view and the refresh indicator stops.
     */
    @Override
    public void onNoData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mvDetailsContainer.showEmpty();
                xlvCashWithdrawal.onRefreshComplete();
            }
        });
    }

    /**
     * The no-network view carries the retry button that onClick handles.
     */
    @Override
    public void onFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mvDetailsContainer.showNoNetwork();
                xlvCashWithdrawal.onRefreshComplete();
            }
        });
    }

    /**
     * Shows the container's error view and stops the refresh indicator.
     */
    @Override
    public void onError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mvDetailsContainer.showError();
                xlvCashWithdrawal.onRefreshComplete();
            }
        });
    }

    /**
     * Registered on the status container in initView, so clicks from its retry view arrive here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msv_no_network_retry_view:
                if (null != presenter) {
                    // Retry runs a full first-page refresh, the same as the initial load.
                    presenter.onRefresh();
                }
                break;
            default:
        }
    }

    /**
     * Pull-down reloads from the first page, and the result comes back through onRefreshList.
     */
    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    /**
     * Pull-up asks for the next page, which arrives through onLoadList, or onNoMore when nothing
     * is left.
     */
    @Override
    public void onLoadMore() {
        presenter.onLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The one held ad view is released with the activity.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    /**
     * Formats the player's state, duration and position. A player with state 1, duration 15000 and
     * position 3000 gives "{state:1,duration:15000,position:3000}"; with no player it returns
     * null.
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "{state:" + videoPlayer.getVideoState() + ",duration:" + videoPlayer.getDuration() + ",position:" + videoPlayer.getCurrentPosition()
                    + "}";
        }
        return null;
    }

    /**
     * Each call builds a new ad loader at the current size and requests one ad. Results arrive in
     * mNativeExpressADListener.
     */
    private void loadAd() {
        try {
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(), "YOUR_APP_ID",
                    "YOUR_POS_ID", mNativeExpressADListener);
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true) // 是否自动播放静音
                    .build());
            // Requests exactly one ad, which is why onADLoaded uses only the first list entry.
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
            // A NumberFormatException during setup is logged and shown as a short toast. Other
            // exceptions are not caught here.
            LogUtils.e("ad size invalid.");
            Toast.makeText(CashWithdrawalRecordAct.this, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据选择的尺寸，返回对应的ADSize
     */
    private ADSize getMyADSize() {
        // -1 is used when isAdFullWidth is set and -2 when isAdAutoHeight is set. With the
        // defaults (true, true) the result is ADSize(-1, -2): the list's width, the ad's height.
        int adWidth = isAdFullWidth ? ADSize.FULL_WIDTH : this.adWidth;
        int adHeight = isAdAutoHeight ? ADSize.AUTO_HEIGHT : this.adHeight;
        return new ADSize(adWidth, adHeight);
    }

}
