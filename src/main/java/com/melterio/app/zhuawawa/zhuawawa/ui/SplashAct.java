/*
 * Launch screen that opens LoginAct when no access token is stored, and MainAct when one is, after
 * a countdown or a splash ad. Navigation can come from the timer task, the ad callbacks (onNoAD
 * directly, onADDismissed through next) or the permission answer. The tiaozhuan flag hands the
 * jump from the timer to those other paths. canJump, together with onPause and onResume, holds an
 * ad-driven jump until the activity is in front. Separately, initView runs a PermissionHelper flow
 * that initialises AdManager and requests interstitial ads, and it asks for a video ad whatever
 * the permission state.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.utils.CommonUtils;
import com.melterio.app.zhuawawa.common.utils.StatusBarUtil;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.contract.SplashContract;
import com.melterio.app.zhuawawa.zhuawawa.presenter.SplashPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.PermissionHelper;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import wer.xds.fds.AdManager;
import wer.xds.fds.nm.sp.SplashViewSettings;
import wer.xds.fds.nm.sp.SpotListener;
import wer.xds.fds.nm.sp.SpotManager;
import wer.xds.fds.nm.sp.SpotRequestListener;
import wer.xds.fds.nm.vdo.VideoAdManager;
import wer.xds.fds.nm.vdo.VideoAdRequestListener;

public class SplashAct extends BaseActivity implements SplashContract.View, SplashADListener {
    /**
     * 是否可以跳转
     */
    public boolean canJump = false;
    private SplashPresenter presenter;
    /**
     * Filled by onADTick with the remaining seconds, rounded.
     */
    private static final String SKIP_TEXT = "点击跳过 %d";
    private SplashAD splashAD;
    private ViewGroup container;
    private TextView skipView;
    private ImageView splashHolder;
    /**
     * The first tick comes one second after scheduling and lowers this to 2. Later ticks give 1
     * and 0, and the fourth tick, about four seconds in, reaches -1 and triggers navigation.
     */
    private int time = 3;
    /**
     * A java.util.Timer cannot be reused after cancel, and a TimerTask can be scheduled only once,
     * so task must be scheduled only once per activity.
     */
    private Timer timer = new Timer();
    /**
     * Set to false once the ad is shown or fails, or while the permission request is open. After
     * that the ad callbacks (or the permission answer) own navigation, and the timer only stops
     * itself.
     */
    private boolean tiaozhuan = true;
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // The task runs on the timer's own thread. Posting to the UI thread keeps reads and
            // writes of time and tiaozhuan, and the activity start, on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    time--;
                    if (time < 0) {
                        // The timer is cancelled whether or not it navigates, so once another path
                        // owns the jump, ticking simply stops.
                        timer.cancel();
                        if (tiaozhuan) {
                            // A null or empty token both count as logged out.
                            if (TextUtils.isEmpty(AppApplication.get(getString(R.string.access_token), null))) {
                                startActivity(new Intent(SplashAct.this, LoginAct.class));
                                finish();
                            } else {
                                startActivity(new Intent(SplashAct.this, MainAct.class));
                                finish();
                            }
                        }
                    }
                }
            });
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // 获取屏幕高度。
        AppApplication.saveDisplaySize(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        AppApplication.remove("system_config");

        translucentStatusBar(this, false);
        presenter = new SplashPresenter(this);
        // Timer starts counting now, before the ad request or any permission prompt; a prompt
        // opened below keeps it from navigating (see checkAndRequestPermission).
        timer.schedule(task, 1000, 1000);
        // These views must be looked up before either fetchSplashAD call below, because the ad
        // object receives the container and the skip view.
        container = (FrameLayout) this.findViewById(R.id.splash_container);
        skipView = (TextView) findViewById(R.id.skip_view);
        splashHolder = (ImageView) findViewById(R.id.splash_holder);
        // Below API 23, permissions are granted at install, so the ad is fetched directly. From 23
        // up, it is fetched here if all three permissions are already held, else once they are
        // granted (onRequestPermissionsResult).
        if (Build.VERSION.SDK_INT >= 23) {
            // On this path the ad is fetched either at once or only after the permission answer.
            // If no request is needed, tiaozhuan stays true and the timer can still navigate
            // alongside the ad.
            checkAndRequestPermission();
        } else {
            // Android6.0以下的机器无需动态申请权限
            fetchSplashAD(this, container, skipView, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", this, 0);
        }

        //权限申请
        mPermissionHelper = new PermissionHelper(this);
        // When the helper reports that all its permissions are granted, it runs the same runApp as
        // the already-granted branches below.
        mPermissionHelper.setOnApplyPermissionListener(new PermissionHelper.OnApplyPermissionListener() {
            @Override
            public void onAfterApplyAllPermission() {
                Log.i("melterio", "All of requested permissions has been granted, so run app logic.");
                runApp();
            }
        });
        // This check is independent of checkAndRequestPermission above, and each can open its own
        // request.
        if (Build.VERSION.SDK_INT < 23) {
            //如果API级别小于23，则不需要申请权限，直接接入SDK
            Log.d("melterio", "The api level of system is lower than 23, so run app logic directly.");
            runApp();
        } else {
            // 如果API级别>=23，先判断是否有权限
            if (mPermissionHelper.isAllRequestedPermissionGranted()) {
                Log.d("melterio", "All of requested permissions has been granted, so run app logic directly.");
                runApp();
            } else {
                Log.i("melterio", "Some of requested permissions hasn't been granted, so apply permissions first.");
                // 如果没有权限，则申请权限
                mPermissionHelper.applyPermissions();
            }
        }

        // The video ad request does not depend on either permission flow.
        preloadData();
    }

    @Override
    public void startAct(Class<?> tClass, Bundle bundle) {
        // Unlike the base behaviour, the splash closes itself after starting the target and fades
        // between the two screens.
        startIntent(tClass, bundle);
        finish();
        overridePendingTransition(R.anim.out_alpha, R.anim.enter_alpha);
    }

    @Override
    protected void startIntent(Class<?> tClass, Bundle bundle) {
        Intent intent = new Intent(this, tClass);
        // Extras are copied only when a bundle is given; null just starts the class.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId, SplashADListener adListener, int fetchDelay) {
        // The ad is stored in splashAD with this activity as listener, so its outcome comes back
        // through the callbacks below. A fetchDelay of 0 is passed through.
        splashAD = new SplashAD(activity, adContainer, skipContainer, appId, posId, adListener, fetchDelay);
    }

    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        // Dismissal goes through next rather than starting an activity directly, so a dismissal
        // while paused waits for onResume.
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        // Cleared first, so a later timer tick cannot start a second activity after this one. This
        // path navigates at once, without the canJump check.
        tiaozhuan = false;
        Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));
        if (TextUtils.isEmpty(AppApplication.get(getString(R.string.access_token), null))) {
            startActivity(new Intent(this, LoginAct.class));
            finish();
        } else {
            startActivity(new Intent(this, MainAct.class));
            finish();
        }
    }

    @Override
    public void onADPresent() {
        // From here on the timer only stops itself, and onADDismissed leads to the jump.
        tiaozhuan = false;
        Log.i("AD_DEMO", "SplashADPresent");
        // splashHolder is the placeholder shown until the ad appears.
        splashHolder.setVisibility(View.GONE); // 广告展示后把预设的开屏图片隐藏起来
    }

    @Override
    public void onADClicked() {
        Log.i("AD_DEMO", "SplashADClicked");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
        // For example, 2600 ms gives 2.6f, which rounds to 3 and fills SKIP_TEXT with 3.
        skipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");
    }

    /**
     * Two-step jump. If the ad ends (or the permissions are refused) while the activity is paused
     * (onPause clears canJump), this call only sets the flag. onResume then makes the jump when the
     * user comes back.
     */
    private void next() {
        if (canJump) {
            if (TextUtils.isEmpty(AppApplication.get(getString(R.string.access_token), null))) {
                startActivity(new Intent(this, LoginAct.class));
                finish();
            } else {
                startActivity(new Intent(this, MainAct.class));
                finish();
            }
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This clear is what makes a next() call arriving while paused only set the flag instead
        // of jumping.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is true here only if next() ran while paused. On the first resume it is false,
        // and it is armed only for later.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 开屏期间屏蔽返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the key, so the activity stays in place until a navigation
            // path fires.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理Android6.0及以上的权限申请
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Only the missing permissions among the three are collected, so the request asks for
        // nothing already held.
        List<String> lackedPermission = new ArrayList<String>();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            fetchSplashAD(this, container, skipView, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", this, 0);
        } else {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // With this false, the timer expires without navigating while the system dialog is
            // open. The jump then comes from onRequestPermissionsResult or from the ad callbacks.
            tiaozhuan = false;
            // Code 1024 must match the check in onRequestPermissionsResult, or the answer is
            // ignored and nothing else navigates.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Answer to the request of checkAndRequestPermission: with all granted the splash ad is
     * fetched, else the app moves on as the timer would have.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024) {
            // On grant, tiaozhuan stays false, so only the ad callbacks can navigate afterwards.
            if (CommonUtils.checkGrantResults(grantResults)) {
                fetchSplashAD(this, container, skipView, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", this, 0);
            } else {
                // A refusal skips the ad entirely and goes through the same pause-aware jump as a
                // dismissed ad.
                next();
            }
        }
    }

    private void runApp() {
        //多联盟接入
        AdManager.getInstance(this).init("YOUR_APP_ID", "YOUR_APP_SECRET", true);
        preloadAd();
    }

    private PermissionHelper mPermissionHelper;

    /**
     * 预加载视频广告
     */
    private void preloadData() {
        //用户id
        VideoAdManager.getInstance(this).setUserId("");

        // Success and failure are only logged; this request never affects navigation.
        VideoAdManager.getInstance(this).requestVideoAd(this, new VideoAdRequestListener() {
            @Override
            public void onRequestSuccess() {
                Log.e("melterio", "请求视频广告成功");
            }

            @Override
            public void onRequestFailed(int errorCode) {
                Log.e("melterio", "请求视频广告失败，errorCode: %s" + String.valueOf(errorCode));
                // Codes 0 and 1 get their own log message, and any other code gets a generic one.
                switch (errorCode) {
                    case 0:
                        Log.e("melterio", "网络异常");
                        break;
                    case 1:
                        Log.e("melterio", "暂无视频广告");
                        break;
                    default:
                        Log.e("melterio", "请稍后再试");
                        break;
                }
            }
        });
    }

    private void preloadAd() {
        // The spot request's outcome is only logged. The ad it loads is the kind setupSplashAd
        // would show.
        SpotManager.getInstance(this).requestSpot(new SpotRequestListener() {
            @Override
            public void onRequestSuccess() {
                Log.e("melterio", "请求插播广告成功");
            }

            @Override
            public void onRequestFailed(int errorCode) {
                Log.e("melterio", "请求插播广告失败，errorCode: %s" + String.valueOf(errorCode));
                switch (errorCode) {
                    case 0:
                        Log.e("melterio", "网络异常");
                        break;
                    case 1:
                        Log.e("melterio", "暂无视频广告");
                        break;
                    default:
                        Log.e("melterio", "请稍后再试");
                        break;
                }
            }
        });
    }

    private void setupSplashAd() {
        // Shows the other SDK's splash ad in rl_splash_one. The target activity is chosen by the
        // same token test as the timer and handed to the SDK, not started here.
        RelativeLayout splashLayout = (RelativeLayout) findViewById(R.id.rl_splash_one);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ABOVE, R.id.view_divider);

        SplashViewSettings splashViewSettings = new SplashViewSettings();
        //设置跳转的窗口类
        if (TextUtils.isEmpty(AppApplication.get(getString(R.string.access_token), null))) {
            splashViewSettings.setTargetClass(LoginAct.class);
            finish();
        } else {
            splashViewSettings.setTargetClass(MainAct.class);
            finish();
        }
        //设置开屏的容器
        splashViewSettings.setSplashViewContainer(splashLayout);

        //展示开屏广告
        SpotManager.getInstance(this).showSplash(this, splashViewSettings, new SpotListener() {

            @Override
            public void onShowSuccess() {
                Log.e("melterio", "开屏展示成功");
            }

            @Override
            public void onShowFailed(int errorCode) {
                Log.e("melterio", "开屏展示失败");
                switch (errorCode) {
                    case 0:
                        Log.e("melterio", "网络异常");
                        break;
                    case 1:
                        Log.e("melterio", "暂无开屏广告");
                        break;
                    case 2:
                        Log.e("melterio", "开屏资源还没准备好");
                        break;
                    case 3:
                        Log.e("melterio", "开屏展示间隔限制");
                        break;
                    case 4:
                        Log.e("melterio", "开屏控件处在不可见状态");
                        break;
                    default:
                        Log.e("melterio", "errorCode: %d" + String.valueOf(errorCode));
                        break;
                }
            }

            @Override
            public void onSpotClosed() {
                Log.e("melterio", "开屏被关闭");
            }

            @Override
            public void onSpotClicked(boolean isWebPage) {
                Log.e("melterio", "开屏被点击");
                Log.e("melterio", "是否是网页广告？%s" + String.valueOf(isWebPage) + "是不是");
            }
        });
    }

}
