/*
 * Shows a screen that pays diamonds for watching ads. initView asks the presenter for ad data, and
 * its callback getAdvertisement stores ad_token and coin_number and then calls refreshAd.
 * refreshAd builds a NativeExpressAD and loads one ad; onADLoaded places that ad in
 * fl_advertisement and renders it, and onRenderSuccess sends the stored values back through the
 * presenter, whose reply lands in getCoinViaViewAds. Closing an ad loads a new one. A one-second
 * countdown locks the back key, while a separate native video ad from VideoAdManager sits in
 * mNativeVideoAdLayout and receives the activity's lifecycle calls.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.AdvertisementContract;
import com.melterio.app.zhuawawa.zhuawawa.presenter.AdvertisementPresenter;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import wer.xds.fds.nm.vdo.VideoAdListener;
import wer.xds.fds.nm.vdo.VideoAdManager;
import wer.xds.fds.nm.vdo.VideoAdSettings;

/**
 * Acts as its own ad listener, presenter view and click listener, so all callbacks land on this
 * instance and share its fields.
 */
public class AdvertisementAct extends BaseActivity implements NativeExpressAD.NativeExpressADListener,
        AdvertisementContract.View, View.OnClickListener {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.tv_obtain)
    TextView tv_obtain;
    @Bind(R.id.tv_msg)
    TextView tv_msg;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_list)
    TextView tv_list;
    @Bind(R.id.rl_huizailai)
    RelativeLayout rl_huizailai;
    /**
     * 广告的宽度
     */
    private int adWidth;

    /**
     * 广告的高度
     */
    private int adHeight;
    /**
     * 是否使用全宽广告
     */
    private boolean isAdFullWidth = false;

    /**
     * 是否自动设置高度
     */
    private boolean isAdAutoHeight = true;
    private FrameLayout fl_advertisement;
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    /**
     * Built during field initialization with this as its view, so it already exists when initView
     * calls it.
     */
    private AdvertisementPresenter presenter = new AdvertisementPresenter(this);
    /**
     * Stays null until getAdvertisement runs, and is passed unchanged to the presenter on every
     * successful render.
     */
    private String ad_token;
    private String coin_number;
    /**
     * Seconds left on the back-key lock; each tick lowers it, and the lock ends once it drops
     * below zero.
     */
    private int time = 5;
    /**
     * One Timer per activity. After cancel it cannot be scheduled again, so the schedule call in
     * initView is the only one.
     */
    private Timer timer = new Timer();
    /**
     * Set only by the countdown; onKeyDown hands back presses on only when this is true.
     */
    private boolean close = false;

    @Bind(R.id.rl_native_video_ad)
    RelativeLayout mNativeVideoAdLayout;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        titleTv.setText("看广告得钻石");
        fl_advertisement = (FrameLayout) findViewById(R.id.fl_advertisement);
        // The ad is loaded once the ad token is in (see getAdvertisement), so the reward request
        // after its render carries ad_token and coin_number.
        presenter.getAdvertisement();
        returnImg.setOnClickListener(this);
        tv_list.setOnClickListener(this);
        rl_huizailai.setOnClickListener(this);
        timer.schedule(task,1000,1000);
        setupNativeVideoAd();

    }

    /**
     * Both inputs are fixed "400" literals, so the empty branch is not reached and this returns
     * false, which lets refreshAd build the ad.
     */
    private boolean checkEditTextEmpty() {
        boolean result = false;
        String adWidthInput = "400";
        String adHeightInput = "400";

        if (TextUtils.isEmpty(adWidthInput) || TextUtils.isEmpty(adHeightInput)) {

            Toast.makeText(this, "请先输入广告位的宽、高！", Toast.LENGTH_SHORT).show();
            result = true;
        }
        return result;
    }

    /**
     * Creates a fresh NativeExpressAD and requests one ad. Runs once the ad token is in, and again
     * each time an ad is closed.
     */
    private void refreshAd() {

        try {

            if (!checkEditTextEmpty()) {
                // adWidth must be set before getMyADSize runs, because getMyADSize reads the field
                // when it builds the size.
                adWidth = 400;
                adHeight = 400;
                nativeExpressAD = new NativeExpressAD(this, getMyADSize(),
                        "YOUR_APP_ID", "YOUR_POS_ID", this);

                // The video options are set before loadAD so that they apply to the ad being
                // loaded.
                nativeExpressAD.setVideoOption(new VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build());

                // Requests a single ad; the result comes back in onADLoaded or onNoAD.
                nativeExpressAD.loadAD(1);

            }

        } catch (NumberFormatException e) {
            Log.w("AdvertisementAct", "ad size invalid.");
            Toast.makeText(this, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With isAdFullWidth false and isAdAutoHeight true, the width is adWidth (400 after refreshAd)
     * and the height is ADSize.AUTO_HEIGHT, so only the width is fixed. Flipping either flag swaps
     * in the matching ADSize constant.
     */
    private ADSize getMyADSize() {
        int expressViewWidth = isAdFullWidth ? ADSize.FULL_WIDTH : adWidth;
        int expressViewHeight = isAdAutoHeight ? ADSize.AUTO_HEIGHT : adHeight;
        return new ADSize(expressViewWidth, expressViewHeight);
    }

    @Override
    public void onNoAD(AdError adError) {
        // Only logs the failure; nothing here retries, and the container keeps whatever it already
        // held.
        Log.e("AdvertisementAct", String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {

        Log.i("AdvertisementAct", "onADLoaded: " + list.size());
        // The previous ad view is destroyed before the new one replaces it, so it does not stay
        // alive outside the container.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }

        // The container is made visible and emptied so that only the new ad shows.
        if (fl_advertisement.getVisibility() != View.VISIBLE) {
            fl_advertisement.setVisibility(View.VISIBLE);
        }
        if (fl_advertisement.getChildCount() > 0) {
            fl_advertisement.removeAllViews();
        }

        // Takes the first view, since refreshAd asks for one; an empty list would throw here.
        nativeExpressADView = list.get(0);

        Log.i("AdvertisementAct", "onADLoaded, video info: " + getAdInfo(nativeExpressADView));
        // Pattern type 2 is the case this code handles as video, so only then is mediaListener
        // attached. getAdInfo uses the same test.
        if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
            nativeExpressADView.setMediaListener(mediaListener); //注册视频素材播放监听
        }
        fl_advertisement.addView(nativeExpressADView);
        // Rendering starts after the view is in the container, and its outcome arrives in
        // onRenderSuccess or onRenderFail.
        nativeExpressADView.render();

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Log.e("AdvertisementAct", "onRenderFail");

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        Log.e("AdvertisementAct", "onRenderSuccess");
        // Every successful render sends a reward request with the stored token and count,
        // including renders of the ads reloaded after onADClosed.
        presenter.getCoinViaViewAds(ad_token, coin_number);
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Log.e("AdvertisementAct", "onADExposure");

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        Log.e("AdvertisementAct", "onADClicked");
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        Log.i("AdvertisementAct", "onADClosed");

        // Empties the container before the reload, and onADLoaded fills it again with the next ad.
        if (fl_advertisement != null && fl_advertisement.getChildCount() > 0) {
            fl_advertisement.removeAllViews();
        }

        // Each close builds a new NativeExpressAD and loads another ad.
        refreshAd();

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        Log.e("AdvertisementAct", "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        Log.e("AdvertisementAct", "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        Log.e("AdvertisementAct", "onADCloseOverlay");
    }

    /**
     * Builds a log line from the bound data: title, desc and pattern type, plus player state for
     * video. It returns null when no data is bound, and the string concatenation in onADLoaded
     * then logs "null".
     */
    private String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",").append("desc:")
                    .append(adData.getDesc()).append(",").append("patternType:")
                    .append(adData.getAdPatternType());
            if (adData.getAdPatternType() == 2) {
                infoBuilder.append(", video info: ").append(getVideoInfo(adData.getProperty(
                        AdData.VideoPlayer.class)));
            }
            return infoBuilder.toString();
        }
        return null;
    }

    /**
     * Formats the player as {state:…,duration:…,position:…}; a null player gives null, which the
     * callers log as text.
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            StringBuilder videoBuilder = new StringBuilder();
            videoBuilder.append("{state:").append(videoPlayer.getVideoState()).append(",").
                    append("duration:").append(videoPlayer.getDuration()).append(",").
                    append("position:").append(videoPlayer.getCurrentPosition()).append("}");

            return videoBuilder.toString();
        }
        return null;
    }

    @Override
    public void startAct(Class<?> act, Bundle bundle) {
        startIntent(act, bundle);
    }

    @Override
    public void getAdvertisement(HttpResponse data) {
        // These values are stored for onRenderSuccess, and refreshAd runs last so the load starts
        // only after they are set.
        ad_token = data.ad_token;
        coin_number = data.coin_number;
        tv_msg.setText(data.msg);
        tv_obtain.setText("本次获得" + data.coin_number + "钻石");
        Notification.showToastMsg(data.msg);
        refreshAd();

    }

    @Override
    public void getCoinViaViewAds(HttpResponse data) {
        // The reply to the reward request replaces the message that getAdvertisement put in tv_msg
        // and also shows it as a toast.
        tv_msg.setText(data.msg);
        Notification.showToastMsg(data.msg);
    }

    @Override
    public void onClick(View v) {
        // Only these three ids are handled; a click on any other view does nothing.
        switch (v.getId()) {
            case R.id.return_img:
                finish();
                break;
            case R.id.tv_list:
                // Goes through startAct, which calls startIntent with no extras.
                startAct(AdvertisingRecordsListAct.class, null);
                break;

            case R.id.rl_huizailai:
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.site.example/hzl/jc/gzh.html");
                startIntent(WebAct.class, bundle);
                break;
        }
    }

    /**
     * Runs on the Timer's own thread and posts each tick to the UI thread, where the views may be
     * touched. The first tick, after 1s, sets time to 4; the sixth, about 6s in, sets it to -1,
     * briefly writes "-1", then stops the timer, hides tv_time, shows the return and list views
     * and sets close.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    time--;
                    tv_time.setText(String.valueOf(time));
                    if (time < 0) {
                        // Cancelling stops further ticks, so time stays at -1.
                        timer.cancel();
                        tv_time.setVisibility(View.GONE);
                        returnImg.setVisibility(View.VISIBLE);
                        tv_list.setVisibility(View.VISIBLE);
                        close = true;

                    }
                }
            });
        }
    };

    /**
     * Back is always consumed here. Only after the countdown has set close is it handed to
     * onBackPressed, which dismisses a shown video ad first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 倒计时结束前屏蔽返回键
            if (close) {
                onBackPressed();
            }
            result = true;
        } else {
            // Any key other than back keeps the default handling.
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Attached only to video-pattern ads in onADLoaded. Every callback just logs, and some add the
     * player state from getVideoInfo.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {

        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.e("AdvertisementAct", "onVideoInit: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(
                    AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.e("AdvertisementAct", "onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            Log.e("AdvertisementAct", "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.e("AdvertisementAct", "onVideoStart: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(
                    AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.e("AdvertisementAct", "onVideoPause: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(
                    AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.e("AdvertisementAct", "onVideoComplete: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(
                    AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            Log.e("AdvertisementAct", "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.e("AdvertisementAct", "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            Log.e("AdvertisementAct", "onVideoPageClose");
        }
    };

    /**
     * Asks VideoAdManager for a native video ad view with default settings and the listener below.
     * If both the view and mNativeVideoAdLayout exist, the layout is emptied, given the view at
     * full width and wrapped height, and shown; this runs once, from initView.
     */
    private void setupNativeVideoAd() {
        VideoAdSettings settings = new VideoAdSettings();
        View nativeVideoAdView = VideoAdManager.getInstance(this).getNativeVideoAdView(this, settings, new VideoAdListener() {
            @Override
            public void onPlayStarted() {
                Notification.showToastMsg("开始播放视频");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
                }
            }

            @Override
            public void onPlayInterrupted() {
                // An interrupted play removes the view and sets the layout to GONE, so the next
                // back press falls through to the default.
                Notification.showToastMsg("播放视频被中断");
                if (mNativeVideoAdLayout != null) {
                    mNativeVideoAdLayout.removeAllViews();
                    mNativeVideoAdLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayFailed(int errorCode) {
                // Only codes 0 to 4 show a toast; any other code is ignored.
                switch (errorCode) {
                    case 0:
                        Notification.showToastMsg("网络异常");
                        break;
                    case 1:
                        Notification.showToastMsg("原生视频暂无广告");
                        break;
                    case 2:
                        Notification.showToastMsg("原生视频资源还没准备好");
                        break;
                    case 3:
                        Notification.showToastMsg("请勿频繁展示");
                        break;
                    case 4:
                        Notification.showToastMsg("原生视频控件处在不可见状态");
                        break;
                }
            }

            @Override
            public void onPlayCompleted() {
                Notification.showToastMsg("视频播放成功");
            }
        });
        if (mNativeVideoAdLayout != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (nativeVideoAdView != null) {
                mNativeVideoAdLayout.removeAllViews();
                mNativeVideoAdLayout.addView(nativeVideoAdView, params);
                mNativeVideoAdLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the video layout is not GONE, one back press removes the video instead of leaving;
        // the next press, with the layout GONE, reaches the default.
        if (mNativeVideoAdLayout != null && mNativeVideoAdLayout.getVisibility() != View.GONE) {
            mNativeVideoAdLayout.removeAllViews();
            mNativeVideoAdLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle step is forwarded to the VideoAdManager instance after the superclass
        // call.
        VideoAdManager.getInstance(this).onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoAdManager.getInstance(this).onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoAdManager.getInstance(this).onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        VideoAdManager.getInstance(this).onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from posting to the views of a finished activity. After
        // that the current ad view and VideoAdManager are released.
        timer.cancel();
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        VideoAdManager.getInstance(this).onDestroy();
    }
}
