package com.melterio.app.zhuawawa.zhuawawa.presenter;

import com.melterio.app.zhuawawa.common.utils.LogUtils;
import com.melterio.app.zhuawawa.zhuawawa.contract.SplashContract;
import com.melterio.app.zhuawawa.zhuawawa.model.ConfigModel;

/**
 * Presenter for the splash screen. It fetches the startup config; the screen routes by itself
 * (timer and ad), so the outcome is only logged and nothing navigates from here.
 */
public class SplashPresenter implements SplashContract.Presenter {
    private final SplashContract.View mView;
    private final ConfigModel mModel;

    public SplashPresenter(SplashContract.View view) {
        mView = view;
        mModel = new ConfigModel();
        mModel.onConfig(configListener);
    }

    @Override
    public void onClick(int id) {

    }

    private SplashContract.onConfigChangeListener configListener = new SplashContract.onConfigChangeListener() {
        @Override
        public void onConfigSuccess() {
            LogUtils.d("config loaded");
        }

        @Override
        public void onConfigFailure() {
            LogUtils.e("config failed");
        }
    };
}
