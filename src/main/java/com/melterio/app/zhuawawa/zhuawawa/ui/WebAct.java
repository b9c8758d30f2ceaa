/*
 * Shows a web page in a WebView and registers WebViewPresenter as its JavaScript bridge, so page
 * scripts can call into the app. The presenter drives this view back, asking for reloads, script
 * runs, dialogs, permissions and other screens, and this screen forwards activity results and
 * teardown to it. Bridge calls arrive off the main thread, so each WebView operation the presenter
 * requests is posted to the UI thread.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.zhuawawa.contract.WebViewContract;
import com.melterio.app.zhuawawa.zhuawawa.presenter.WebViewPresenter;

/**
 * 网页: loads the "url" extra with the "title" extra as its head. The page reaches
 * WebViewPresenter's @JavascriptInterface methods through the object named JS_NAME.
 */
public class WebAct extends BaseActivity implements WebViewContract.View {
    /** 网页里调用app方法时使用的对象名, 例如 window.android.jumpIndex() */
    public static final String JS_NAME = "android";
    /**
     * Single request code used for every permission request made from this screen.
     */
    private static final int REQUEST_PERMISSION = 1;

    private WebView webView;
    private WebViewPresenter presenter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead(getIntent().getStringExtra("title"), R.drawable.ic_back);
        // ActivityTaskManager.removeAllWebAct finds this screen by its simple name
        setActivityName(WebAct.class.getSimpleName());

        presenter = new WebViewPresenter(this);
        // The presenter gets this activity as its Context in addition to the view interface.
        presenter.setContext(this);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        // Registered before loadUrl, since an interface added to a WebView takes effect on the
        // next page load.
        webView.addJavascriptInterface(presenter, JS_NAME);
        String url = getIntent().getStringExtra("url");
        // Without a url extra the WebView stays blank, but the bridge and header are still set up.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities the presenter started through startIntentActivityForResult go back
        // to it here.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the WebView is destroyed, and both happen before the
        // base class runs its own teardown.
        presenter.onDestroyS();
        webView.destroy();
        super.onDestroy();
    }

    // JavascriptInterface方法在JavaBridge线程回调, 操作WebView要切回主线程
    private void runOnWebView(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void closeSelf() {
        finish();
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
    public void closeDialog() {
        closeDlg();
    }

    @Override
    public void onReload(String url) {
        runOnWebView(url);
    }

    @Override
    public void executeJs(String js) {
        // Both script entry points prefix the code with javascript: and load it as a URL, which
        // runs it in the current page.
        runOnWebView("javascript:" + js);
    }

    @Override
    public void loadJs(String js) {
        runOnWebView("javascript:" + js);
    }

    @Override
    public void onRefresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // reload repeats the current page load, unlike onReload, which loads a given url.
                webView.reload();
            }
        });
    }

    @Override
    public void Diamonds(int amount) {
        // 本界面不显示钻石余额, 刷新网页即可
        onRefresh();
    }

    @Override
    public void startIntentActivityForResult(Intent intent, int requestCode) {
        // The caller's request code is passed through unchanged and comes back in
        // onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean requestReadSdKaPermission() {
        return requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public boolean requestCameraPermission() {
        return requestPermission(Manifest.permission.CAMERA);
    }

    @Override
    public boolean requestCallPermission() {
        return requestPermission(Manifest.permission.CALL_PHONE);
    }

    @Override
    public boolean requestPermission() {
        return requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 已有权限返回true, 否则申请并返回false
     */
    private boolean requestPermission(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The user's answer arrives later, so this call returns false even if the permission is
        // then granted.
        ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION);
        return false;
    }

    @Override
    public void startAct(Class<?> cls, Bundle bundle) {
        startIntent(cls, bundle);
    }
}
