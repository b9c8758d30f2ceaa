/*
 * Settings screen that shows two sound switches, a version label and the cache size, and acts as
 * the view side of SetPresenter. initView restores each checkbox from the app-wide store, where
 * "1" means on, and only then attaches a listener that writes "1" or "0" back under the same key.
 * It then asks the presenter for the cache size, which returns through onCache. Clicks on the
 * cache row and bt_out reach the presenter as codes 1 and 0. The presenter calls back for a
 * progress dialog (onStartAnim/onStopAnim), an intent to launch (onScore) and the logout path
 * (onFinish).
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.contract.SetContract;
import com.melterio.app.zhuawawa.zhuawawa.presenter.SetPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.RoundImageView;

public class SettingsAct extends BaseActivity implements SetContract.View {


    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.cb_settings_bgm)
    CheckBox cbSettingsBgm;
    @Bind(R.id.cb_settings_sound)
    CheckBox cbSettingsSound;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.bt_out)
    Button bt_out;
    @Bind(R.id.img_title)
    RoundImageView img_title;


    @Bind(R.id.tv_edition)
    TextView tvEdition;
    /**
     * The presenter is built during field initialisation with this view, but it only gets its
     * context in initView. That setContext call must come before getCache.
     */
    private SetPresenter presenter = new SetPresenter(this);
    @Bind(R.id.rl_scavenging_caching) RelativeLayout rl_scavenging_caching;
    @Bind(R.id.tv_set_cache) TextView tv_set_cache;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        // The id passed here is the root layout bound to the layout field.
        setImmersionStatus(R.id.layout);
        img_title.setRadian(true, true, true, true);
        setHead(getString(R.string.settings), R.drawable.ic_back);
        AppApplication.getInstance().addActivity(this);
        tvEdition.setText("当前版本3.0.0");
        // A missing key reads as "" here, so an unset preference leaves the box unchecked, the
        // same as a stored "0".
        if (AppApplication.get(getString(R.string.open_music), "").equals("1")) {
            cbSettingsBgm.setChecked(true);
        } else {
            cbSettingsBgm.setChecked(false);
        }
        // The listener is attached after setChecked, so restoring the saved state does not write
        // the same value straight back.
        cbSettingsBgm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AppApplication.set(getString(R.string.open_music), "1");
                } else {
                    AppApplication.set(getString(R.string.open_music), "0");
                }
            }
        });

        if (AppApplication.get(getString(R.string.open_sound), "").equals("1")) {
            cbSettingsSound.setChecked(true);
        } else {
            cbSettingsSound.setChecked(false);
        }
        cbSettingsSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AppApplication.set(getString(R.string.open_sound), "1");
                } else {
                    AppApplication.set(getString(R.string.open_sound), "0");
                }
            }
        });

        // 获取缓存大小;
        presenter.setContext(this);
        // The answer arrives asynchronously through onCache, which fills tv_set_cache.
        presenter.getCache();
    }


    @OnClick({R.id.rl_scavenging_caching, R.id.bt_out})
    public void onViewClicked(View view) {
        // Both views share this handler through the binder. Code 1 means the cache row and code 0
        // means bt_out, and any other id is ignored.
        switch (view.getId()) {
            case R.id.rl_scavenging_caching: // 清除缓存
                presenter.onClick(1);
                break;
            case R.id.bt_out:
                presenter.onClick(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartAnim() {
        createDlg();
    }

    @Override
    public void onStopAnim() {
        closeDlg();
    }

    @Override
    public void onScore(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onCache(String s) {
        // The string is shown as given; formatting the size is left to the presenter.
        tv_set_cache.setText(s);
    }

    @Override
    public void onFinish() {
        // An empty token makes the TextUtils.isEmpty checks in SplashAct send the next launch to
        // LoginAct. The saved address fields are cleared along with it.
        AppApplication.set(getString(R.string.access_token), "");
        AppApplication.set("address_id", "");
        AppApplication.set("address", "");
        // LoginAct is started before exit() is called on the application object, with which
        // initView registered this activity.
        startAct(LoginAct.class, null);
        AppApplication.getInstance().exit();
    }

    @Override
    public boolean requestPermission() {
        // Returns true only when WRITE_EXTERNAL_STORAGE is already held. Otherwise it opens the
        // system request with code 0 and returns false, so a caller must treat false as "not yet"
        // rather than "refused".
        boolean flag = true;
        int checkCallPhonePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
        return flag;
    }

    @Override
    public void startAct(Class<?> tClass, Bundle bundle) {
        startIntent(tClass, bundle);
    }
}
