/*
 * Login screen that collects phone and password, or starts WeChat login, and hands both to
 * LoginPresenter. The presenter drives the progress dialog back through onLoading and onComplete,
 * and onLogin opens the main screen and closes this one.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.zhuawawa.contract.LoginContract;
import com.melterio.app.zhuawawa.zhuawawa.presenter.LoginPresenter;

/**
 * 登录: phone and password, or WeChat. A successful login opens MainAct.
 */
public class LoginAct extends BaseActivity implements LoginContract.View, View.OnClickListener {

    private EditText et_phone;
    private EditText et_password;

    private LoginPresenter presenter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_password = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.bt_login).setOnClickListener(this);
        findViewById(R.id.bt_wechat).setOnClickListener(this);
        presenter = new LoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                // The phone number is trimmed but the password is passed exactly as typed, so any
                // spaces in it are kept.
                presenter.loginPhonePwd(et_phone.getText().toString().trim(),
                        et_password.getText().toString());
                break;
            case R.id.bt_wechat:
                // The WeChat button goes through the presenter's onClick with the fixed id 4
                // rather than a view id.
                presenter.onClick(4);
                break;
        }
    }

    @Override
    public void onLoading() {
        createDlg();
    }

    @Override
    public void onComplete() {
        closeDlg();
    }

    @Override
    public void onLogin() {
        startIntent(MainAct.class);
        // finish removes the login screen from the back stack, so Back from MainAct does not
        // return here.
        finish();
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void startAct(Class<?> cls, Bundle bundle) {
        startIntent(cls, bundle);
    }
}
