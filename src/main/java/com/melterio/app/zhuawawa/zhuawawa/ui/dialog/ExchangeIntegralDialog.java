/*
 * Full-width, centred points-exchange notice that reuses the dialog_exchange layout and replaces
 * its info text with a points-deduction warning. Both buttons only close the dialog. No callback
 * is invoked, so callers learn nothing about which button was pressed.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

public class ExchangeIntegralDialog extends BaseDialog implements View.OnClickListener {
    private TextView confirm;
    private TextView cancel;
    /**
     * Looked up from the shared layout so this dialog can show its own message instead of the
     * layout's text.
     */
    private TextView tvInfo;

    public ExchangeIntegralDialog(Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {
        int width = AppApplication.getDisplayWidth();
        setWidth(width);

        setContentView(R.layout.dialog_exchange);

        setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView() {
        confirm = (TextView) mDialog.findViewById(R.id.confirm);
        cancel = (TextView) mDialog.findViewById(R.id.cancel);
        tvInfo = (TextView) mDialog.findViewById(R.id.tv_info);
    }

    @Override
    public void setListener() {
        // The warning is set here, after initView has found tvInfo, because setListener runs once
        // the views are available.
        tvInfo.setText("确认兑换后将获得相应礼品，同时减少相应的积分！");
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Confirm and cancel behave identically, both just dismissing.
        switch (v.getId()) {
            case R.id.confirm:
                // 确定
                dismissDialog();
                break;
            case R.id.cancel:
                // 取消
                dismissDialog();
                break;
        }
    }
}
