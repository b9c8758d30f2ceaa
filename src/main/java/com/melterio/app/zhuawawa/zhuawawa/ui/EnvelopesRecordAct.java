/*
 * Lists red-envelope records in a pull-to-refresh list, with one ad as the list's header. initView
 * sets up the header, status view and adapter, then starts an ad load and the first refresh.
 * EnvelopesRecordPresenter reports back through onRefreshList, onLoadList, onNoMore, onNoData,
 * onFailure and onError, and each of these posts its work to the UI thread. The adapter and those
 * callbacks share one list, which a refresh replaces and a load extends. The ad side keeps one
 * NativeExpressADView at a time, replaces it on each load and destroys it in onDestroy.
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
import com.melterio.app.zhuawawa.zhuawawa.contract.EnvelopesRecordContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.EnvelopesRecordEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.EnvelopesRecordPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.ReceiveAdapter;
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

/**
 * 红包记录
 */

public class EnvelopesRecordAct extends BaseActivity implements EnvelopesRecordContract.View, OnRefreshListener, View.OnClickListener {
    private EnvelopesRecordPresenter presenter = new EnvelopesRecordPresenter(this);
    @Bind(R.id.mv_details_container)
    MultipleStatusView mvDetailsContainer;
    @Bind(R.id.xlv_hb_record)
    XListView xlvHbRecord;

    private ReceiveAdapter adapter;

    /**
     * Handed to ReceiveAdapter at setup. This class changes it only inside UI-thread runnables,
     * each followed by notifyDataSetChanged.
     */
    private ArrayList<EnvelopesRecordEntity> list = new ArrayList<EnvelopesRecordEntity>();

    private FrameLayout fl_advertisement;
    private NativeExpressAD nativeExpressAD;
    /**
     * adWidth and adHeight are read only when the matching flag is false. With these defaults,
     * getMyADSize uses FULL_WIDTH and AUTO_HEIGHT.
     */
    private boolean isAdFullWidth = true;
    private boolean isAdAutoHeight = true;
    private int adWidth;
    private int adHeight;
    /**
     * The ad view currently in fl_advertisement. It is kept so that it can be destroyed when
     * replaced or when the activity ends.
     */
    private NativeExpressADView nativeExpressADView;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_envelopes_record;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead("红包记录", R.drawable.ic_back);

        // 广告作为列表头部
        View header = LayoutInflater.from(this).inflate(R.layout.item_advertisement, null);
        fl_advertisement = (FrameLayout) header.findViewById(R.id.fl_advertisement);
        xlvHbRecord.addHeaderView(header);


        // Loading shows until a presenter callback picks content, empty, no-network or error. The
        // retry click comes back through onClick.
        mvDetailsContainer.showLoading();
        mvDetailsContainer.setOnRetryClickListener(this);

        adapter = new ReceiveAdapter(this, list);

        // Pulling stays off until the first successful refresh switches the mode to BOTH. So no
        // refresh or load-more can start while the first request is pending.
        xlvHbRecord.setMode(XListView.Mode.DISABLED);
        xlvHbRecord.setXListViewListener(this);
        xlvHbRecord.setAdapter(adapter);

        // The ad load and the record refresh run independently. The listener fields that loadAd
        // uses are already set, because field initializers run before initView.
        loadAd();
        presenter.onRefresh();
    }

    @Override
    public void startAct(Class<?> cls, Bundle bundle) {
        startIntent(cls, bundle);
    }

    @Override
    public void onRefreshList(final ArrayList list) {
        // Replaces the whole list, whereas onLoadList appends. The data changes on the UI thread,
        // together with the notify.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EnvelopesRecordAct.this.list.clear();
                EnvelopesRecordAct.this.list.addAll(list);
                xlvHbRecord.onRefreshComplete();

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                xlvHbRecord.onRefreshComplete();
                mvDetailsContainer.showContent();

                // showContent and the switch to BOTH follow the data update, so the list is filled
                // before it becomes visible and draggable.
                xlvHbRecord.setMode(XListView.Mode.BOTH);
            }
        });
    }

    @Override
    public void onLoadList(final ArrayList list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Appends a page. Unlike onRefreshList, it leaves the status view and the mode
                // unchanged.
                EnvelopesRecordAct.this.list.addAll(list);
                xlvHbRecord.onRefreshComplete();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onNoMore() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only ends the pull indicator; the existing rows stay.
                xlvHbRecord.onRefreshComplete();
            }
        });
    }

    @Override
    public void onNoData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // onNoData, onFailure and onError each swap the list for a status screen and end
                // any running pull.
                mvDetailsContainer.showEmpty();
                xlvHbRecord.onRefreshComplete();
            }
        });
    }

    @Override
    public void onFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mvDetailsContainer.showNoNetwork();
                xlvHbRecord.onRefreshComplete();
            }
        });
    }

    @Override
    public void onError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mvDetailsContainer.showError();
                xlvHbRecord.onRefreshComplete();
            }
        });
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
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the no-network retry view triggers a refresh; any other id that reaches this
            // listener is ignored.
            case R.id.msv_no_network_retry_view:
                if (presenter != null) {
                    presenter.onRefresh();
                }
                break;
        }
    }


    private NativeExpressAD.NativeExpressADListener mNativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onNoAD(AdError adError) {
            // For example, code 1 with message "x" logs "error code: 1, error msg: x". The header
            // is not changed.
            String error = String.format("error code: %d, error msg: %s", adError.getErrorCode(),
                    adError.getErrorMsg());
            LogUtils.e(error);
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            LogUtils.e("onADLoaded: " + adList.size());

            // 释放前一个NativeExpressADView的资源
            if (nativeExpressADView != null) {
                nativeExpressADView.destroy();
            }

            // loadAD(1) requests a single ad, so only the first entry is taken.
            nativeExpressADView = adList.get(0);
            // Only ads whose pattern type is 2 get mediaListener, which just logs video events.
            if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                nativeExpressADView.setMediaListener(mediaListener);
            }
            // The view is added before render, and the container is shown only after
            // onRenderSuccess reports that rendering succeeded.
            fl_advertisement.addView(nativeExpressADView);
            nativeExpressADView.render();
        }

        @Override
        public void onRenderFail(NativeExpressADView adView) {
            LogUtils.e("onRenderFail");
        }

        @Override
        public void onRenderSuccess(NativeExpressADView adView) {
            fl_advertisement.setVisibility(View.VISIBLE);
        }

        @Override
        public void onADExposure(NativeExpressADView adView) {
            Log.e("AdDebug", "onADExposure");

        }

        @Override
        public void onADClicked(NativeExpressADView adView) {
            Log.e("AdDebug", "onADClicked");
        }

        @Override
        public void onADClosed(NativeExpressADView adView) {
            // Clearing the container and loading again replaces a closed ad. The child check skips
            // this when nothing is shown.
            if (fl_advertisement != null && fl_advertisement.getChildCount() > 0) {
                fl_advertisement.removeAllViews();
                loadAd();
            }
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            Log.e("AdDebug", "onADLeftApplication");
        }

        @Override
        public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            Log.e("AdDebug", "onADOpenOverlay");
        }

        @Override
        public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            Log.e("AdDebug", "onADCloseOverlay");
        }
    };
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView adView) {
            LogUtils.e("onVideoInit: "
                    + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView adView) {
            LogUtils.e("onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView adView, long l) {
            LogUtils.e("onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView adView) {
            LogUtils.e("onVideoStart: "
                    + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView adView) {
            LogUtils.e("onVideoPause: "
                    + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView adView) {
            LogUtils.e("onVideoComplete: "
                    + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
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

    /**
     * Formats player state for the video logs: state 1, duration 15000 and position 3000 give
     * "{state:1,duration:15000,position:3000}". A null player returns null, which the callers'
     * string concatenation prints as "null".
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            StringBuilder info = new StringBuilder();
            info.append("{state:").append(videoPlayer.getVideoState());
            info.append(",duration:").append(videoPlayer.getDuration());
            info.append(",position:").append(videoPlayer.getCurrentPosition());
            info.append("}");
            return info.toString();
        } else {
            return null;
        }
    }

    /**
     * Builds a new NativeExpressAD on each call, sized by getMyADSize and reporting to
     * mNativeExpressADListener, then requests one ad.
     */
    private void loadAd() {
        try {
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(),
                    "YOUR_APP_ID", "YOUR_POS_ID", mNativeExpressADListener); // 传入Activity
            // Ads that autoplay do so muted. The policy value 0 is passed through as given.
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build());
            nativeExpressAD.loadAD(1); // 拉取广告
        } catch (NumberFormatException e) {
            LogUtils.e("ad size invalid.");
            Toast.makeText(this, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * With the current flags this returns new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT).
     */
    private ADSize getMyADSize() {
        int width = isAdFullWidth ? ADSize.FULL_WIDTH : this.adWidth; // 宽度
        int height = isAdAutoHeight ? ADSize.AUTO_HEIGHT : this.adHeight; // 高度
        return new ADSize(width, height);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the current ad view. An earlier view destroyed in onADLoaded is no longer
        // referenced here.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }
}
