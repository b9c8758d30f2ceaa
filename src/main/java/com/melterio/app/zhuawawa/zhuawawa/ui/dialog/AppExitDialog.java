/*
 * Builds a centred confirm/cancel prompt at 90% of screen width whose message text can be
 * replaced. The user's choice is reported through BaseDialog's mOnButtonClick, then the dialog
 * closes. initDialog sets size, layout and gravity, then looks up the views and attaches
 * listeners. setContent depends on initView having found mtv_content.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.dialog.BaseDialog;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;

/**
 * 退出 Dialog
 */
public class AppExitDialog extends BaseDialog implements View.OnClickListener {

    private TextView mtv_content;
    private TextView mtv_cancel;
    private TextView mtv_sure;

    public AppExitDialog(Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {
        // Width is 90% of the display width, truncated to int; for example, 1080 px gives 972.
        int width = (int) (AppApplication.getDisplayWidth() * 0.9);
        setWidth(width);
        setContentView(R.layout.view_dialog_exit);
        setGravity(Gravity.CENTER);
        // 设置点击框外不能取消
        mDialog.setCanceledOnTouchOutside(false);

        //初始化控件
        initView();
        //给控件设置监听
        setListener();
    }

    @Override
    public void initView() {
        mtv_content = (TextView) mDialog.findViewById(R.id.tv_exit_promt);
        mtv_cancel = (TextView) mDialog.findViewById(R.id.tv_exit_cancel);
        mtv_sure = (TextView) mDialog.findViewById(R.id.tv_exit_sure);
    }

    @Override
    public void setListener() {
        mtv_cancel.setOnClickListener(this);
        mtv_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons notify the callback first and then dismiss, so the callback runs while the
        // dialog is still showing. With no callback set, the dialog simply closes.
        switch (v.getId()) {
            case R.id.tv_exit_cancel:
                // 取消
                if (null != mOnButtonClick) {
                    mOnButtonClick.onClickCancel();
                }
                dismissDialog();
                break;
            case R.id.tv_exit_sure:
                // 确定
                if (null != mOnButtonClick) {
                    mOnButtonClick.onClickSure();
                }
                dismissDialog();
                break;
        }
    }

    /**
     * 设置内容
     */
    public void setContent(String content) {
        // Null or empty text is ignored, leaving whatever the layout already shows.
        if (!TextUtils.isEmpty(content)) {
            mtv_content.setText(content);
        }
    }
}
