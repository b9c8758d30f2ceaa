/*
 * Shows a screen whose only control is an image. Opening it copies a fixed string to the clipboard
 * and confirms with a toast. Tapping the image launches the Alipay client through AlipayZeroSdk,
 * or opens the client's store listing when it is not installed. initView does the setup and
 * registers this activity as the image's click handler through setListener, so onClick is the only
 * path to the launch logic.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.common.utils.AlipayZeroSdk;

public class SweepCodeAct extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.img_receive)
    ImageView img_receive;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sweep_code;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead("支付宝-天天领红包", R.drawable.ic_back);

        // This runs on every initView, so the string is on the clipboard as soon as the screen
        // opens, before any tap.
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText("623418957");
        Notification.showToastMsg("复制成功");
        setListener();
    }

    public void setListener() {
        img_receive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_receive:
               // The install check decides between deep-linking into the client and falling back
               // to the market URI below.
               if (AlipayZeroSdk.hasInstalledAlipayClient(this)) {
                    AlipayZeroSdk.startIntentUrl(this, "alipays://platformapi/startApp");
                } else {
                    // Alipay is not installed: open its store page instead
                    Uri uri = Uri.parse("market://details?id=com.eg.android.AlipayGphone");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
        }
    }
}
