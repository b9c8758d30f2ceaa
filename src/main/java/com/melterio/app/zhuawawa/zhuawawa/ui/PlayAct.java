/*
 * Runs a game room screen. Two TXLivePlayer streams show the room from two cameras, the presenter
 * fills in room details and the play record list, and getRefresh polls room state every second to
 * update the current player and the start button. Tapping start opens a NioClient to the room's
 * address, and the login reply leads to presenter.startGame; its callback stores the signature,
 * sends the first command and starts the countdown. Direction touches, grab and timer end send hex
 * commands through mMessageProcessor, and a result message schedules post(), which reports the
 * outcome and resets the screen.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.common.gridview.MyGridView;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.common.utils.CommonUtils;
import com.melterio.app.zhuawawa.common.utils.LogUtils;
import com.melterio.app.zhuawawa.common.utils.StatusBarUtil;
import com.melterio.app.zhuawawa.common.utils.Util;
import com.melterio.app.zhuawawa.common.websocket.WebSocketListener;
import com.melterio.app.zhuawawa.common.xlistview.SListView;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.contract.PlayContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.RoomListEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.presenter.PlayPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.MainAdapter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.ImageAdapter;
import com.melterio.app.zhuawawa.zhuawawa.ui.adapter.PlayAdapter;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.CaughtDialog;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.CaughtNoDialog;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.CountDownDialog;
import com.melterio.app.zhuawawa.zhuawawa.ui.dialog.OutDialog;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.CircleImageView;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.InertiaScrollView;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.RoundImageView;
import com.open.net.client.impl.tcp.nio.NioClient;
import com.open.net.client.structures.BaseClient;
import com.open.net.client.structures.BaseMessageProcessor;
import com.open.net.client.structures.IConnectListener;
import com.open.net.client.structures.TcpAddress;
import com.open.net.client.structures.message.Message;
import com.squareup.picasso.Picasso;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.ViewCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;

public class PlayAct extends BaseActivity implements PlayContract.View, View.OnTouchListener {
    /**
     * These fields are filled by PlayAct$$ViewBinder. They are null before bind and after unbind,
     * so no lifecycle or network callback may use them outside that window.
     */
    @Bind(R.id.vv_play_play_one)
    TXCloudVideoView vvPlayPlayOne;
    @Bind(R.id.vv_play_play_two)
    TXCloudVideoView vvPlayPlayTwo;
    @Bind(R.id.barrage)
    DanmakuView barrage;
    @Bind(R.id.rl_news)
    RelativeLayout rlNews;
    @Bind(R.id.rv_record)
    SListView rvRecord;
    @Bind(R.id.iv_play_icon)
    RoundImageView ivPlayIcon;
    @Bind(R.id.ic_barrage_v)
    ImageView ic_barrage_v;
    @Bind(R.id.tv_name_one)
    TextView tv_name_one;
    @Bind(R.id.ll_play_player_container)
    LinearLayout ll_play_player_container;
    @Bind(R.id.iv_play_video_loading)
    ImageView ivPlayVideoLoading;
    @Bind(R.id.img_start)
    ImageView imgStart;
    @Bind(R.id.img_upper)
    TextView imgUpper;
    @Bind(R.id.img_left)
    TextView imgLeft;
    @Bind(R.id.img_lower)
    TextView imgLower;
    @Bind(R.id.img_right)
    TextView imgRight;
    @Bind(R.id.img_grab)
    ImageView imgGrab;
    @Bind(R.id.orient_panel)
    RelativeLayout orientPanel;
    @Bind(R.id.rl_start_before)
    RelativeLayout rlStartBefore;
    @Bind(R.id.rl_loading)
    RelativeLayout rlLoading;
    @Bind(R.id.rl_return)
    RelativeLayout rlReturn;
    @Bind(R.id.play_sv)
    InertiaScrollView playSv;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.gv_exhibition)
    MyGridView gvExhibition;
    @Bind(R.id.prompt_time)
    TextView promptTime;
    @Bind(R.id.total_coin)
    TextView total_coin;
    @Bind(R.id.ll_my_knapsack)
    LinearLayout ll_my_knapsack;
    @Bind(R.id.img_recharge)
    ImageView img_recharge;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.down)
    TextView down;
    @Bind(R.id.cb_music)
    CheckBox cb_music;
    /**
     * Holds only the most recent comment thread; onDestroy interrupts that one if it is still
     * alive.
     */
    private Thread threadBarrage;
    private DanmakuContext danmakuContext;
    /**
     * Loader thread for the three sound effects; onDestroy interrupts it if it has not finished.
     */
    private Thread threadMusic;
    private MainAdapter mAdapter;
    private ArrayList<String> mDatas;
    private String prvData;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_play;
    }

    @Override
    protected void initView() {
        //沉浸式状态栏
        StatusBarUtil.setTranslucentForImageView(PlayAct.this, 0, null);
        setHead(getString(R.string.play), R.drawable.ic_back);
        // All four direction views share this activity as their touch listener, and onTouch picks
        // the command by view id.
        imgUpper.setOnTouchListener(this);
        imgLeft.setOnTouchListener(this);
        imgRight.setOnTouchListener(this);
        imgLower.setOnTouchListener(this);
        onInitializationMusic();
        UserEntity entity = UserEntity.getCurUser();
        // The stored balance is shown and parsed into myTotalCoin, which startGameOne compares
        // with myPrice. An empty value leaves it at 0, and a non-numeric one makes parseInt throw.
        if (!TextUtils.isEmpty(entity.total_coin)) {
            total_coin.setText(entity.total_coin);
            myTotalCoin = Integer.parseInt(entity.total_coin);
        }
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        adapter = new PlayAdapter(this, mList);
        rvRecord.setAdapter(adapter);
        rvRecord.setDividerHeight(1);
        rvRecord.setMode(SListView.Mode.DISABLED);

        // Both video views are set to the display height before the players attach, so each camera
        // fills the same area when rl_switch swaps their visibility.
        ViewGroup.LayoutParams layoutParamsOne = vvPlayPlayOne.getLayoutParams();
        ViewGroup.LayoutParams layoutParamsTwo = vvPlayPlayTwo.getLayoutParams();
        layoutParamsOne.height = AppApplication.getDisplayHeight();
        vvPlayPlayOne.setLayoutParams(layoutParamsOne);
        layoutParamsTwo.height = AppApplication.getDisplayHeight();
        vvPlayPlayTwo.setLayoutParams(layoutParamsTwo);
        mLivePlayerOne = new TXLivePlayer(this);
        mLivePlayerTwo = new TXLivePlayer(this);
        mLivePlayerOne.setPlayerView(vvPlayPlayOne);
        mLivePlayerTwo.setPlayerView(vvPlayPlayTwo);
        mLivePlayerOne.setRenderMode(0);
        mLivePlayerTwo.setRenderMode(0);
        // One config is shared by both players. The minimum and maximum auto-adjusted cache times
        // are both 1.0, so the adjustment has a single value to settle on.
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        mPlayConfig.setAutoAdjustCacheTime(true);
        mPlayConfig.setMinAutoAdjustCacheTime(1.0f);
        mPlayConfig.setMaxAutoAdjustCacheTime(1.0f);
        mLivePlayerOne.setConfig(mPlayConfig);
        mLivePlayerTwo.setConfig(mPlayConfig);
        // Both players use the same listener, so the first stream to report event 2003 or 2004
        // hides the loading layout.
        mLivePlayerOne.setPlayListener(mPlayListener);
        mLivePlayerTwo.setPlayListener(mPlayListener);
        //默认前置摄像头播放
        if (cameraSwitch) {
            vvPlayPlayOne.setVisibility(View.VISIBLE);
            vvPlayPlayTwo.setVisibility(View.GONE);
        } else {
            vvPlayPlayOne.setVisibility(View.GONE);
            vvPlayPlayTwo.setVisibility(View.VISIBLE);
        }
        //加载动画并获取房间信息
        startLoading();
        // roomid is static and comes from the intent extras; getExtras() must be non-null, or this
        // line throws.
        roomid = getIntent().getExtras().getString("roomid");
        // Three requests go out here. The callback for getRefresh schedules the next refresh
        // itself, which starts the one-second polling loop.
        presenter.getRoomInfo(roomid);
        presenter.getRoomList(roomid);
        presenter.getRefresh(roomid);
        //判断音乐是否开启
        if (AppApplication.get(getString(R.string.ct_music), "").equals("1")) {
            //开启音乐
            cb_music.setChecked(true);
        } else {
            //关闭音乐
            cb_music.setChecked(false);
        }
        // The listener is registered after the initial setChecked, so restoring the saved state
        // does not fire it. Otherwise it would rewrite the setting and start a second player.
        cb_music.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AppApplication.set(getString(R.string.ct_music), "1");
                    // Checking the box saves "1" and starts music on a new thread, creating the
                    // player if onPause or an earlier uncheck released it. Unchecking saves "0",
                    // then stops, releases and nulls the player so it can be created again later.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (mediaPlayer == null) {
                                    mediaPlayer = MediaPlayer.create(PlayAct.this, R.raw.plum_music);
                                    mediaPlayer.start();
                                } else {
                                    mediaPlayer.start();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    AppApplication.set(getString(R.string.ct_music), "0");
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
            }
        });
    }

    //初始化音效
    public void onInitializationMusic() {
        // Creates the three effect players off the main thread, so they stay null until the thread
        // finishes. Calling onStartMusic in that time only logs, because it catches the failure.
        threadMusic = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    countDownMusic = MediaPlayer.create(PlayAct.this, R.raw.mtd_ready_sound);
                    successSoundMusic = MediaPlayer.create(PlayAct.this, R.raw.mtd_success_sound);
                    dailSoundMusic = MediaPlayer.create(PlayAct.this, R.raw.mtd_fail_sound);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadMusic.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppApplication.get(getString(R.string.ct_music), "").equals("1")) {
            try {
                mediaPlayer = MediaPlayer.create(PlayAct.this, R.raw.plum_music);
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.start();
                    mediaPlayer.setLooping(true);
                }
            });

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    //停止音乐
    public void onCloseMusic(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * Plays an effect only when the open_sound setting is "1". Any exception, including a null
     * player, is logged and not thrown.
     */
    public void onStartMusic(MediaPlayer mediaPlayer) {
        if (AppApplication.get(getString(R.string.open_sound), "").equals("1")) {
            //开启音乐
            try {
                mediaPlayer.start();
            } catch (Exception e) {
                LogUtils.e("音效开启异常");
            }
        }
    }

    //设置弹幕
    public void setBarrage() {
        //设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Right-to-left scrolling comments are limited to 3 lines, and both that type and
        // top-fixed comments get overlap prevention.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3);
        //设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        danmakuContext = DanmakuContext.create();
        // Uses stroke style with width 3, no merging of duplicate comments, double scroll speed
        // and double text scale. The ViewCacheStuffer draws each comment from the item_barrage
        // layout instead of as plain text.
        danmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false).setScrollSpeedFactor(2.0f).setScaleTextSize(2.0f)
                .setCacheStuffer(new ViewCacheStuffer<MyViewHolder>() {

                    @Override
                    public MyViewHolder onCreateViewHolder(int viewType) {
                        Log.e("DFM", "onCreateViewHolder:" + viewType);
                        return new MyViewHolder(View.inflate(getApplicationContext(), R.layout.item_barrage, null));
                    }

                    @Override
                    public void onBindViewHolder(int i, MyViewHolder viewHolder, BaseDanmaku danmaku, AndroidDisplayer.DisplayerConfig displayerConfig, TextPaint textPaint) {
                        try {
                            // lines is read as avatar URL, nickname and message. The lines[1]
                            // check guards only the text, and any null or index error is caught
                            // and logged, so the avatar step below still runs.
                            if (danmaku.lines[1] != null) {
                                viewHolder.nickname.setText(danmaku.lines[1]);
                                viewHolder.nickname.setTextColor(danmaku.textColor);
                                viewHolder.nickname.setTextSize(0, danmaku.textSize);
                                viewHolder.tv_barrage_msg.setText(danmaku.lines[2]);
                                viewHolder.tv_barrage_msg.setTextColor(danmaku.textColor);
                                viewHolder.tv_barrage_msg.setTextSize(0, danmaku.textSize);
                            }
                        } catch (Exception e) {
                            LogUtils.e("danmaku.lines[1,2]空指针");
                        }
                        try {
                            if (danmaku.lines[0] != null) {
                                // A null URL or any loading failure falls back to the default head
                                // image.
                                Bitmap result = Picasso.with(PlayAct.this).load(danmaku.lines[0]).get();
                                viewHolder.mIcon.setImageBitmap(result);
                            } else {
                                viewHolder.mIcon.setImageResource(R.drawable.ic_head_default);
                            }
                        } catch (Exception e) {
                            viewHolder.mIcon.setImageResource(R.drawable.ic_head_default);
                        }
                    }

                    @Override
                    public void releaseResource(BaseDanmaku danmaku) {
                    }

                    @Override
                    public void prepare(BaseDanmaku baseDanmaku, boolean b) {

                    }
                }, null).setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair);
        barrage.enableDanmakuDrawingCache(true);

        // Playback starts only when the view reports that prepare() has finished, through
        // prepared().
        barrage.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                barrage.start();
            }

            @Override
            public void updateTimer(DanmakuTimer danmakuTimer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku baseDanmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });
        // parser returns an empty Danmakus, so the view starts with no comments and shows only
        // those added afterwards.
        barrage.prepare(parser, danmakuContext);
    }

    // 添加弹幕
    private void addDanmaKuShowTextAndImage(final String url, final String text, final String nickname, final boolean islive) {
        threadBarrage = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.
                            createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                    Drawable drawable = ContextCompat.getDrawable(PlayAct.this, R.drawable.ic_head_default);
                    drawable.setBounds(0, 0, 100, 100);
                    danmaku.textSize = CommonUtils.dip2px(11);
                    danmaku.textColor = Color.WHITE;
                    danmaku.priority = 1;
                    danmaku.isLive = islive;
                    danmaku.setTime(barrage.getCurrentTime() + 1200);
                    danmaku.textShadowColor = 0;
                    barrage.addDanmaku(danmaku);
                    danmaku.lines = new String[]{url, nickname, text};
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadBarrage.start();
    }

    @OnClick({R.id.img_recharge, R.id.rl_switch, R.id.img_start, R.id.ll_my_knapsack, R.id.img_grab, R.id.rl_return, R.id.rl_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_recharge:
                //跳转充值
                startAct(RechargeAct.class, null);
                break;
            case R.id.rl_switch:
                // Swaps the visible stream and flips cameraSwitch. onTouch reads that flag, so
                // this also remaps which command each direction button sends.
                if (cameraSwitch) {
                    vvPlayPlayOne.setVisibility(View.GONE);
                    vvPlayPlayTwo.setVisibility(View.VISIBLE);
                    cameraSwitch = false;
                } else {
                    vvPlayPlayOne.setVisibility(View.VISIBLE);
                    vvPlayPlayTwo.setVisibility(View.GONE);
                    cameraSwitch = true;
                }
                break;
            case R.id.img_start:
                // Start works only while isDelay is true. The loading dialog is then closed after
                // 5 seconds by a background thread, whether or not the connection succeeded.
                if (isDelay) {
                    createDlg();
                    startGameOne();
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(5000);
                                //关闭加载动画
                                closeDlg();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }
                break;
            case R.id.ll_my_knapsack:
                presenter.onClick(3);
                break;
            case R.id.img_grab:
                //抓取
                mMessageProcessor.send(mClient, StringtoBytes(Grasping()));
                Catch = true;
                break;
            case R.id.rl_return:
                // During a game close is false, so leaving needs confirmation in OutDialog; the
                // dialog's cancel button finishes the activity.
                if (close) {
                    finish();
                } else {
                    outDialog = new OutDialog(this);
                    outDialog.setOnButtonClickChangeListenr(outListener);
                    outDialog.showDialog();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key with the same rule as rl_return. Returning true without calling
        // super skips the default back handling in onKeyDown, and every other key goes to super.
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ret = true;
            if (close) {
                finish();
            } else {
                outDialog = new OutDialog(this);
                outDialog.setOnButtonClickChangeListenr(outListener);
                outDialog.showDialog();
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public void startAct(Class<?> tarAct, Bundle bundle) {
        // Navigation is handed to the base class's startIntent with the optional bundle.
        startIntent(tarAct, bundle);
    }

    @Override
    public void onRefreshList(ArrayList dataSource) {
        // mList is changed in place because PlayAdapter was built on this same list instance.
        // Assigning a new list would leave the adapter showing the old one.
        mList.clear();
        mList.addAll(dataSource);
        rvRecord.onRefreshComplete();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        rvRecord.onRefreshComplete();
    }

    @Override
    public void onLoadList(ArrayList dataSource) {
        rvRecord.onRefreshComplete();
    }

    @Override
    public void onNoMore() {
        rvRecord.onRefreshComplete();

    }

    @Override
    public void onNoData() {
        rvRecord.onRefreshComplete();
    }

    @Override
    public void onFailure() {
        rvRecord.onRefreshComplete();
    }

    @Override
    public void onError() {
        rvRecord.onRefreshComplete();
    }


    //开始游戏
    @Override
    public void startGame(final HttpResponse response) {
        // A null response only shows a toast. meta supplies the signature, which mMessageProcessor
        // requires before it acts on machine messages, and the new coin total. An exception while
        // reading meta returns before any command is sent.
        if (response != null) {
            try {
                if (response.meta != null) {
                    signature = response.meta.signature;
                    myTotalCoin = response.meta.total_coin;
                    total_coin.setText(String.valueOf(response.meta.total_coin));
                }
            } catch (Exception e) {
                return;
            }
            // The first command goes out only after the signature is stored.
            mMessageProcessor.send(mClient, StringtoBytes(ops[0]));
            //设置返回键不可直接退出
            close = false;
            //显示方向键
            orientPanel.setVisibility(View.VISIBLE);
            rlStartBefore.setVisibility(View.GONE);
            // The page is scrolled back to the top, and onScroll(true) below then locks it so
            // touches on the panel do not scroll the page.
            playSv.scrollTo(0, 0);
            presenter.startTimer("33");
            //关闭加载动画
            closeDlg();
            // Any earlier countdown dialog is dismissed first. onTick swaps the new dialog's
            // images and drops it at "29''".
            if (countDownDialog != null) {
                countDownDialog.dismissDialog();
                countDownDialog = null;
            }
            countDownDialog = new CountDownDialog(this);
            countDownDialog.showDialog();
            countDownDialog.onImgSrc(R.drawable.ic_three);
            //禁止滚动
            onScroll(true);
        } else {
            Notification.showToastMsg("开始游戏失败，请稍后重试！");
        }
    }

    //连接游戏机
    @Override
    public void startGameOne() {
        // Three checks run in order: room status must be 100, as kept by getRefresh; WangLuo must
        // return true; and myTotalCoin must cover myPrice. Only then does a new NioClient connect,
        // which also needs ip to have been set by getRoomInfo.
        if (status == 100) {
            if (WangLuo(PlayAct.this) == true) {
                if (myTotalCoin >= myPrice) {
                    mClient = new NioClient(mMessageProcessor, mConnectResultListener);
                    // The port is parsed from the text after the colon, so for a value such as
                    // host:8000, ip is {"host", "8000"}.
                    mClient.setConnectAddress(new TcpAddress[]{new TcpAddress(ip[0], Integer.parseInt(ip[1]))});
                    mClient.connect();
                } else {
                    Notification.showToastMsg("您的钻石余额不足！");
                }
            } else {
                Notification.showToastMsg("网络未连接，请检查您的网络！");
            }
        } else {
            Notification.showToastMsg("玩家正在游戏中，请稍后！");
        }
    }

    //获取房间信息
    @Override
    public void getRoomInfo(HttpResponse response) {
        // A non-empty long_link_address is split on ':' into ip for startGameOne. An empty one
        // leaves ip unchanged.
        if (!TextUtils.isEmpty(response.long_link_address)) {
            ip = response.long_link_address.split(":");
        }
        // Both streams start together; which one is visible depends only on cameraSwitch.
        mLivePlayerOne.startPlay(response.front_video_address, 1);
        mLivePlayerTwo.startPlay(response.flank_video_address, 1);
        tvName.setText(response.name);
        tv_price.setText(String.valueOf(response.price) + "/次");
        myPrice = response.price;
        try {
            // toy_photos must be a JSON array of strings; for example, ["a.jpg","b.jpg"] gives a
            // two-image gallery. Malformed JSON is logged and the gallery keeps its old adapter.
            if (!TextUtils.isEmpty(response.toy_photos)) {
                JSONArray arr = new JSONArray(response.toy_photos);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < arr.length(); i++) {
                    list.add(arr.getString(i));
                }
                ImageAdapter imageAdapter = new ImageAdapter(PlayAct.this, list);
                gvExhibition.setAdapter(imageAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //刷新房间状态和玩家
    @Override
    public void getRefresh(final HttpResponse response) {
        // Each callback schedules the next request one second later on a new thread, unless the
        // activity is destroyed. Polling therefore continues for as long as the presenter keeps
        // calling back.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                    if (!isDestroyed()) {
                        presenter.getRefresh(roomid);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
        UserEntity.getCurUser();
        try {
            if (response != null) {
                // The player container is shown only when the current-user JSON is present and its
                // fields can be read. An is_vip or is_test value of 101 shows the badge, and this
                // method never hides it.
                if (!TextUtils.isEmpty(response.currentGameUserJson)) {
                    //显示玩家信息
                    try {
                        if (response.current_game_user.is_vip == 101
                                || response.current_game_user.is_test == 101) {
                            ic_barrage_v.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(response.current_game_user.avatar)) {
                            Picasso.with(this)
                                    .load(response.current_game_user.avatar)
                                    .fit()
                                    .priority(Picasso.Priority.NORMAL)//优先级
                                    .placeholder(R.drawable.ic_default_img)//正在加载中的图片
                                    .error(R.drawable.ic_default_img)//加载错误的图片
                                    .centerInside()
                                    .into(ivPlayIcon);
                        }
                        tv_name_one.setText(response.current_game_user.name);
                        ll_play_player_container.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        ll_play_player_container.setVisibility(View.GONE);
                    }
                } else {
                    ll_play_player_container.setVisibility(View.GONE);
                }
            } else {
                ll_play_player_container.setVisibility(View.GONE);
            }
            // A null response is treated as status 100, and start is enabled at once.
            if (response == null) {
                status = 100;
                isDelay = true;
                delay = true;
                imgStart.setImageResource(R.drawable.ic_start);
            } else {
                // A change to status 100 sets delay and runs LongTimeTask, which re-enables start
                // after 5 seconds. A change to any other status disables start at once and clears
                // delay, so a pending LongTimeTask then does nothing. Repeating the same status
                // does nothing.
                if (response.room.status == 100) {
                    delay = true;
                    if (response.room.status != status) {
                        status = response.room.status;
                        new LongTimeTask().execute(R.drawable.ic_start);
                    }
                } else {
                    //关闭加载动画
                    closeDlg();
                    if (response.room.status != status) {
                        status = response.room.status;
                        isDelay = false;
                        delay = false;
                        imgStart.setImageResource(R.drawable.ic_start_no);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("melterio", "循环刷新异常！");
        }
    }

    //刷新
    @Override
    public void onGetRefresh() {
        // Asks the presenter for the room state once; the follow-up polling is scheduled by
        // getRefresh.
        presenter.getRefresh(roomid);
    }

    @Override
    public void onTick(String tick) {
        // Ticks arrive as strings such as "32''". At 32, 31 and 30 the dialog shows the three, two
        // and one images, with the countdown sound at 32. At 29 the dialog closes and promptTime
        // appears, and every other tick only updates the text.
        promptTime.setText(tick);
        switch (tick) {
            case "32''":
                onStartMusic(countDownMusic);
                countDownDialog.onImgSrc(R.drawable.ic_three);
                break;
            case "31''":
                countDownDialog.onImgSrc(R.drawable.ic_two);
                break;
            case "30''":
                countDownDialog.onImgSrc(R.drawable.ic_one);
                break;
            case "29''":
                if (countDownDialog.isShowing() && !isFinishing()) {
                    countDownDialog.dismissDialog();
                }
                countDownDialog = null;
                promptTime.setVisibility(View.VISIBLE);
                break;
        }
    }

    //定时器结束
    @Override
    public void onTimerFinish(int i) {
        promptTime.setText("0");
        // When the countdown ends without a grab, the fixed command ops[7] is sent instead. Catch
        // is cleared again in post(), once the result has been handled.
        if (!Catch) {
            //自动抓取
            mMessageProcessor.send(mClient, StringtoBytes(ops[7]));
        }
    }

    @Override
    public void onEn() {
        //关闭加载动画
        closeDlg();
    }

    @Override
    protected void onDestroy() {
        // Stops both streams and their views, the background and effect players, the loader and
        // comment threads, the socket listener and the TCP client. The comment thread is
        // interrupted first and the client is disconnected last.
        super.onDestroy();
        if (threadBarrage != null && threadBarrage.isAlive()) {
            threadBarrage.interrupt();
        }
        if (mWebSocketListener != null) mWebSocketListener.endSocket();
        mLivePlayerOne.stopPlay(true);
        vvPlayPlayOne.onDestroy();
        mLivePlayerTwo.stopPlay(true);
        vvPlayPlayTwo.onDestroy();
        //停止音乐
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        onCloseMusic(countDownMusic);
        onCloseMusic(dailSoundMusic);
        onCloseMusic(successSoundMusic);
        if (threadMusic != null && threadMusic.isAlive()) {
            threadMusic.interrupt();
        }
        //断开网络
        if (mClient != null) mClient.disconnect();
    }

    private void startLoading() {
        // Two bitmap frames of 300 ms each loop until stopLoading. The bitmaps are kept in fields
        // so that stopLoading can recycle them.
        mloadingBitmap1 = CommonUtils.getResourcesBitmap(R.drawable.ic_video_loading_1);
        mloadingBitmap2 = CommonUtils.getResourcesBitmap(R.drawable.ic_video_loading_2);
        Drawable drawable1 = new BitmapDrawable(getResources(), mloadingBitmap1);
        Drawable drawable2 = new BitmapDrawable(getResources(), mloadingBitmap2);
        mVideoLoading.addFrame(drawable1, 300);
        mVideoLoading.addFrame(drawable2, 300);
        mVideoLoading.setOneShot(false);
        ivPlayVideoLoading.setBackground(mVideoLoading);
        mVideoLoading.start();
    }

    private void stopLoading() {
        // Recycles both frame bitmaps, so the animation cannot run again until startLoading
        // rebuilds them.
        mVideoLoading.stop();
        mloadingBitmap1.recycle();
        mloadingBitmap2.recycle();
        ivPlayVideoLoading.setVisibility(View.GONE);
    }

    private void connectWebsocket(String serverIp) {
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder().readTimeout(3, TimeUnit.SECONDS).writeTimeout(3, TimeUnit.SECONDS).connectTimeout(3, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url(serverIp).build();
        mWebSocketListener = new WebSocketListener();
        mWebSocketListener.setListener(mConnectSuccessListener);
        mOkHttpClient.newWebSocket(request, mWebSocketListener);
        mOkHttpClient.dispatcher().executorService().shutdown();
    }

    //返回
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mClient.disconnect();

    }


    /**
     * 十六进制字符串转byte数组
     */
    public byte[] StringtoBytes(String hexString) {
        // Every two characters become one byte, high digit first; for example, "8A03" gives {0x8A,
        // 0x03}. Null or empty input returns null, and an odd trailing character is dropped
        // because length / 2 rounds down. Upper-casing first lets lowercase digits, as produced by
        // Grasping, map correctly.
        byte[] getbytes;
        if (hexString == null || hexString.equals("")) {
            getbytes = null;
        } else {
            hexString = hexString.toUpperCase();
            char[] hexChars = hexString.toCharArray();
            // create a byte array
            getbytes = new byte[hexString.length() / 2];
            for (int i = 0; i < hexString.length() / 2; i++) {
                getbytes[i] = (byte) (charToByte(hexChars[i * 2]) << 4 | charToByte(hexChars[i * 2 + 1]));
            }
        }
        return getbytes;
    }

    private static byte charToByte(char c) {
        // Gives the digit's position from 0 to 15; any character that is not a hex digit gives -1.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * 将byte转换为十六进制字符串
     */
    public static String byte2HexStr(byte[] b, int offset, int length) {

        // Reads b[offset] through b[offset + length - 1]. Masking with 0xFF avoids sign extension,
        // and single digits are zero-padded; for example, 0x0A gives "a", then "0A", and 0xC8
        // gives "C8".
        String stmp = "";
        StringBuilder sb = new StringBuilder("");
        for (int n = offset; n < offset + length; n++) {
            stmp = Integer.toHexString(b[n] & 0xFF);
            sb.append((stmp.length() == 1) ? "0" + stmp : stmp);
            sb.append("");
        }
        return sb.toString().toUpperCase().trim();
    }

    //控制方向
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With the first camera (cameraSwitch true), up, left, down and right send ops[4], ops[2],
        // ops[5] and ops[3]. With the second camera, each button sends what its counterclockwise
        // neighbour sends with the first: up gets left's ops[2], left gets down's ops[5], down
        // gets right's ops[3], and right gets up's ops[4].
        switch (v.getId()) {
            case R.id.img_upper:
                if (cameraSwitch) {
                    onGameData(event, ops[4]);
                } else {
                    onGameData(event, ops[2]);
                }
                break;
            case R.id.img_left:
                if (cameraSwitch) {
                    onGameData(event, ops[2]);
                } else {
                    onGameData(event, ops[5]);
                }
                break;
            case R.id.img_lower:
                if (cameraSwitch) {
                    onGameData(event, ops[5]);
                } else {
                    onGameData(event, ops[3]);
                }
                break;
            case R.id.img_right:
                if (cameraSwitch) {
                    onGameData(event, ops[3]);
                } else {
                    onGameData(event, ops[4]);
                }
                break;
        }
        // Consuming every event makes sure each button also receives its ACTION_UP, which sends
        // the stop command.
        return true;
    }

    public void onGameData(MotionEvent event, String data) {
        // The scroll view is stopped from taking over the gesture; if it did, the button would get
        // ACTION_CANCEL instead of ACTION_UP and ops[6] would never be sent.
        playSv.requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            // A press sends the direction command and, when the open_music setting is "1",
            // vibrates for up to 10 seconds. A release sends ops[6] and cancels the vibration.
            case MotionEvent.ACTION_DOWN:
                mMessageProcessor.send(mClient, StringtoBytes(data));
                if (AppApplication.get(getString(R.string.open_music), "").equals("1")) {
                    vibrator.vibrate(10000);
                }
                break;
            case MotionEvent.ACTION_UP:
                mMessageProcessor.send(mClient, StringtoBytes(ops[6]));
                if (vibrator != null) {
                    vibrator.cancel();
                }
                break;
        }
    }

    //设置是否禁止滚动
    public void onScroll(final boolean enabled) {
        // Replaces the page's touch listener. Returning true consumes touches, so the page cannot
        // scroll, and false lets them through. startGame passes true and the delayed result
        // handler passes false.
        playSv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return enabled;
            }
        });
    }

    //上报游戏结果
    public String post(final String url, final String body) {
        // Runs the HTTP request on its own thread through a FutureTask and never waits for it, so
        // the reply is only printed by that thread and the method always returns null. On the
        // calling thread it then disconnects the client, reports the outcome to the presenter,
        // hides the prompts, allows exit and clears Catch for the next game.
        final StringBuilder sb = new StringBuilder();
        FutureTask<String> futureTask = new FutureTask<String>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                DataOutputStream wr = null;
                BufferedReader reader = null;
                URL posturl = new URL(url);
                try {
                    // With doOutput set, URLConnection sends a POST. The body is written and
                    // closed before the reply is read, and an IO failure is printed, leaving the
                    // reply partial or empty.
                    URLConnection conn = posturl.openConnection();
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    wr = new DataOutputStream(conn.getOutputStream());
                    wr.writeBytes(body);
                    wr.flush();
                    wr.close();
                    reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    System.out.println(sb.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null)
                        reader.close();
                    if (wr != null)
                        wr.close();
                }
                return sb.toString();
            }
        });
        new Thread(futureTask).start();
        try {
            if (mClient != null)
                //断开网络
                mClient.disconnect();
            // On success the presenter gets onClick(1) and Grasping("50"); on failure it gets
            // onClick(2). Either way down is hidden and close becomes true.
            if (successFailure) {
                //成功
                presenter.onClick(1);
                presenter.Grasping("50");
                down.setVisibility(View.GONE);
                //设置返回可点击
                close = true;
            } else {
                //失败
                presenter.onClick(2);
                down.setVisibility(View.GONE);
                //设置返回可点击
                close = true;
            }
            promptTime.setVisibility(View.GONE);
            Catch=false;
            //不在主线程等待上报结果，结果由上报线程打印
            if (mWebSocketListener != null) mWebSocketListener.endSocket();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String bt(String playId, String signature, String userId, String roomId, String result) {
        // Builds the report JSON by string concatenation, with prv_data itself a JSON string of
        // escaped quotes. For example, signature s and user u give "prv_data":
        // "{\"signature\":\"s\",\"user_id\":\"u\"}". No value is escaped, so none may contain a
        // quote.
        return "{\"play_id\":\"" + playId + "\",\"prv_data\": " +
                "\"{\\\"signature\\\":\\\"" + signature + "\\\",\\\"user_id\\\":\\\"" + userId + "\\\"}\", \"room_id\": " +
                "\"" + roomId + "\", \"result\": \"" + result + "\", \"type\": \"doll_play\"}";
    }

    //抓取指令
    public String Grasping() {
        // Joins the prefix, power_value as two hex digits, power_value plus 13 masked to a byte,
        // and "55". For example, power 50 gives "32" and 63 gives "3f", so the result is
        // "8A040801323f55", which StringtoBytes upper-cases. power_value must parse as an int, and
        // values above 255 produce more than two digits in the first field.
        UserEntity entity = UserEntity.getCurUser();
        int i = Integer.parseInt(entity.power_value) + 13;
        return "8A040801" + String.format("%02x", Integer.parseInt(entity.power_value)) +
                String.format("%02x", i & 0xFF) + "55";
    }

    /**
     * Holds the avatar, nickname and message views of one item_barrage row, which the
     * ViewCacheStuffer in setBarrage fills for each comment.
     */
    public class MyViewHolder extends ViewCacheStuffer.ViewHolder {
        private CircleImageView mIcon;
        private TextView nickname, tv_barrage_msg;

        public MyViewHolder(View itemView) {
            super(itemView);
            mIcon = (CircleImageView) itemView.findViewById(R.id.img_barrage);
            nickname = (TextView) itemView.findViewById(R.id.nickname);

            tv_barrage_msg = (TextView) itemView.findViewById(R.id.tv_barrage_msg);
        }
    }

    //用户退出弹窗
    private OutDialog outDialog;

    //抓中弹窗
    private CaughtDialog caughtDialog;

    //开始游戏倒计时
    private CountDownDialog countDownDialog;

    //抓不中弹窗
    private CaughtNoDialog caughtNoDialog;

    //退出弹窗
    private BaseDialog.OnButtonClickChangeListener outListener = new BaseDialog.OnButtonClickChangeListener() {
        // In the exit dialog, cancel dismisses the dialog and finishes the activity, while sure
        // and copy do nothing, so the player stays in the room.
        @Override
        public void onClickCancel() {
            if (outDialog != null) {
                outDialog.dismissDialog();
            }
            finish();
        }

        @Override
        public void onClickSure() {

        }

        @Override
        public void onClickCopy() {

        }
    };
    /**
     * 视频加载进度动画对象
     */
    private AnimationDrawable mVideoLoading = new AnimationDrawable();
    private WebSocketListener mWebSocketListener = null;
    /**
     * Fixed hex commands, selected by index and converted with StringtoBytes each time they are
     * sent.
     */
    private String[] ops = {"8A0301010555", "8A0302010655", "8A0303010755",
            "8A0304010855", "8A0305010955", "8A0306010A55",
            "8A0307010B55", "8A040801C8D555", "8A030C011055"};
    private TXLivePlayer mLivePlayerOne, mLivePlayerTwo;
    /**
     * The list backing PlayAdapter; it is changed only in place by onRefreshList.
     */
    private ArrayList<RoomListEntity> mList = new ArrayList<RoomListEntity>();
    //摄像头切换标识 true为前置摄像头，false为后置摄像头
    boolean cameraSwitch = true;
    private Bitmap mloadingBitmap1;
    private Bitmap mloadingBitmap2;
    /**
     * Returns an empty comment set, so setBarrage starts with nothing to show.
     */
    private BaseDanmakuParser parser = new BaseDanmakuParser() {
        @Override
        protected IDanmakus parse() {
            return new Danmakus();
        }
    };
    private PlayAdapter adapter;
    /**
     * Host and port from long_link_address; null until getRoomInfo receives a non-empty address.
     */
    private String[] ip;
    //true表示成功，false表示失败。
    private boolean successFailure;
    //游戏签名
    private String signature;
    //防止重复上报游戏结果
    boolean first = true;
    private PlayPresenter presenter = new PlayPresenter(PlayAct.this);
    //震动
    private Vibrator vibrator;
    //客户端定义
    private NioClient mClient = null;
    //倒计时音效
    private MediaPlayer countDownMusic = null;
    //抓中音效
    private MediaPlayer successSoundMusic = null;
    //抓不中音效
    private MediaPlayer dailSoundMusic = null;
    //背景音效
    private MediaPlayer mediaPlayer = null;
    //游戏状态
    private int status = 100;
    private int myPrice;

    /**
     * Balance compared with myPrice in startGameOne. It is set from the stored user in initView
     * and from meta in startGame.
     */
    private int myTotalCoin = 0;
    public static String s = "";
    public static String t = "";
    //是否可直接退出
    boolean close = true;
    //抓取
    boolean Catch;
    //标识用户进入房间的时候是否可以点击开始游戏
    boolean isDelay = true;

    //获取开始游戏状态
    boolean delay;
    /**
     * Static, so it outlives this activity and is shared by all instances; initView overwrites it
     * from the intent.
     */
    public static String roomid = "";

    //连接状态的回调
    private WebSocketListener.OnConnectSuccessListener mConnectSuccessListener = new WebSocketListener.OnConnectSuccessListener() {
        @Override
        public void onConnectSuccess() {
            Notification.showToastMsg("连接成功");
        }

        @Override
        public void onConnectFailure() {
            Notification.showToastMsg("连接失败稍后重试");
        }
    };

    /**
     * 连接结果的回调
     */
    private IConnectListener mConnectResultListener = new IConnectListener() {
        // This callback arrives off the main thread, so the command is posted to the UI thread.
        // After ops[8] is sent, the processor waits for a "8A060C02" message before the game
        // starts.
        @Override
        public void onConnectionSuccess() {
            //登录
            PlayAct.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMessageProcessor.send(mClient, StringtoBytes(ops[8]));
                }
            });
        }

        @Override
        public void onConnectionFailed() {
            PlayAct.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

    };
    /***
     * 接收线程 得到信息
     */
    private BaseMessageProcessor mMessageProcessor = new BaseMessageProcessor() {
        @Override
        public void onReceiveMessages(final BaseClient myClient, LinkedList<Message> mQueen) {
            for (int i = 0; i < mQueen.size(); i++) {
                final Message msg = mQueen.get(i);
                final String bytes2HexStr = byte2HexStr(msg.data, msg.offset, msg.length);
                PlayAct.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Util.conect(bytes2HexStr, "8A060C02")) {
                            //登录
                            if (bytes2HexStr.length() > 11) {
                                int t = Integer.parseInt(bytes2HexStr.substring(10, 12), 16);
                                if (t == 0) {
                                    //开始游戏
                                    presenter.startGame(roomid);
                                }
                            }
                        } else if (TextUtils.isEmpty(signature)) {
                            //没有signature则断开连接
                            if (mClient != null) {
                                mClient.disconnect();
                            }
                            //关闭加载动画
                            closeDlg();
                        } else {
                            if (Util.conect(bytes2HexStr, "8A0A0102")) {
                                mMessageProcessor.send(myClient, StringtoBytes(ops[1]));
                            } else {
                                if (Util.conect(bytes2HexStr, "8A0302020755")) {
                                    //忽略该消息
                                } else if (Util.conect(bytes2HexStr, "8A030802")) {
                                    down.setVisibility(View.VISIBLE);
                                    promptTime.setVisibility(View.GONE);
                                } else if (Util.conect(bytes2HexStr, "8A060B03")) {
                                    // At least 14 characters are needed. The sixth byte must be 6,
                                    // and the seventh byte is the result: 0 means failure and any
                                    // other value means success, so a message ending in "0601"
                                    // counts as a success.
                                    if (bytes2HexStr.length() > 13) {
                                        int substring = Integer.parseInt(bytes2HexStr.substring(10, 12), 16);
                                        if (substring == 6) {
                                            int result = Integer.parseInt(bytes2HexStr.substring(12, 14), 16);
                                            if (result == 0) {
                                                //失败
                                                successFailure = false;
                                                promptTime.setVisibility(View.GONE);
                                            } else {
                                                //成功
                                                successFailure = true;
                                                promptTime.setVisibility(View.GONE);
                                            }
                                            if (first) {
                                                // The Handler is created on the UI thread, because
                                                // this code runs inside runOnUiThread, so the report
                                                // and the UI reset run there 3 seconds later.
                                                Handler handler = new Handler();
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (successFailure) {
                                                            // The outcome string passed to bt follows
                                                            // successFailure. The play id is the current time in
                                                            // whole seconds.
                                                            post("http://api.example/manage/gameRecordNotify", bt(String.valueOf(System.currentTimeMillis() / 1000), signature, UserEntity.getCurUser().uid, roomid, "success"));
                                                        } else {
                                                            post("http://api.example/manage/gameRecordNotify", bt(String.valueOf(System.currentTimeMillis() / 1000), signature, UserEntity.getCurUser().uid, roomid, "fail"));
                                                        }
                                                        //显示开始游戏按钮
                                                        orientPanel.setVisibility(View.GONE);
                                                        rlStartBefore.setVisibility(View.VISIBLE);
                                                        //开启滚动
                                                        onScroll(false);
                                                        first = true;
                                                    }
                                                }, 3000);
                                                first = false;
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                });

            }


        }
    };

    private ITXLivePlayListener mPlayListener = new ITXLivePlayListener() {
        @Override
        public void onPlayEvent(int event, Bundle bundle) {
            // Events 2003 and 2004 hide the loading layout and stop the animation, and every event
            // is logged with its EVT_MSG text.
            String msg = bundle.getString("EVT_MSG");
            LogUtils.e("onPlayEvent ：" + event + " msg ：" + msg);
            if (event == 2003 || event == 2004) {
                rlLoading.setVisibility(View.GONE);
                stopLoading();
            }
        }

        @Override
        public void onNetStatus(Bundle bundle) {

        }

    };


    /**
     * Waits 5 seconds in the background and then, on the main thread, shows the given image and
     * re-enables start. It does so only if delay is still true, so a move away from status 100
     * during the wait keeps start disabled.
     */
    private class LongTimeTask extends AsyncTask<Integer, Void, Integer> {
        @Override
        protected Integer doInBackground(Integer... integer) {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return integer[0];
        }

        @Override
        protected void onPostExecute(Integer integer) {
            if (delay) {
                imgStart.setImageResource(integer);
                isDelay = true;
            }
        }
    }

}
