/*
 * Screen whose title bar is pushed down by the status bar height, and which forwards a click on
 * its image to a WebViewPresenter as action 1. It implements WebViewContract.View, but every
 * callback has an empty body or returns false, so the presenter's calls back to this view have no
 * effect.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.zhuawawa.contract.WebViewContract;
import com.melterio.app.zhuawawa.zhuawawa.presenter.WebViewPresenter;

public class CeShiAct extends BaseActivity implements WebViewContract.View {

    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.title)
    RelativeLayout title;

    /**
     * Constructed with this activity as its view during field initialization. initView then gives
     * it the same activity as its context before any click can reach it.
     */
    private WebViewPresenter presenter = new WebViewPresenter(this);

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ce_shi;
    }

    @Override
    protected void initView() {
        // Stays -1 when the platform's status_bar_height dimension cannot be found (resourceId 0),
        // and the title then gets a top margin of -1 px.
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        // A top margin equal to the status bar height keeps the title below it.
        setMargins(title, 0, result, 0, 0);
        translucentStatusBar(this, false);

        presenter.setContext(this);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onClick(1);
            }
        });
    }

    /**
     * Does nothing when the view's layout params do not support margins. Otherwise it edits them
     * in place and calls requestLayout, because changing params in place does not trigger a new
     * layout by itself.
     */
    public void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }


    @Override
    public boolean requestReadSdKaPermission() {
        return false;
    }

    @Override
    public boolean requestCallPermission() {
        return false;
    }

    @Override
    public boolean requestCameraPermission() {
        return false;
    }

    @Override
    public boolean requestPermission() {
        return false;
    }

    @Override
    public void executeJs(String js) {

    }

    @Override
    public void closeSelf() {

    }

    @Override
    public void startIntentActivityForResult(Intent intent, int requestCode) {

    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onReload(String url) {

    }

    @Override
    public void Diamonds(int amount) {

    }

    @Override
    public void loadJs(String js) {

    }

    @Override
    public void closeDialog() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void startAct(Class<?> activity, Bundle bundle) {
    }
}
