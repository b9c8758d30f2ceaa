/*
 * Shows the result of receiving a red envelope: the amount, its type, how many users received it
 * and up to seven receiver avatars, under a native express ad and a five-second countdown.
 * initView reads the id and coordinate extras, starts the countdown, hides the avatar row,
 * requests one ad and sends the presenter a "0" report. The presenter answers through
 * onReceiveHB(HttpResponse), which fills the views on the UI thread. The ad callbacks and the
 * countdown share the onLoad flag, so at most one "1" report follows. Leaving the screen is
 * blocked until the countdown reaches zero.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.common.utils.LogUtils;
import com.melterio.app.zhuawawa.zhuawawa.contract.ReceiveRedEnvelopesContract;
import com.melterio.app.zhuawawa.zhuawawa.presenter.ReceiveRedEnvelopesPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.CircleImageView;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.RoundImageView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract view for the presenter held in the presenter field. Clicks on the return
 * image also come back to this class through View.OnClickListener.
 */
public class ReceiveRedEnvelopesAct extends BaseActivity implements View.OnClickListener, ReceiveRedEnvelopesContract.View {

    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.img_return)
    ImageView img_return;
    @Bind(R.id.tv_number)
    TextView tv_number;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_number_people)
    TextView tv_number_people;
    @Bind(R.id.v_spot_one)
    View v_spot_one;
    @Bind(R.id.v_spot_two)
    View v_spot_two;
    @Bind(R.id.v_spot_three)
    View v_spot_three;
    @Bind(R.id.img_avatar_one)
    CircleImageView img_avatar_one;
    @Bind(R.id.img_avatar_two)
    CircleImageView img_avatar_two;
    @Bind(R.id.img_avatar_three)
    CircleImageView img_avatar_three;
    @Bind(R.id.img_avatar_four)
    CircleImageView img_avatar_four;
    @Bind(R.id.img_avatar_five)
    CircleImageView img_avatar_five;
    @Bind(R.id.img_avatar_six)
    CircleImageView img_avatar_six;
    @Bind(R.id.img_avatar_seven)
    CircleImageView img_avatar_seven;
    @Bind(R.id.tv_state)
    TextView tv_state;
    @Bind(R.id.img_portrait)
    RoundImageView img_portrait;
    @Bind(R.id.tv_name_title)
    TextView tv_name_title;
    @Bind(R.id.tv_number_one)
    TextView tv_number_one;

    /**
     * Holds the ad view. The view is added only after an ad loads, and the container is made
     * visible in onRenderSuccess.
     */
    private FrameLayout fl_advertisement;
    // 广告尺寸
    private boolean isAdFullWidth = false, isAdAutoHeight = true;
    /**
     * These are read only when isAdFullWidth or isAdAutoHeight is false. With the flags as
     * initialised, only adWidth is used.
     */
    private int adWidth, adHeight;

    /**
     * Re-created by every loadAd call, including the reload that follows a closed ad.
     */
    private NativeExpressAD nativeExpressAD;
    /**
     * The ad view currently shown. It is destroyed before a newly loaded one replaces it, and
     * again in onDestroy.
     */
    private NativeExpressADView nativeExpressADView;

    /**
     * Seconds left on the countdown. It starts at 5 and loses one on each tick.
     */
    private int time = 5;
    /**
     * Created with this activity as its view, so presenter results come back to
     * onReceiveHB(HttpResponse).
     */
    private ReceiveRedEnvelopesPresenter presenter = new ReceiveRedEnvelopesPresenter(this);
    /**
     * Set to null once the countdown ends or the activity is destroyed. The null checks elsewhere
     * rely on this, so a Timer is cancelled only once.
     */
    private Timer timer = new Timer();
    /**
     * Guards the single "1" report that is shared by the ad callbacks and the countdown.
     */
    private boolean onLoad = false;

    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // The timer runs on a background thread, so each tick is posted to the UI thread
            // before it touches the views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Starting from 5 with the first tick after one second, the display reads 4,
                    // 3, 2, 1 and then 0 on the fifth tick, about five seconds in.
                    time--;
                    tv_time.setText(String.valueOf(time));
                    // At zero the countdown stops, the return image appears and the counter is
                    // hidden. Hiding the counter is also what lets onKeyDown accept the back key.
                    if (time == 0) {
                        timer.cancel();
                        timer = null;
                        img_return.setVisibility(View.VISIBLE);
                        tv_time.setVisibility(View.GONE);
                        // onLoad becomes true once the "1" report is sent, by an ad callback or
                        // here. The countdown sends its own "1"/"error" report only if neither
                        // callback has fired by the time it ends.
                        if (!onLoad) {
                            onLoad = true;
                            presenter.onReceiveHB(id, coordinate, "1", "error");
                        }
                    }
                }
            });
        }
    };

    /**
     * Both come from the intent extras in initView. The countdown and the ad callbacks reuse them
     * later for their own reports.
     */
    private String id = "";
    private String coordinate;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_receive_red_envelopes;
    }

    @Override
    protected void initView() {
        // Provided by BaseActivity. It is passed the root layout id.
        setImmersionStatus(R.id.layout);
        // The extras must carry "id" and "coordinate"; both are read once here.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        coordinate = bundle.getString("coordinate");
        // Ticks begin after one second and repeat every second. The null check skips scheduling if
        // the timer has already been cleared.
        if (timer != null) {
            timer.schedule(task, 1000, 1000);
        }
        fl_advertisement = (FrameLayout) findViewById(R.id.fl_advertisement);
        setListener();
        // Hides all avatars and spots before any result arrives. onReceiveHB then shows only as
        // many as the response lists.
        onHide();
        // The ad is requested before the first report is sent. Its outcome later sends the "1"
        // report through the shared onLoad flag.
        loadAd();
        // Sends the initial "0" report with "null" as its last argument. The ad outcome or the
        // countdown later sends the "1" report.
        presenter.onReceiveHB(bundle.getString("id"), bundle.getString("coordinate"), "0", "null");
    }

    public void setListener() {
        img_return.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops any further ticks from touching views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Frees the ad view that is currently held. Views replaced earlier were already destroyed
        // in onADLoaded.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    /**
     * @return void 返回类型
     * @Title: loadAd
     * @Description: 加载广告
     */
    private void loadAd() {
        try {
            // The listener passed here receives every load and render outcome for this request.
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(), "YOUR_APP_ID", "YOUR_POS_ID", mNativeExpressADListener); // 传入Activity
            // Video ads start muted, with policy 0 as their auto-play policy.
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true)
                    .build();
            nativeExpressAD.setVideoOption(videoOption);
            // Requests a single ad, so onADLoaded normally reads only the first element of the
            // list.
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
            LogUtils.e("ad size invalid.");
            Toast.makeText(this, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @return ADSize 返回类型
     * @Title: getMyADSize
     * @Description: 转换ADSize
     */
    private ADSize getMyADSize() {
        // Each dimension is either the SDK's full-width or auto-height constant, or the stored
        // pixel value. With the fields as initialised, this gives (adWidth, ADSize.AUTO_HEIGHT).
        int width = isAdFullWidth ? ADSize.FULL_WIDTH : adWidth;
        int height = isAdAutoHeight ? ADSize.AUTO_HEIGHT : adHeight;
        return new ADSize(width, height);
    }

    /**
     * @param videoPlayer
     * @return String
     * @Title: getVideoInfo
     * @Description: 返回视频信息
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        // Formats the player's state, duration and position as "{state:…,duration:…,position:…}"
        // for the log. It returns null when the ad carries no video player.
        return videoPlayer != null ? "{state:" + videoPlayer.getVideoState() + ",duration:" + videoPlayer.getDuration() + ",position:"
                + videoPlayer.getCurrentPosition() + "}" : null;
    }

    /**
     * The SDK calls back into this listener for loading, rendering and close events. Only onNoAD,
     * onADLoaded, onRenderSuccess and onADClosed change state; the others only log.
     */
    private NativeExpressAD.NativeExpressADListener mNativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onNoAD(AdError adError) {
            // 加载失败
            String msg = String.format("error code: %d, error msg: %s", adError.getErrorCode(),
                    adError.getErrorMsg());
            LogUtils.e(msg);
            // Marks the ad outcome as reported, so neither the countdown nor a later load sends a
            // second report.
            if (!onLoad) {
                onLoad = true;
                presenter.onReceiveHB(id, coordinate, "1", "error");
            }
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            // 数据加载成功回调
            LogUtils.e("onADLoaded: " + list.size());
            // Destroys the previous ad view before replacing it, so that only one ad view is held
            // at a time.
            if (nativeExpressADView != null) {
                nativeExpressADView.destroy();
            }
            nativeExpressADView = list.get(0);
            // 视频广告
            if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                // Video callbacks are registered only when the ad's pattern type is 2.
                nativeExpressADView.setMediaListener(mediaListener); // 注册视频回调
            }
            // The view is added to the container and then rendered. The container itself is shown
            // only after onRenderSuccess.
            fl_advertisement.addView(nativeExpressADView);
            nativeExpressADView.render();
            // Reports the ad outcome once: a reload after a close, or a load after the countdown
            // has reported, sends nothing more.
            if (!onLoad) {
                onLoad = true;
                presenter.onReceiveHB(id, coordinate, "1", "success");
            }
        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
            // 渲染失败
            LogUtils.e("onRenderFail");
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            // The container is shown only after a successful render, so a failed render never
            // makes it visible.
            fl_advertisement.setVisibility(View.VISIBLE);
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            // 广告曝光
            Log.e("RedEnvelope", "onADExposure");
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            // 广告点击
            Log.e("RedEnvelope", "onADClicked");
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            // 广告关闭
            if (fl_advertisement != null && fl_advertisement.getChildCount() > 0) {
                // The child-count check means a close reloads only while an ad is on screen.
                // loadAd then builds a new request, and onADLoaded will replace the destroyed
                // view.
                fl_advertisement.removeAllViews();
                loadAd();
            }
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            // 广告点击以后即将离开应用程序
            Log.e("RedEnvelope", "onADLeftApplication");
        }

        @Override
        public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            Log.e("RedEnvelope", "onADOpenOverlay");
        }

        @Override
        public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            Log.e("RedEnvelope", "onADCloseOverlay");
        }

    };
    /**
     * Registered only for video ads; every callback here only logs.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {

        @Override
        public void onVideoInit(NativeExpressADView adView) {
            LogUtils.e("onVideoInit: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView adView) {
            LogUtils.e("onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView adView, long duration) {
            LogUtils.e("onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView adView) {
            LogUtils.e("onVideoStart: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView adView) {
            LogUtils.e("onVideoPause: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView adView) {
            LogUtils.e("onVideoComplete: " + getVideoInfo(adView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView adView, AdError error) {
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
    public void onClick(View v) {
        // Only the return image is wired to this listener. It becomes visible when the countdown
        // ends, so finishing here is possible only after that.
        switch (v.getId()) {
            case R.id.img_return:
                finish();
                break;
        }
    }

    @Override
    public void startAct(Class<?> next, Bundle bundle) {
        // Delegates navigation requested by the presenter to BaseActivity's startIntent.
        startIntent(next, bundle);
    }

    @Override
    public void onReceiveHB(final HttpResponse result) {
        // All view updates are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs once for each response from the presenter. Avatars shown by an earlier
                // response stay visible, because onHide runs only in initView.
                tv_number_one.setVisibility(View.VISIBLE);
                // The sender's portrait and name are set only when at least one sender is listed.
                // Otherwise the layout's defaults stay in place.
                if (result.listSendUserInfo.size()>0){
                    Picasso.with(ReceiveRedEnvelopesAct.this).load(result.listSendUserInfo.get(0).avatar)
                            .fit().priority(Picasso.Priority.NORMAL)
                            .placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img)
                            .centerInside().into(img_portrait);
                    tv_name_title.setText(result.listSendUserInfo.get(0).name);
                }

                // Rounds the received amount half-up to four decimals for display: 1.5 shows as
                // 1.5000 and 2.71828 as 2.7183.
                BigDecimal bigDecimal = new BigDecimal(result.receive_count);
                tv_number.setText(String.valueOf(bigDecimal.setScale(4, BigDecimal.ROUND_HALF_UP)));
                tv_state.setText(result.receive_tips);
                // Posts the string "1" on the default EventBus only when receive_tips equals this
                // exact text.
                if (result.receive_tips.equals("存入成功")) {
                    EventBus.getDefault().post("1");
                }
                // The type label uses the literal below for "mineral" and falls back to the rmb
                // string resource for any other value.
                if (result.receive_type.equals("mineral")) {
                    tv_type.setText("矿石");
                } else {
                    tv_type.setText(getString(R.string.rmb));
                }
                // Counts above 100000 are capped in the display, so 250000 shows "100000+" while
                // exactly 100000 shows "100000".
                if (result.receive_users_count > 100000) {
                    tv_number_people.setText("100000+");
                } else {
                    tv_number_people.setText(String.valueOf(result.receive_users_count));
                }
                // Shows one avatar for each listed receiver, filling the slots from one up to the
                // list size. An empty list shows none.
                switch (result.listReceiveUsers.size()) {
                    case 1:
                        onDisplayOne(result.listReceiveUsers.get(0).avatar);
                        break;
                    case 2:
                        onDisplayOne(result.listReceiveUsers.get(0).avatar);
                        onDisplayTwo(result.listReceiveUsers.get(1).avatar);
                        break;
                    case 3:
                        onDisplayOne(result.listReceiveUsers.get(0).avatar);
                        onDisplayTwo(result.listReceiveUsers.get(1).avatar);
                        onDisplayThree(result.listReceiveUsers.get(2).avatar);
                        break;
                    case 4:
                        onDisplayOne(result.listReceiveUsers.get(0).avatar);
                        onDisplayTwo(result.listReceiveUsers.get(1).avatar);
                        onDisplayThree(result.listReceiveUsers.get(2).avatar);
                        onDisplayFour(result.listReceiveUsers.get(3).avatar);
                        break;
                    case 5:
                        onDisplayOne(result.listReceiveUsers.get(0).avatar);
                        onDisplayTwo(result.listReceiveUsers.get(1).avatar);
                        onDisplayThree(result.listReceiveUsers.get(2).avatar);
                        onDisplayFour(result.listReceiveUsers.get(3).avatar);
                        onDisplayFive(result.listReceiveUsers.get(4).avatar);
                        break;
                    case 6:
                        onDisplayOne(result.listReceiveUsers.get(0).avatar);
                        onDisplayTwo(result.listReceiveUsers.get(1).avatar);
                        onDisplayThree(result.listReceiveUsers.get(2).avatar);
                        onDisplayFour(result.listReceiveUsers.get(3).avatar);
                        onDisplayFive(result.listReceiveUsers.get(4).avatar);
                        onDisplaySix(result.listReceiveUsers.get(5).avatar);
                        break;
                    case 7:
                        onDisplayOne(result.listReceiveUsers.get(0).avatar);
                        onDisplayTwo(result.listReceiveUsers.get(1).avatar);
                        onDisplayThree(result.listReceiveUsers.get(2).avatar);
                        onDisplayFour(result.listReceiveUsers.get(3).avatar);
                        onDisplayFive(result.listReceiveUsers.get(4).avatar);
                        onDisplaySix(result.listReceiveUsers.get(5).avatar);
                        onDisplaySeven(result.listReceiveUsers.get(6).avatar);
                        break;
                }
                // More than seven receivers fills all seven slots and shows the three spots as an
                // overflow marker; with 9 receivers, users 0 to 6 are shown, then the spots.
                if (result.listReceiveUsers.size() > 7) {
                    onDisplayOne(result.listReceiveUsers.get(0).avatar);
                    onDisplayTwo(result.listReceiveUsers.get(1).avatar);
                    onDisplayThree(result.listReceiveUsers.get(2).avatar);
                    onDisplayFour(result.listReceiveUsers.get(3).avatar);
                    onDisplayFive(result.listReceiveUsers.get(4).avatar);
                    onDisplaySix(result.listReceiveUsers.get(5).avatar);
                    onDisplaySeven(result.listReceiveUsers.get(6).avatar);
                    v_spot_one.setVisibility(View.VISIBLE);
                    v_spot_two.setVisibility(View.VISIBLE);
                    v_spot_three.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Collapses the three spots and all seven avatar slots with GONE, which removes them from the
     * layout instead of leaving blank space.
     */
    public void onHide() {
        v_spot_one.setVisibility(View.GONE);
        v_spot_two.setVisibility(View.GONE);
        v_spot_three.setVisibility(View.GONE);
        img_avatar_one.setVisibility(View.GONE);
        img_avatar_two.setVisibility(View.GONE);
        img_avatar_three.setVisibility(View.GONE);
        img_avatar_four.setVisibility(View.GONE);
        img_avatar_five.setVisibility(View.GONE);
        img_avatar_six.setVisibility(View.GONE);
        img_avatar_seven.setVisibility(View.GONE);
    }

    /**
     * Each onDisplay method makes its slot visible and then loads the URL into it. The default
     * image is shown while loading and if the load fails.
     */
    public void onDisplayOne(String imgUrl) {
        img_avatar_one.setVisibility(View.VISIBLE);
        Picasso.with(this).load(imgUrl)
                .fit().priority(Picasso.Priority.NORMAL)
                .placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img)
                .centerInside().into(img_avatar_one);
    }

    public void onDisplayTwo(String imgUrl) {
        img_avatar_two.setVisibility(View.VISIBLE);
        Picasso.with(this).load(imgUrl)
                .fit().priority(Picasso.Priority.NORMAL)
                .placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img)
                .centerInside().into(img_avatar_two);
    }

    public void onDisplayThree(String imgUrl) {
        img_avatar_three.setVisibility(View.VISIBLE);
        Picasso.with(this).load(imgUrl)
                .fit().priority(Picasso.Priority.NORMAL)
                .placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img)
                .centerInside().into(img_avatar_three);
    }

    public void onDisplayFour(String imgUrl) {
        img_avatar_four.setVisibility(View.VISIBLE);
        Picasso.with(this).load(imgUrl)
                .fit().priority(Picasso.Priority.NORMAL)
                .placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img)
                .centerInside().into(img_avatar_four);
    }

    public void onDisplayFive(String imgUrl) {
        img_avatar_five.setVisibility(View.VISIBLE);
        Picasso.with(this).load(imgUrl)
                .fit().priority(Picasso.Priority.NORMAL)
                .placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img)
                .centerInside().into(img_avatar_five);
    }

    public void onDisplaySix(String imgUrl) {
        img_avatar_six.setVisibility(View.VISIBLE);
        Picasso.with(this).load(imgUrl)
                .fit().priority(Picasso.Priority.NORMAL)
                .placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img)
                .centerInside().into(img_avatar_six);
    }

    public void onDisplaySeven(String imgUrl) {
        img_avatar_seven.setVisibility(View.VISIBLE);
        Picasso.with(this).load(imgUrl)
                .fit().priority(Picasso.Priority.NORMAL)
                .placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img)
                .centerInside().into(img_avatar_seven);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The counter is hidden only when the countdown reaches zero, so before then the back
            // key only shows a toast.
            if (tv_time.getVisibility() == View.GONE){
                finish();
            }else {
                Notification.showToastMsg("小伙伴请耐心观看一会广告哟！");
            }
            // Returning true consumes the back key in both branches, so the default back handling
            // never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
