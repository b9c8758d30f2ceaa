/*
 * Shows a pull-to-refresh list of advertising records and a single native express ad in a separate
 * frame container. onCreate binds the views, wires the adapter over mList, then starts both the ad
 * request (refreshAd) and the first data load through the presenter. The presenter answers through
 * the contract callbacks, which replace or append to mList and end the list's refresh state.
 * XListView pull gestures call onRefresh and onLoadMore back into the presenter. Ad events arrive
 * through NativeExpressADListener: onADLoaded swaps in the new ad view, and onADClosed clears it
 * and requests another one.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.xlistview.OnRefreshListener;
import com.melterio.app.zhuawawa.common.xlistview.XListView;
import com.melterio.app.zhuawawa.zhuawawa.contract.AdvertisingRecordsListContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.AdvertisingRecordsListEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.AdvertisingRecordsListPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.AdvertisingRecordsAdapter;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class AdvertisingRecordsListAct extends Activity implements
        NativeExpressAD.NativeExpressADListener,
        AdvertisingRecordsListContract.View<AdvertisingRecordsListEntity>,
        OnRefreshListener{

    /**
     * Passed with PosID to the NativeExpressAD built in refreshAd; both are fixed for the life of
     * the class.
     */
    private static final String APPID = "YOUR_APP_ID";
    private static final String PosID = "YOUR_POS_ID";

    @Bind(R.id.xlv_advertising)
    XListView xlvAdvertising;
    @Bind(R.id.fl_advertisement)
    FrameLayout fl_advertisement;
    /**
     * Rebuilt on every refreshAd call, so it always refers to the most recent ad request.
     */
    private NativeExpressAD nativeExpressAD;
    /**
     * The ad view currently in fl_advertisement; kept so it can be destroyed before it is replaced
     * and in onDestroy.
     */
    private NativeExpressADView nativeExpressADView;
    private int adWidth; // 广告宽度
    private int adHeight; // 广告高度
    private boolean isAdFullWidth = false; // 广告是否为全屏宽，使用 adWidth 的替代变量
    private boolean isAdAutoHeight = true; // 广告是否为自适应高度，使用 adHeight 的替代变量

    private AdvertisingRecordsAdapter adapter;

    /**
     * Created at field initialisation with this activity as its view, so it exists before onCreate
     * runs.
     */
    private AdvertisingRecordsListPresenter presenter = new AdvertisingRecordsListPresenter(this);
    /**
     * The backing list handed to the adapter in onCreate; callbacks change its contents in place
     * and never assign a new list.
     */
    private ArrayList<AdvertisingRecordsListEntity> mList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising_records_list);
        // Must run after setContentView so the ids exist; xlvAdvertising and fl_advertisement are
        // null until this call.
        ButterKnife.bind(this);
        adapter = new AdvertisingRecordsAdapter(this, mList);
        xlvAdvertising.setAdapter(adapter);
        // Registers this activity for pull gestures, which arrive as onRefresh and onLoadMore.
        xlvAdvertising.setXListViewListener(this);
        // The ad request and the first page load are started together and complete independently.
        refreshAd();
        presenter.onRefresh();
    }

    @Override
    public void startAct(Class<?> cls, Bundle bundle) {

    }

    @Override
    public void onRefreshList(ArrayList<AdvertisingRecordsListEntity> list) {
        this.mList.clear();
        this.mList.addAll(list);
        xlvAdvertising.onRefreshComplete();
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
        xlvAdvertising.onRefreshComplete();
        xlvAdvertising.setMode(XListView.Mode.BOTH);
    }

    @Override
    public void onLoadList(ArrayList<AdvertisingRecordsListEntity> list) {
        xlvAdvertising.onRefreshComplete();
        this.mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMore() {
        xlvAdvertising.onRefreshComplete();
    }

    @Override
    public void onNoData() {
        xlvAdvertising.onRefreshComplete();
    }

    @Override
    public void onFailure() {
        xlvAdvertising.onRefreshComplete();
    }

    @Override
    public void onError() {
        xlvAdvertising.onRefreshComplete();
    }

    @Override
    public void onRefresh() {
        if (presenter != null){
            presenter.onRefresh();
            xlvAdvertising.setMode(XListView.Mode.BOTH);
        }
    }

    @Override
    public void onLoadMore() {
        if (presenter != null){
            presenter.onLoad();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys only the ad view currently held; an earlier one was already destroyed when it
        // was replaced.
        super.onDestroy();
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    @Override
    public void onNoAD(AdError error) {
        Log.e("appdev", String.format("onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg()));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.i("appdev", "onADLoaded: " + adList.size());
        // The previous ad view is destroyed before the field is overwritten, since no other
        // reference to it remains afterwards.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (fl_advertisement.getVisibility() != View.VISIBLE) {
            fl_advertisement.setVisibility(View.VISIBLE);
        }
        if (fl_advertisement.getChildCount() > 0) {
            fl_advertisement.removeAllViews();
        }

        nativeExpressADView = adList.get(0);
        Log.i("appdev", "onADLoaded, video info: " + getAdInfo(nativeExpressADView));
        // Pattern type 2 is the same case in which getAdInfo adds video details; only then are the
        // video callbacks attached.
        if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
            nativeExpressADView.setMediaListener(mediaListener);
        }

        // The view is added to the container before render is called, and the result of rendering
        // arrives in onRenderSuccess or onRenderFail.
        fl_advertisement.addView(nativeExpressADView);
        nativeExpressADView.render();
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        Log.e("appdev", "onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        Log.e("appdev", "onRenderSuccess");
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Log.e("appdev", "onADExposure");
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        Log.e("appdev", "onADClicked");
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        Log.i("appdev", "onADClosed");

        // 移除广告
        if (fl_advertisement != null && fl_advertisement.getChildCount() > 0) {
            fl_advertisement.removeAllViews();
        }

        refreshAd(); // closed之后继续loadAD
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        Log.e("appdev", "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        Log.e("appdev", "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        Log.e("appdev", "onADCloseOverlay");
    }

    /**
     * Logs each video lifecycle event; the start, pause, complete and init events also log the
     * player's state, duration and position through getVideoInfo.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {

        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.e("appdev", "onVideoInit: "+ getVideoInfo(nativeExpressADView.getBoundData()
                    .getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.e("appdev", "onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            Log.e("appdev", "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.e("appdev", "onVideoStart: "+ getVideoInfo(nativeExpressADView.getBoundData()
                    .getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.e("appdev", "onVideoPause: "+ getVideoInfo(nativeExpressADView.getBoundData()
                    .getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.e("appdev", "onVideoComplete: "+ getVideoInfo(nativeExpressADView.getBoundData()
                    .getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            Log.e("appdev", "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.e("appdev", "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            Log.e("appdev", "onVideoPageClose");
        }
    };

    /**
     * Builds "title:…,desc:…,patternType:…", adding a video part for pattern type 2; returns null
     * when no data is bound, which the log in onADLoaded prints as "null".
     */
    private String getAdInfo(NativeExpressADView adView) {
        AdData adData = adView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",")
                    .append("desc:").append(adData.getDesc()).append(",")
                    .append("patternType:").append(adData.getAdPatternType());
            if (adData.getAdPatternType() == 2) {
                infoBuilder.append(", video info: ").append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }

            return infoBuilder.toString();
        }

        return null;
    }

    /**
     * Formats the player as "{state:…,duration:…,position:…}", or returns null when the ad has no
     * VideoPlayer property.
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            StringBuilder videoBuilder = new StringBuilder();
            videoBuilder.append("{state:").append(videoPlayer.getVideoState()).append(",")
                    .append("duration:").append(videoPlayer.getDuration()).append(",")
                    .append("position:").append(videoPlayer.getCurrentPosition()).append("}");

            return videoBuilder.toString();
        }
        return null;
    }


    /**
     * Returns true and shows a toast only when width or height is empty; with both set to "400"
     * here it returns false, so refreshAd goes ahead.
     */
    private boolean checkEditTextEmpty() {
        String width = "400";
        String height = "400";
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            Toast.makeText(AdvertisingRecordsListAct.this, "请先输入广告位的宽、高！", Toast.LENGTH_SHORT).show();
            return true;
        }

        return false;
    }

    private void refreshAd() {
        try {
            if (!checkEditTextEmpty()) {

                // adWidth and adHeight must be set before getMyADSize runs, because it reads them
                // when the matching flag is off.
                adWidth = 400;
                adHeight = 400;
                // A new NativeExpressAD is built on each call, with this activity as both context
                // and listener.
                nativeExpressAD = new NativeExpressAD(this, getMyADSize(), APPID, PosID, this); // 传入Activity，ADSize
                // Requests muted autoplay, using policy value 0, for video ads from this loader.
                nativeExpressAD.setVideoOption(new VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build());
                // Asks for a single ad; the result arrives in onADLoaded or onNoAD.
                nativeExpressAD.loadAD(1);
            }
        } catch (NumberFormatException e) {
            Log.w("appdev", "ad size invalid.");
            Toast.makeText(AdvertisingRecordsListAct.this, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each flag picks the SDK constant over the stored number: with isAdFullWidth false and
     * isAdAutoHeight true this gives ADSize(400, ADSize.AUTO_HEIGHT), so adHeight has no effect.
     */
    private ADSize getMyADSize() {
        int width = isAdFullWidth ? ADSize.FULL_WIDTH : adWidth;
        int height = isAdAutoHeight ? ADSize.AUTO_HEIGHT : adHeight;
        return new ADSize(width, height);
    }
}
